package g3.magic.magic.beauty

import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.libhaircolor.view.HairColorMagicView
import com.xinlan.imageeditlibrary.editimage.view.SkinView
import g3.magic.R
import g3.magic.cartoonmagic.CartoonViewMagic
import g3.magic.magic.adapter.ItemMagicAdapter
import g3.magic.magic.data.config.ConfigBeauty
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.data.entities.ItemKey
import g3.magic.magic.utils.DrawImageView
import g3.magic.module.doubleexposure.view.DoubleExposureView
import g3.magic.module.focus.view.FocusView
import g3.magic.sky.module.ui.customview.MagicSkyView
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.bodytunermagic.BodyTunerView
import g3.module.brush.ui.view.BrushViewMagic
import g3.module.cameraglitch.ui.activity.ImageGlitchView
import g3.module.cartoonmodule.StyleTransferMagicView
import g3.module.colorsplash.ui.ColorSplashView
import g3.module.creativeframemagic.ui.view.CreativeFrameMagicView
import g3.module.cropmagic.ui.view.CropMagicCartoonView
import g3.module.cropmagic.ui.view.CropMagicView
import g3.module.dripphoto.ui.DripMagicView
import g3.module.effect.view.EffectViewMagic
import g3.module.filtermodule.ui.customview.AdjustCustomView
import g3.module.g3libfilter.ui.view.FilterBeautyView
import g3.module.libdispersioneffect.ui.customview.DispersionCustomView
import g3.module.libframemagic.ui.customview.FrameCustomView
import g3.module.libpotrait.ui.view.PortraitMagicView
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView
import g3.module.libspiralmagic.ui.customview.SpiralCustomView
import g3.module.libstickermagic.ui.OnlyStickerMagicView
import g3.module.libstickermagic.ui.OnlyTextMagicView
import g3.module.mirror.ui.MirrorMagicView
import g3.module.pipframemagic.view.PipMagicView
import g3.module.sketch.SketchView
import g3.module.slimmagic.SlimMagicView
import g3.module.tonemagic.view.ToneView

/**
 * Editor screen that opens one tool view at a time over the photo; hideAllView decides which of
 * those views a back press closes.
 */
