/*
 * Builds the tool entries shown for each editor tab and routes a tapped entry to its matching
 * callback. getListItemBeauty picks one of five builders by tab. Each builder clears one shared
 * list, fills it with entries of drawable, label string and ItemKey, and returns it. onItemClick
 * looks only at the entry's key: it fires onClickItem first, then the one callback tied to that
 * key, if any. A returned list is replaced in place by the next request, so a caller that needs it
 * later must copy it.
 */
package g3.magic.magic.data.config

import g3.magic.R
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.data.entities.ItemKey

class ConfigBeauty {
    /**
     * One list is reused by every builder, so every returned list is this same instance. An
     * earlier result changes as soon as another tab is requested.
     */
    private var listItemBeauty = ArrayList<DataBeauty>()

    /**
     * Maps a tab to its tool entries, and any ItemKey other than the five tab keys falls to the
     * beauty list. For example, passing BEAUTY_FILTER returns the five beauty tools.
     */
    fun getListItemBeauty(tab: ItemKey): ArrayList<DataBeauty> {
        // Each builder clears the list again, so the result never holds entries from an earlier
        // tab whichever branch runs.
        listItemBeauty.clear()
        return when (tab) {

            ItemKey.TAB_BEAUTY -> getListBeauty()
            ItemKey.TAB_RE_TOUCH -> getListReTouch()
            ItemKey.TAB_ADD -> getListAdd()
            ItemKey.TAB_CREATIVE -> getListCreative()
            ItemKey.TAB_EDIT -> getListEdit()

            else -> getListBeauty()
        }
    }


