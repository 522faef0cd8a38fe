package g3.magic.magic.beauty

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import g3.magic.R
import g3.magic.magic.data.config.ConfigBeauty
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.utils.DrawImageView
import g3.magic.sky.module.ui.customview.MagicSkyView
import g3.module.bodytunermagic.BodyTunerView
import g3.module.cameraglitch.ui.activity.ImageGlitchView
import g3.module.colorsplash.ui.ColorSplashView
import g3.module.cropmagic.ui.view.CropMagicCartoonView
import g3.module.effect.view.EffectViewMagic
import g3.module.libspiralmagic.ui.customview.SpiralCustomView
import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

/**
 * This activity opens one tool view over the same source bitmap for each editor item. Most tools
 * force-unwrap bitmapOrigin, so it must be set before any item is clicked.
 */
class BeautyEditorActivity : AppCompatActivity(), DrawImageView.ScaleImageListener {

    private var configBeauty = ConfigBeauty()
    private var durationShowView = 500L
    private var cateData = ""
    private var typeCropCartoon = ""
    private var creativeFrameIndex = 0
    var bitmapOrigin: Bitmap ?= null

    private fun listenerItem(item: DataBeauty) {
        configBeauty.onItemClick(item,
            showBeautyFilter = {
                showBeautyFilter()
            },
            showEffect = {
                showEffectMagic()
            },
            showGlitch = {
                showGlitchMagic()
            },
            showPenSketch = {
                showSketchMagic()
            },
            showCropStyle = {
                typeCropCartoon = "CROP_STYLE"
                showCropTensorflow()
            },
            showCropCartoon = {
                typeCropCartoon = "CROP_CARTOON"
                showCropTensorflow()
            },
            showSkinHD = {
                showSkinView()
            },
            showHairColor = {
                showHairColor()
            },
            {

            },
            showBodyTuner = {
            },
            showStickerEmoji = {
                showSticker()
            },
            showText = {
                showTextSticker()
            },
            showFocusMagic = {
                showLoading()
                val sdk = CutBodySDK(this) { bitmapWithClearBackground ->
                    showSpiral(bitmapWithClearBackground!!, bitmapOrigin!!)
                }
                sdk.onCreate(bitmapOrigin!!)
            },
            showFrame = { showFrame() },
            showBrush = {
                showBrush()
            },
            showCreativeFrame = {
                showCreativeFrame()
            },
            showPip = {
                showPip()
            },
            showMirror = {
                showMirror()
            },
            showPortrait = {
                showPortrait()
            },
            showDrip = {
                showDrip()
            },
            showDoubleEx = {
                showDoubleEx()
            },
            showDispersion = {
                showDispersion()
            },
            showBackground = {
                showBackgroundView()
            },
            showSkyMagic = {
                showSkyTest(bitmapOrigin!!)
            },
            showFocusView = {
                showFocusMagicView()
            },
            showColorSplash = {
                showColorSplash()
            },
            showCropView = {
                showCropView()
            },
            showBgColor = {
            },
            showAdjust = {
                showAdjust()
            },
            showRotate = {
                showRotateBitmap()
            },
            showFilpH = {
                showFilipH()
            },
            showFlipV = {
                showFlipV()
            },
            showUndo = {
            },
            showRedo = {
            },
            showSlimMagic = {
              showSlimMagic()
            },
            showTuning = {
                showTone()
            },
            showSplit = {
            },
            showOldFrame = {
            },
            showBodyTone = {
                showBodyTone()
            },
            showResultDown = {
                durationShowView = 500L
            }
        )
    }

    private fun showBodyTone() {
        // The view is animated in before it receives bitmapOrigin, so it is on screen while it
        // loads the image. Here bitmapOrigin is passed as nullable, while the other tools
        // force-unwrap it.
        showViewAnimation(findViewById<BodyTunerView>(R.id.bodyTunerView))
        findViewById<BodyTunerView>(R.id.bodyTunerView).setBitmap(bitmapOrigin)
    }

    private fun showSkyTest(bitmapOrigin: Bitmap) {
        showViewAnimation(findViewById<MagicSkyView>(R.id.mSkyCustomView))
        // The folder position is passed before the bitmap and the URL sets, so the view already
        // knows its starting category when the content arrives.
        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .setFolderPositionSky(cateData, creativeFrameIndex)
        findViewById<MagicSkyView>(R.id.mSkyCustomView).setBitmapOrigin(bitmapOrigin)

        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .setUrlSky(ConstantMagic.BASE_URL_SKY, ConstantMagic.URL_SKY_ONLINE)
        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .setUrlOverlay(ConstantMagic.BASE_URL_OVERLAY, ConstantMagic.URL_OVERLAY_ONLINE)
        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .setUrlElement(ConstantMagic.BASE_URL_ELEMENT, ConstantMagic.URL_ELEMENT_ONLINE)
        // cateData and creativeFrameIndex apply to one opening of the sky view only. Clearing them
        // afterwards means the next opening starts from the first folder unless new values are
        // set.
        cateData = ""
        creativeFrameIndex = 0
    }

    private fun showColorSplash() {
        showViewAnimation(findViewById<ColorSplashView>(R.id.colorSplashView))
        findViewById<ColorSplashView>(R.id.colorSplashView).setBitmap(bitmapOrigin!!, 0)
    }

    // Effect
    private fun showEffectMagic() {
        // The effect and glitch views are made visible directly, with no showViewAnimation, so
        // they appear at once rather than animating in.
        findViewById<EffectViewMagic>(R.id.effectViewMagic).visibility = View.VISIBLE
        findViewById<EffectViewMagic>(R.id.effectViewMagic)
            .onCreateEffect(this, bitmapOrigin!!)
    }

    // Glitch
    private fun showGlitchMagic() {
        findViewById<ImageGlitchView>(R.id.glitchViewMagic).visibility = View.VISIBLE
        findViewById<ImageGlitchView>(R.id.glitchViewMagic).setBitmap(bitmapOrigin!!)
    }

    private fun showCropTensorflow() {
        showViewAnimation(findViewById<CropMagicCartoonView>(R.id.cropCartoonView))
        findViewById<CropMagicCartoonView>(R.id.cropCartoonView).setPathImage(bitmapOrigin!!)
    }

    /**
     * This always reloads the spiral resources from the URLs, unlike showSpiralAfterFocus, which
     * reloads them only on first use.
     */
    private fun showSpiral(bitmapCut: Bitmap, bitmapOrigin: Bitmap) {
        hideLoading()
        findViewById<SpiralCustomView>(R.id.mSpiralCustomView).visibility = View.VISIBLE
        findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setUrlSpiral(
            ConstantMagic.BASE_URL_SPIRAL, ConstantMagic.URL_SPIRAL_ONLINE, bitmapCut, bitmapOrigin
        )
        findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setWidthHeight(
            bitmapCut, bitmapOrigin, true
        )
    }

    private fun showSpiralAfterFocus(bitmapCut: Bitmap) {
        hideLoading()
        findViewById<SpiralCustomView>(R.id.mSpiralCustomView).visibility = View.VISIBLE
        // First use loads the spiral resources; later calls only swap the cut bitmap
        if (findViewById<SpiralCustomView>(R.id.mSpiralCustomView).baseUrl.isEmpty()) {
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setUrlSpiral(
                ConstantMagic.BASE_URL_SPIRAL, ConstantMagic.URL_SPIRAL_ONLINE, bitmapCut, bitmapOrigin!!
            )
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setWidthHeight(
                bitmapCut,
                bitmapOrigin!!,
                true
            )
        } else {
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setBitmapCut(bitmapCut)
        }
    }
}
