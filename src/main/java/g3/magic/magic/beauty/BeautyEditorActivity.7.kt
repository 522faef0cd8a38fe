package g3.magic.magic.beauty

import android.graphics.Bitmap
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import g3.magic.R
import g3.magic.magic.utils.DrawImageView
import g3.magic.module.doubleexposure.view.DoubleExposureView
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.callback.IBgChangeCallback
import g3.module.bodytunermagic.BodyTunerListener
import g3.module.bodytunermagic.BodyTunerView
import g3.module.cameraglitch.ui.activity.ImageGlitchView
import g3.module.creativeframemagic.ui.view.CreativeFrameMagicView
import g3.module.cropmagic.ui.listener.ICropListenner
import g3.module.cropmagic.ui.view.CropMagicView
import g3.module.dialogmagic.unlock.DiaLogUnlockAds
import g3.module.dripphoto.ui.DripMagicView
import g3.module.filtermodule.appinterface.OnListenerAdjustView
import g3.module.filtermodule.ui.customview.AdjustCustomView
import g3.module.libdispersioneffect.ui.customview.DispersionCustomView
import g3.module.libdispersioneffect.ui.customview.OnListenerApplyDispersion
import g3.module.libframemagic.appinterface.OnListenerFrameView
import g3.module.libframemagic.ui.customview.FrameCustomView
import g3.module.libpotrait.ui.view.PortraitMagicView
import g3.module.libspiralmagic.appinterface.OnListenerApplySpiralFocus
import g3.module.libspiralmagic.appinterface.OnListenerSpiral
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView
import g3.module.libspiralmagic.ui.customview.SpiralCustomView
import g3.module.mirror.callback.IMirrorListener
import g3.module.mirror.ui.MirrorMagicView
import g3.module.tonemagic.view.ToneView

// This file is an excerpt of BeautyEditorActivity. It holds the section that attaches
// the editor's tool views to their listeners and routes their results back to the editor.
// Members used here but declared in other parts of the class:
//   private fun updateThumbBeauty(z: Boolean)
//   private fun hideAllView(isBackTask: (Boolean) -> Unit)
//   private fun showSpiralAfterFocus(bitmapCut: Bitmap)
//   fun showSpiralFocus(bitmap: Bitmap, z: Boolean)
//   private fun updateBeauty(bitmap: Bitmap)
//   fun getDiaLogUnlockAds(): DiaLogUnlockAds?
//   private fun pickImages()
class BeautyEditorActivity : AppCompatActivity(), DrawImageView.ScaleImageListener {
    var bitmapOrigin: Bitmap? = null
    private var diaLogUnlockAds: DiaLogUnlockAds? = null
    private var actionPickImage: String = ""

    private fun listenerBodyTone() {
    findViewById<BodyTunerView>(R.id.bodyTunerView).setOnBodyListener(object : BodyTunerListener {
      override fun onCloseBodyTuner() {
        hideAllView { }
      }

      // Body tuner apply both updates the image and closes the view. Most other tools only call
      // updateBeauty on apply and leave closing to their close callbacks.
      override fun onApplyBodyTuner(bitmap: Bitmap) {
        updateBeauty(bitmap)
        hideAllView { }
      }
    })
  }

  private fun listenerPortrait() {
    findViewById<PortraitMagicView>(R.id.portraitMagicView).setPortraitBeautyListen(object :
      PortraitMagicView.PortraitBeautyListener {
      override fun onClose() {
        hideAllView { }
      }

      override fun onApply(bitmap: Bitmap) {
        // This apply does not hide views itself.
        updateBeauty(bitmap)
      }
    })
  }

  private fun listenerGlitch() {
    findViewById<ImageGlitchView>(R.id.glitchViewMagic).setImageGlitchListener(object : ImageGlitchView.GlitchListener {
      override fun saveBitmap(bitmap: Bitmap) {
        // The glitch callback may arrive off the main thread, so the editor update is posted to
        // the UI thread.
        runOnUiThread {
          updateBeauty(bitmap)
        }
      }

      override fun closeGlitch() {
        hideAllView { }
      }
      override fun onShowDialog() {
        // If getDiaLogUnlockAds() returns null, the safe call yields null and the !! throws rather
        // than skipping the dialog.
        getDiaLogUnlockAds()?.creative(resources.getString(R.string.string_glitch))!!.show()
      }
    })
  }

  private fun listenerDoubleEx() {
    findViewById<DoubleExposureView>(R.id.deDoubleExposureView).setDoubleExposureViewListener(object :
      DoubleExposureView.DoubleExposureViewListener {
      override fun onClickBack() {
        hideAllView { }
      }
      override fun onShowDialogLock() {
        getDiaLogUnlockAds()?.creative(resources.getString(R.string.double_nexposure))!!.show()
      }

      override fun onClickApply(bitmap: Bitmap?) {
        // A nullable bitmap is force-unwrapped; a null apply throws instead of being ignored.
        updateBeauty(bitmap!!)
      }
    })
  }

  private fun listenerTone() {
    findViewById<ToneView>(R.id.toneView).setToneListener(object : ToneView.ToneListener {
      override fun onCloseTone() {
        hideAllView { }
      }

      override fun onApplyTone(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }
    })
  }