    /**
     * Beauty tab, with five entries. Each pairs a drawable, a label string resource and the
     * ItemKey that onItemClick dispatches on.
     */
    private fun getListBeauty(): ArrayList<DataBeauty> {
        listItemBeauty.clear()
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_filter_beauty, R.string.txt_Filter_photo, ItemKey.BEAUTY_FILTER))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_effect_beauty, R.string.text_tool_effect, ItemKey.BEAUTY_EFFECT))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_glitch_beauty, R.string.txt_glitch, ItemKey.BEAUTY_GLITCH))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_sketch_beauty, R.string.filter_sketch, ItemKey.BEAUTY_SKETCH))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_cartoom_beauty, R.string.text_tool_cartoon, ItemKey.BEAUTY_CARTOON))

        return listItemBeauty
    }

    /**
     * Retouch tab, with five entries. In onItemClick their keys reach onBeautySkin, onBeautyHair,
     * onBeautyBodyTuner, onBeautySlim and onBeautyTone.
     */
    private fun getListReTouch(): ArrayList<DataBeauty> {
        listItemBeauty.clear()
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_skin_beauty, R.string.txt_tool_skin, ItemKey.BEAUTY_SKIN))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_hair_beauty, R.string.txt_tool_hair, ItemKey.BEAUTY_HAIR))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_body_tuner_beauty, R.string.txt_tool_body_tuner, ItemKey.BEAUTY_BODY_TUNER))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_slim_beauty, R.string.txt_tool_slim, ItemKey.BEAUTY_SLIM))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_tone_beauty, R.string.txt_tool_tone, ItemKey.BEAUTY_TONE))
        return listItemBeauty
    }

    /**
     * Add tab, with five entries running from sticker to brush, in the order they are added.
     */
    private fun getListAdd(): ArrayList<DataBeauty> {
        listItemBeauty.clear()
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_sticker_beauty, R.string.text_tool_sticker, ItemKey.BEAUTY_STICKER))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_text_beauty, R.string.text_tool_text, ItemKey.BEAUTY_TEXT))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_spiral_beauty, R.string.text_tool_spiral, ItemKey.BEAUTY_SPIRAL))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_frame_beauty, R.string.text_tool_frames, ItemKey.BEAUTY_FRAME))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_brush_beauty, R.string.brush_neffects, ItemKey.BEAUTY_BRUSH))
        return listItemBeauty
    }

    /**
     * Creative tab, with seven entries, the second largest set after the edit tab.
     */
    private fun getListCreative(): ArrayList<DataBeauty> {
        listItemBeauty.clear()
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_magic_beauty, R.string.txt_tool_magic, ItemKey.BEAUTY_MAGIC))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_pip_beauty, R.string.txt_features_pip, ItemKey.BEAUTY_PIP))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_mirror_beauty, R.string.text_tool_mirror, ItemKey.BEAUTY_MIRROR))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_portrait_beauty, R.string.txt_portrait, ItemKey.BEAUTY_PORTRAIT))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_drip_beauty, R.string.drip_neffects, ItemKey.BEAUTY_DRIP))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_double_ex_beauty, R.string.double_nexposure, ItemKey.BEAUTY_DOUBLE))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_dispersion_beauty, R.string.txt_tool_dispersion, ItemKey.BEAUTY_DISPERSION))
        return listItemBeauty
    }

    /**
     * Edit tab, with nine entries, the largest set. It covers background change, sky, focus, color
     * splash, crop, adjustment, rotation and both flips.
     */
    private fun getListEdit(): ArrayList<DataBeauty> {
        listItemBeauty.clear()
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_change_bg_beauty, R.string.changer_nbackground, ItemKey.BEAUTY_CHANGER_BG))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_sky_beauty, R.string.text_tool_sky, ItemKey.BEAUTY_SKY))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_focus_beauty, R.string.txt_tool_focus, ItemKey.BEAUTY_FOCUS))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_color_splash_beauty, R.string.color_nsplash, ItemKey.BEAUTY_COLOR_SPLASH))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_crop_beauty, R.string.text_tool_crop, ItemKey.BEAUTY_CROP))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_adj_beauty, R.string.text_tool_adjuster, ItemKey.BEAUTY_ADJUSTMENT))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_rotate_beauty, R.string.text_tool_rotate, ItemKey.BEAUTY_ROTATE))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_flipv_beauty, R.string.text_tool_flip_h, ItemKey.BEAUTY_FLIP_H))
        listItemBeauty.add(DataBeauty(R.drawable.mg_beauty_ic_fliph_beauty, R.string.text_tool_flip_v, ItemKey.BEAUTY_FLIP_V))
        return listItemBeauty
    }

    /**
     * Dispatches a tapped entry by its key alone, ignoring the icon and label. Every callback must
     * still be supplied, even those whose keys no list here produces: style, lips, eyes, border,
     * head size, eye resize and both zooms. onClickItem is the last parameter, so it can be passed
     * as a trailing lambda.
     */
    fun onItemClick(
        item: DataBeauty,
        onBeautyFilter: () -> Unit,
        onBeautyEffect: () -> Unit,
        onBeautyGlitch: () -> Unit,
        onBeautySketch: () -> Unit,
        onBeautyStyle: () -> Unit,
        onBeautyCartoon: () -> Unit,
        onBeautySkin: () -> Unit,
        onBeautyHair: () -> Unit,
        onBeautyLips: () -> Unit,
        onBeautyEyes: () -> Unit,
        onBeautySticker: () -> Unit,
        onBeautyText: () -> Unit,
        onBeautySpiral: () -> Unit,
        onBeautyFrame: () -> Unit,
        onBeautyBrush: () -> Unit,
        onBeautyMagic: () -> Unit,
        onBeautyPip: () -> Unit,
        onBeautyMirror: () -> Unit,
        onBeautyPortrait: () -> Unit,
        onBeautyDrip: () -> Unit,
        onBeautyDouble: () -> Unit,
        onBeautyDispersion: () -> Unit,
        onBeautyChangeBg: () -> Unit,
        onBeautySky: () -> Unit,
        onBeautyFocus: () -> Unit,
        onBeautyColorSplash: () -> Unit,
        onBeautyCrop: () -> Unit,
        onBeautyBorder: () -> Unit,
        onBeautyAdjustment: () -> Unit,
        onBeautyRotate: () -> Unit,
        onBeautyFilipH: () -> Unit,
        onBeautyFilipV: () -> Unit,
        onBeautyZoomIn: () -> Unit,
        onBeautyZoomUot: () -> Unit,
        onBeautySlim: () -> Unit,
        onBeautyTone: () -> Unit,
        onBeautyHeadSize: () -> Unit,
        onBeautyEyeResize: () -> Unit,
        onBeautyBodyTuner: () -> Unit,
        onClickItem: () -> Unit,
    ) {
        // Runs before the key-specific callback and for every item, including keys that match no
        // branch, so shared work always comes before tool-specific work.
        onClickItem()
        // At most one callback fires per click. A key with no branch, such as a tab key like
        // TAB_EDIT, reaches the empty else, and only onClickItem has run.
        when (item.key) {
            ItemKey.BEAUTY_FILTER -> onBeautyFilter()
            ItemKey.BEAUTY_EFFECT -> onBeautyEffect()
            ItemKey.BEAUTY_GLITCH -> onBeautyGlitch()
            ItemKey.BEAUTY_SKETCH -> onBeautySketch()
            ItemKey.BEAUTY_STYLE -> onBeautyStyle()
            ItemKey.BEAUTY_CARTOON -> onBeautyCartoon()
            ItemKey.BEAUTY_SKIN -> onBeautySkin()
            ItemKey.BEAUTY_HAIR -> onBeautyHair()
            ItemKey.BEAUTY_LIPS -> onBeautyLips()
            ItemKey.BEAUTY_EYES -> onBeautyEyes()
            ItemKey.BEAUTY_SLIM -> onBeautySlim()
            ItemKey.BEAUTY_TONE -> onBeautyTone()
            ItemKey.BEAUTY_HEAD_SIZE -> onBeautyHeadSize()
            ItemKey.BEAUTY_EYE_RESIZE -> onBeautyEyeResize()
            ItemKey.BEAUTY_BODY_TUNER -> onBeautyBodyTuner()
            ItemKey.BEAUTY_STICKER -> onBeautySticker()
            ItemKey.BEAUTY_TEXT -> onBeautyText()
            ItemKey.BEAUTY_SPIRAL -> onBeautySpiral()
            ItemKey.BEAUTY_FRAME -> onBeautyFrame()
            ItemKey.BEAUTY_BRUSH -> onBeautyBrush()
            ItemKey.BEAUTY_MAGIC -> onBeautyMagic()
            ItemKey.BEAUTY_PIP -> onBeautyPip()
            ItemKey.BEAUTY_MIRROR -> onBeautyMirror()
            ItemKey.BEAUTY_PORTRAIT -> onBeautyPortrait()
            ItemKey.BEAUTY_DRIP -> onBeautyDrip()
            ItemKey.BEAUTY_DOUBLE -> onBeautyDouble()
            ItemKey.BEAUTY_DISPERSION -> onBeautyDispersion()
            ItemKey.BEAUTY_CHANGER_BG -> onBeautyChangeBg()
            ItemKey.BEAUTY_SKY -> onBeautySky()
            ItemKey.BEAUTY_FOCUS -> onBeautyFocus()
            ItemKey.BEAUTY_COLOR_SPLASH -> onBeautyColorSplash()

            ItemKey.BEAUTY_CROP -> onBeautyCrop()
            ItemKey.BEAUTY_BORDER -> onBeautyBorder()
            ItemKey.BEAUTY_ADJUSTMENT -> onBeautyAdjustment()
            ItemKey.BEAUTY_ROTATE -> onBeautyRotate()
            // The flip keys route by their ItemKey: BEAUTY_FLIP_H calls onBeautyFilipH and
            // BEAUTY_FLIP_V calls onBeautyFilipV.
            ItemKey.BEAUTY_FLIP_H -> onBeautyFilipH()
            ItemKey.BEAUTY_FLIP_V -> onBeautyFilipV()

            // BEAUTY_ZOOM_OUT is handled by the parameter named onBeautyZoomUot, so callers must
            // pass the zoom-out handler in that slot.
            ItemKey.BEAUTY_ZOOM_IN -> onBeautyZoomIn()
            ItemKey.BEAUTY_ZOOM_OUT -> onBeautyZoomUot()
            else -> {}
        }
    }
}