class BeautyEditorActivity : AppCompatActivity(),
    DrawImageView.ScaleImageListener {

    private val configBeauty = ConfigBeauty()
    private var itemMagicAdapter: ItemMagicAdapter? = null
    private val listItemBeauty = ArrayList<DataBeauty>()
    var bitmapOrigin: Bitmap? = null

    /**
     * Rebuilds the bottom tool list from the beauty tab config; clearing first keeps a second call
     * from appending duplicate items.
     */
    private fun initItemAdapter() {
        listItemBeauty.clear()
        val list = configBeauty.getListItemBeauty(ItemKey.TAB_BEAUTY)
        listItemBeauty.addAll(list)
        // The adapter shares listItemBeauty itself, so later edits to that list show up in the
        // strip once the adapter is notified.
        itemMagicAdapter = ItemMagicAdapter(listItemBeauty) { item, _ ->
            listenerItem(item)
        }
        val lManager = LinearLayoutManager(this)
        // The tool list scrolls sideways, so the layout manager is switched to horizontal before
        // it is attached.
        lManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcViewItem).layoutManager = lManager
        findViewById<RecyclerView>(R.id.rcViewItem).adapter = itemMagicAdapter
        // The color string is parsed as a #RRGGBB hex value and applied to the item labels of the
        // beauty tab.
        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_BEAUTY)
    }

    // Closes the first visible tool view; reports false when none of them was open.
    private fun hideAllView(isBackTask: (isBackTask: Boolean) -> Unit) {
        // Only the first visible view in this chain is handled, so the order sets which tool wins
        // when several are visible at once.
        if (findViewById<FilterBeautyView>(R.id.filterBeautyView).visibility == View.VISIBLE) {
            // Filter, double exposure, style transfer and creative frame finish their own back
            // step first; the view is hidden and true is reported only from inside that callback.
            findViewById<FilterBeautyView>(R.id.filterBeautyView).backFilter {
                findViewById<FilterBeautyView>(R.id.filterBeautyView).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<BodyTunerView>(R.id.bodyTunerView).visibility == View.VISIBLE) {
            findViewById<BodyTunerView>(R.id.bodyTunerView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<FocusView>(R.id.foFocusView).visibility == View.VISIBLE) {
            findViewById<FocusView>(R.id.foFocusView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).visibility == View.VISIBLE) {
            findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<SkinView>(R.id.spinKitView).visibility == View.VISIBLE) {
            findViewById<SkinView>(R.id.spinKitView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<HairColorMagicView>(R.id.hairColorView).visibility == View.VISIBLE) {
            findViewById<HairColorMagicView>(R.id.hairColorView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<BrushViewMagic>(R.id.brushViewMagic).visibility == View.VISIBLE) {
            findViewById<BrushViewMagic>(R.id.brushViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<PortraitMagicView>(R.id.portraitMagicView).visibility == View.VISIBLE) {
            findViewById<PortraitMagicView>(R.id.portraitMagicView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<DispersionCustomView>(R.id.mDispersionCustomView).visibility == View.VISIBLE) {
            findViewById<DispersionCustomView>(R.id.mDispersionCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<DripMagicView>(R.id.dripMagicView).visibility == View.VISIBLE) {
            findViewById<DripMagicView>(R.id.dripMagicView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<CropMagicView>(R.id.viewCropImage).visibility == View.VISIBLE) {
            findViewById<CropMagicView>(R.id.viewCropImage).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<FrameCustomView>(R.id.mFrameCustomView).visibility == View.VISIBLE) {
            findViewById<FrameCustomView>(R.id.mFrameCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).visibility == View.VISIBLE) {
            // With no original bitmap there is no editor image to return to, so leaving the
            // creative frame ends the whole screen and isBackTask is never called.
            findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).backMagic {
                if (bitmapOrigin == null) {
                    finish()
                } else {
                    findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).visibility =
                        View.GONE
                    isBackTask.invoke(true)
                }
            }
        } else if (findViewById<DispersionCustomView>(R.id.mDispersionCustomView).visibility == View.VISIBLE) {
            findViewById<DispersionCustomView>(R.id.mDispersionCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<AdjustCustomView>(R.id.mAdjustCustomView).visibility == View.VISIBLE) {
            findViewById<AdjustCustomView>(R.id.mAdjustCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<FrameCustomView>(R.id.mFrameCustomView).visibility == View.VISIBLE) {
            findViewById<FrameCustomView>(R.id.mFrameCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<SpiralCustomView>(R.id.mSpiralCustomView).visibility == View.VISIBLE) {
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<FocusBodyAndSkyView>(R.id.mFocusBeautyCustomView).visibility == View.VISIBLE) {
            findViewById<FocusBodyAndSkyView>(R.id.mFocusBeautyCustomView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<MirrorMagicView>(R.id.viewMirrorMagic).visibility == View.VISIBLE) {
            findViewById<MirrorMagicView>(R.id.viewMirrorMagic).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<BGChangeMagicView>(R.id.viewBgChange).visibility == View.VISIBLE) {
            findViewById<BGChangeMagicView>(R.id.viewBgChange).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<DoubleExposureView>(R.id.deDoubleExposureView).visibility == View.VISIBLE) {
            findViewById<DoubleExposureView>(R.id.deDoubleExposureView).backDoubleEx {
                findViewById<DoubleExposureView>(R.id.deDoubleExposureView).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<EffectViewMagic>(R.id.effectViewMagic).visibility == View.VISIBLE) {
            findViewById<EffectViewMagic>(R.id.effectViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<ToneView>(R.id.toneView).visibility == View.VISIBLE) {
            findViewById<ToneView>(R.id.toneView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<ImageGlitchView>(R.id.glitchViewMagic).visibility == View.VISIBLE) {
            findViewById<ImageGlitchView>(R.id.glitchViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<SketchView>(R.id.sketchViewMagic).visibility == View.VISIBLE) {
            findViewById<SketchView>(R.id.sketchViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).visibility == View.VISIBLE) {
            findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).backStyle {
                findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<CropMagicCartoonView>(R.id.cropCartoonView).visibility == View.VISIBLE) {
            findViewById<CropMagicCartoonView>(R.id.cropCartoonView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<PipMagicView>(R.id.pipMagicView).visibility == View.VISIBLE) {
            findViewById<PipMagicView>(R.id.pipMagicView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<MagicSkyView>(R.id.mSkyCustomView).visibility == View.VISIBLE) {
            // checkViewVisible returning true means the sky view has a panel of its own open; the
            // back press then stays inside it, and no callback is made.
            if (!findViewById<MagicSkyView>(R.id.mSkyCustomView).checkViewVisible()) {
                findViewById<MagicSkyView>(R.id.mSkyCustomView).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<SlimMagicView>(R.id.slimMagicView).visibility == View.VISIBLE) {
            findViewById<SlimMagicView>(R.id.slimMagicView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<RelativeLayout>(R.id.onlyStickerMagicViewLayout).visibility == View.VISIBLE) {
            // While checkBehavior returns true the sticker view keeps the back press and
            // isBackTask is not called, so the caller gets no answer for this press.
            if (!findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).checkBehavior()) {
                findViewById<RelativeLayout>(R.id.onlyStickerMagicViewLayout).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<RelativeLayout>(R.id.onlyTextMagicViewLayout).visibility == View.VISIBLE) {
            // Text works like stickers: while checkVisible returns true the text view keeps the
            // back press and the caller hears nothing.
            if (!findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).checkVisible()) {
                findViewById<RelativeLayout>(R.id.onlyTextMagicViewLayout).visibility = View.GONE
                isBackTask.invoke(true)
            }

        } else if (findViewById<ColorSplashView>(R.id.colorSplashView).visibility == View.VISIBLE) {
            findViewById<ColorSplashView>(R.id.colorSplashView).visibility = View.GONE
            isBackTask.invoke(true)
        }  else {
            // False is reported only when no tool view in the chain is visible, so the caller can
            // treat the back press as leaving the editor.
            isBackTask.invoke(false)
        }
    }
}