  private fun listenerBackground() {
    findViewById<BGChangeMagicView>(R.id.viewBgChange).setBGChangeListener(object : IBgChangeCallback {
      override fun onClose() {
        hideAllView { }
      }

      override fun onApplySingleColor(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onApplyGradientColor(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onApplyEmoji(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      // Every background variant feeds the same update path; the variant only matters inside the
      // view.
      override fun onApplyBGChange(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onApplyBlur(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onApplyEffect(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      // The dialog is labelled with this tool's name string. The same pattern is used for each
      // locked tool.
      override fun showDialogLock() {
        getDiaLogUnlockAds()?.creative(resources.getString(R.string.changer_nbackground))!!.show()
      }
    })
  }

  private fun listenerFrameMagic() {
    findViewById<FrameCustomView>(R.id.mFrameCustomView).setListener(object : OnListenerFrameView {
      override fun onClickCancel() {
        hideAllView { }
      }

      override fun onClickApply(bitmap: Bitmap?) {
        // A nullable bitmap is force-unwrapped, so a null apply throws.
        updateBeauty(bitmap!!)
      }

      override fun onShowDialogLock() {
        getDiaLogUnlockAds()?.creative(resources.getString(R.string.text_tool_frames))!!.show()
      }
    })
  }

  private fun listenerSpiralFocus() {
    findViewById<FocusBodyAndSkyView>(R.id.mFocusBeautyCustomView).setListener(object : OnListenerApplySpiralFocus {
      override fun onClickCancel(bitmap: Bitmap?, keyFocus: String) {
        // Only an edit-mode key returns to the spiral tool; any other key leaves the focus view
        // open and the editor unchanged.
        if (keyFocus == "KEY_EDIT") {
          hideAllView { }
          // The bitmap is force-unwrapped, so a cancel or apply in edit mode must always deliver a
          // non-null bitmap or this throws.
          showSpiralAfterFocus(bitmap!!)
        }
      }

      override fun onClickApply(bitmap: Bitmap?, keyFocus: String) {
        if (keyFocus == "KEY_EDIT") {
          hideAllView { }
          showSpiralAfterFocus(bitmap!!)
        }
      }
    })
  }

  private fun listenerSpiral() {
    findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setListener(object : OnListenerSpiral {
      override fun onClickApply(bitmap: Bitmap?) {
        if (bitmap != null) {
          // Spiral output replaces bitmapOrigin directly and refreshes thumbnails, unlike most
          // tools, which go through updateBeauty. A null result keeps the current image.
          bitmapOrigin = bitmap
          updateThumbBeauty(true)
        }
        // The view closes whether or not a result came back, so a null apply behaves like cancel.
        hideAllView { }
      }

      override fun onClickCancel() {
        hideAllView { }
      }

      override fun onClickFocus(bitmap: Bitmap?) {
        hideAllView { }
        // Hide before showing focus so that only the focus view is visible. A null bitmap here
        // throws.
        showSpiralFocus(bitmap!!, true)
      }

      override fun onShowDialogLock() {
        getDiaLogUnlockAds()?.creative(resources.getString(R.string.text_tool_spiral))!!.show()
      }
    })
  }

  private fun listenerAdjustMagic() {
    findViewById<AdjustCustomView>(R.id.mAdjustCustomView).setOnListenerAdjust(object : OnListenerAdjustView {
      override fun onClickCancel() {
        hideAllView { }
      }

      override fun onClickApply(bitmap: Bitmap?) {
        // The !! makes a null apply throw before anything is logged or applied.
        Log.d("LOC_VP_AD", "bitmap=" + bitmap!!.width)
        Log.d("LOC_VP_AD", "bitmap=" + bitmap.height)
        updateBeauty(bitmap)
      }
    })
  }

  private fun listenerCreativeFrame() {
    findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).setCreativeFrameListener(object : CreativeFrameMagicView.CreativeFrameListener {
      override fun onPickImage() {
        // Records which tool asked for the pick, so the pick result can be routed back to the
        // creative frame.
        actionPickImage = "CATE_CREATIVE_FRAME"
        pickImages()
      }

      override fun onCloseView() {
        // With no base image yet, the creative frame was the entry point, so closing it leaves the
        // activity. hideAllView still runs after finish().
        if (bitmapOrigin == null) {
          finish()
        }
        hideAllView { }
      }

      override fun onApplyFrame(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onShowDialogUnlock() {
        getDiaLogUnlockAds()?.creative(resources.getString(R.string.txt_tool_magic))!!.show()
      }
    })
  }

  private fun listenerMirror() {
    findViewById<MirrorMagicView>(R.id.viewMirrorMagic).setMirrorListener(object : IMirrorListener {
      override fun onCloseClick() {
        hideAllView { }
      }

      override fun onApplyClick(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }
    })
  }

  private fun listenerCrop() {
    findViewById<CropMagicView>(R.id.viewCropImage).setCropListener(object : ICropListenner {
      override fun onApplyCrop(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onClose() {
        hideAllView { }
      }

    })
  }

  private fun listenerDispersionMagic() {
    findViewById<DispersionCustomView>(R.id.mDispersionCustomView).setListenerCancelAndApply(object : OnListenerApplyDispersion {
      override fun onClickCancel() {
        hideAllView { }
      }

      override fun onClickApply(bitmap: Bitmap?) {
        // A null result falls back to reapplying bitmapOrigin; if that is also null, nothing
        // happens and the view stays open.
        if (bitmap != null) {
          updateBeauty(bitmap)
        } else {
          bitmapOrigin?.let {
            updateBeauty(it)
          }
        }
      }
    })
  }

  private fun listenerDrip() {
    findViewById<DripMagicView>(R.id.dripMagicView).setDripListener(object : DripMagicView.DripListener {
      override fun onSaveDrip(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onCloseDrip() {
        hideAllView { }
      }
    })
  }



}
