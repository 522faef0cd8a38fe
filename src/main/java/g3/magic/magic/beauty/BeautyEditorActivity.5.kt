package g3.magic.magic.beauty

import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.utils.DrawImageView
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.datacallback.IBgChangeDataCallback
import g3.module.dialogmagic.FindImage
import g3.module.libdispersioneffect.apputils.DispersionAppUtils
import kotlinx.android.synthetic.main.activity_beauty_editor.*

class BeautyEditorActivity : AppCompatActivity(),
    DrawImageView.ScaleImageListener {

    private var displayMetrics: DisplayMetrics? = null

    internal var bitmapOrigin: Bitmap? = null
    private var cateData: String = ""
    private var creativeFrameIndex: Int = 0


    private fun showDoubleEx() {
        showViewAnimation(deDoubleExposureView)
        // bitmapOrigin must be set before any show method runs; most of them throw on null through
        // the non-null assertion.
        deDoubleExposureView.createView(bitmapOrigin!!,
                ConstantMagic.BASE_URL_STICKER_DE,
                ConstantMagic.URL_STICKER_ONLINE_DE)
    }

    private fun showMirror() {
        showViewAnimation(viewMirrorMagic)
        viewMirrorMagic.setPathImage(bitmapOrigin!!)
    }


    // When useFocus is true the bitmap goes straight to the focus view without the transparency
    // check.
    internal fun showSpiralFocus(bitmap: Bitmap, useFocus: Boolean) {
        if (useFocus) {
            showFocusSpiral(bitmap)
        } else {
            // Resets the spiral view before choosing a path, so a previous spiral state does not
            // linger when the focus view is shown instead.
            mSpiralCustomView.backView()
            // A bitmap that isFindImage reports as transparent is sent to the spiral view with the
            // original as background; an opaque one falls back to the focus view.
            val isPng = FindImage().isBitmapTransparent(bitmap, 2)
            if (!isPng) {
                showFocusSpiral(bitmap)
            } else {
                showSpiral(bitmap, bitmapOrigin!!)
            }
        }
    }

    private fun showFocusSpiral(bitmap: Bitmap) {
        hideLoading()
        mFocusBeautyCustomView.visibility = View.VISIBLE
        mFocusBeautyCustomView.setBitmapOrigin(bitmapOrigin!!, bitmap)
        // The key tells the focus view it is opened in edit mode.
        mFocusBeautyCustomView.setKey("KEY_EDIT")
    }


    private fun showAdjust() {
        mAdjustCustomView.visibility = View.VISIBLE
        mAdjustCustomView.setBitmapOrigin(bitmapOrigin!!)
    }

    private fun showTone() {
        showViewAnimation(toneView)
        toneView.setBitmap(bitmapOrigin!!)
    }

    private fun showCreativeFrame() {
        Log.e("TAG", " creativeFrameIndex = $creativeFrameIndex")
        Log.e("TAG", " cateData = $cateData")
        showViewAnimation(creativeFrameMagicView)
        // Unlike the other show methods, a null bitmapOrigin is skipped here and the frame data is
        // still set.
        bitmapOrigin?.let {
            creativeFrameMagicView.setBitmapOrigin(it)
        }
        creativeFrameMagicView.setData(creativeFrameIndex, cateData)
        // cateData is cleared after being passed on, so only the first open after it is set gets
        // that category; later opens pass an empty string.
        cateData = ""
    }


    private fun showFocusMagicView() {
        showViewAnimation(foFocusView)
        foFocusView.setUrl(ConstantMagic.BASE_URL_SHAPE, ConstantMagic.URL_SHAPE_ONLINE)
        // With no bitmapOrigin the URLs are set but no view is created.
        bitmapOrigin?.let { foFocusView.createView(it) }
    }

    private fun showBackgroundView() {
        showViewAnimation(viewBgChange)
        viewBgChange.setCateWillShowIndex(BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun showBackgroundBlur() {
        showViewAnimation(viewBgChange)
        viewBgChange.setCateWillShowIndex(BGChangeTypeCate.TYPE_BLUR.ordinal)
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun gotoItemForChangeBG(index: Int, nameCate: String) {
        // The category index is set before the view is shown and before the bitmap is handed over,
        // so the view opens on the requested category.
        viewBgChange.setCateWillShowIndex(BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
        showViewAnimation(viewBgChange)
        // Replace the callback; it acts once the category becomes active
        BGChangeMagicView.setDataCallback(null)
        BGChangeMagicView.setDataCallback(object: IBgChangeDataCallback{
            override fun onBgChangeActive() {
                viewBgChange.setSelectCate(nameCate,BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
            }
        })
        // The bitmap is set after the callback is installed, so the callback is already in place
        // when the category becomes active.
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun gotoItemForSingleColor(index: Int) {
        viewBgChange.setCateWillShowIndex(BGChangeTypeCate.TYPE_COLOR.ordinal)
        showViewAnimation(viewBgChange)
        // Replace the callback; it opens the detail screen once the category becomes active
        BGChangeMagicView.setDataCallback(null)
        BGChangeMagicView.setDataCallback(object: IBgChangeDataCallback{
            override fun onColorActive() {
                viewBgChange?.gotoDetailScreenWithIndex(index,"SINGLE_COLOR")
            }
        })
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun gotoItemForEmoji(index: Int) {
        viewBgChange.setCateWillShowIndex(BGChangeTypeCate.TYPE_EMOJI.ordinal)
        showViewAnimation(viewBgChange)
        // Replace the callback; it opens the detail screen once the category becomes active
        BGChangeMagicView.setDataCallback(null)
        BGChangeMagicView.setDataCallback(object: IBgChangeDataCallback{
            override fun onEmojiActive() {
                viewBgChange?.gotoDetailScreenWithIndex(index,BGChangeTypeCate.TYPE_EMOJI.toString())
            }
        })
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun gotoItemForGradientColor(index: Int) {
        // Gradient and single colour share the colour category; only the detail name passed on
        // activation differs.
        viewBgChange.setCateWillShowIndex(BGChangeTypeCate.TYPE_COLOR.ordinal)
        showViewAnimation(viewBgChange)
        // Replace the callback; it opens the detail screen once the category becomes active
        BGChangeMagicView.setDataCallback(null)
        BGChangeMagicView.setDataCallback(object: IBgChangeDataCallback{
            override fun onColorActive() {
                viewBgChange?.gotoDetailScreenWithIndex(index,"GRADIENT_COLOR")
            }
        })
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun showBackgroundEffect() {

        showViewAnimation(viewBgChange)
        viewBgChange.setCateWillShowIndex(BGChangeTypeCate.TYPE_EFFECT.ordinal)
       viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun showSketchMagic() {
        showViewAnimation(sketchViewMagic)
        sketchViewMagic.setBitmap(bitmapOrigin!!)
    }

    private fun showFrame() {
        showViewAnimation(mFrameCustomView)
        mFrameCustomView.setUrlFrame(ConstantMagic.BASE_URL_FRAME, ConstantMagic.URL_FRAME_ONLINE)
        // The frame area is the screen width by the screen height less 200dp; e.g. 2000px tall at
        // 3x density gives 2000 - 600 = 1400px.
        mFrameCustomView.setBitmapOrigin(bitmapOrigin!!,
            displayMetrics!!.widthPixels,
            (displayMetrics!!.heightPixels - DispersionAppUtils().dpToPx(200f, this)).toInt())
    }

    private fun showDrip() {
        showViewAnimation(dripMagicView)
        dripMagicView.setBitmap(bitmapOrigin!!)
    }

    private fun showSlimMagic() {
        showViewAnimation(slimMagicView)
        slimMagicView.setBitmap(bitmapOrigin!!)
    }


}
