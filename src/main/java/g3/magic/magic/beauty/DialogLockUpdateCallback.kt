/*
 * Dismisses the activity's unlock dialog, then asks each editor panel that is currently visible to
 * refresh its items or categories. Each view is looked up by id on the activity, so every id must
 * resolve in the current layout, because reading visibility on a missing view would throw. Unlike
 * DialogLockRunOnUiCallback, this callback does not switch threads itself, so it touches views
 * only safely when invoked on the UI thread.
 */
package g3.magic.magic.beauty

import android.view.View
import android.widget.RelativeLayout

import com.example.libhaircolor.view.HairColorMagicView

import g3.magic.R
import g3.magic.module.doubleexposure.view.DoubleExposureView
import g3.magic.sky.module.ui.customview.MagicSkyView
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.cameraglitch.ui.activity.ImageGlitchView
import g3.module.creativeframemagic.ui.view.CreativeFrameMagicView
import g3.module.effect.view.EffectViewMagic
import g3.module.g3libfilter.ui.view.FilterBeautyView
import g3.module.libframemagic.ui.customview.FrameCustomView
import g3.module.libspiralmagic.ui.customview.SpiralCustomView
import g3.module.libstickermagic.ui.OnlyStickerMagicView
import g3.module.libstickermagic.ui.OnlyTextMagicView
import g3.module.pipframemagic.view.PipMagicView

class DialogLockUpdateCallback(private val activity: BeautyEditorActivity) : () -> Unit {
    override fun invoke() {
        // Dismissal runs first, and only when a dialog is held; the panel refreshes below run
        // either way.
        activity.diaLogUnlockAds?.dismiss()
        // Each block looks its view up twice, once to read visibility and once to refresh it. Only
        // View.VISIBLE passes, so INVISIBLE and GONE panels are not refreshed.
        if (activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).visibility == View.VISIBLE) {
            activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).updateItemCate()
        }

        // The sticker and text panels test visibility on their wrapping RelativeLayout but refresh
        // the inner root view, so a visible root inside a hidden layout is skipped.
        if (activity.findViewById<RelativeLayout>(R.id.onlyStickerMagicViewLayout).visibility == View.VISIBLE) {
            activity.findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).updateItem()
        }
        if (activity.findViewById<RelativeLayout>(R.id.onlyTextMagicViewLayout).visibility == View.VISIBLE) {
            activity.findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).updateItem()
        }
        // The background panel, like the sticker and text panels, calls updateItem; every other
        // panel calls updateItemCate.
        if (activity.findViewById<BGChangeMagicView>(R.id.viewBgChange).visibility == View.VISIBLE) {
            activity.findViewById<BGChangeMagicView>(R.id.viewBgChange).updateItem()
        }
        // The checks are independent rather than exclusive, so if several panels are visible, each
        // one is refreshed in the order written.
        if (activity.findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).visibility == View.VISIBLE) {
            activity.findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).updateItemCate()
        }
        if (activity.findViewById<PipMagicView>(R.id.pipMagicView).visibility == View.VISIBLE) {
            activity.findViewById<PipMagicView>(R.id.pipMagicView).updateItemCate()
        }
        if (activity.findViewById<DoubleExposureView>(R.id.deDoubleExposureView).visibility == View.VISIBLE) {
            activity.findViewById<DoubleExposureView>(R.id.deDoubleExposureView).updateItemCate()
        }
        if (activity.findViewById<MagicSkyView>(R.id.mSkyCustomView).visibility == View.VISIBLE) {
            activity.findViewById<MagicSkyView>(R.id.mSkyCustomView).updateItemCate()
        }
        if (activity.findViewById<SpiralCustomView>(R.id.mSpiralCustomView).visibility == View.VISIBLE) {
            activity.findViewById<SpiralCustomView>(R.id.mSpiralCustomView).updateItemCate()
        }
        if (activity.findViewById<FrameCustomView>(R.id.mFrameCustomView).visibility == View.VISIBLE) {
            activity.findViewById<FrameCustomView>(R.id.mFrameCustomView).updateItemCate()
        }
        if (activity.findViewById<EffectViewMagic>(R.id.effectViewMagic).visibility == View.VISIBLE) {
            activity.findViewById<EffectViewMagic>(R.id.effectViewMagic).updateItemCate()
        }
        if (activity.findViewById<ImageGlitchView>(R.id.glitchViewMagic).visibility == View.VISIBLE) {
            activity.findViewById<ImageGlitchView>(R.id.glitchViewMagic).updateItemCate()
        }
        if (activity.findViewById<HairColorMagicView>(R.id.hairColorView).visibility == View.VISIBLE) {
            activity.findViewById<HairColorMagicView>(R.id.hairColorView).updateItemCate()
        }
    }
}
