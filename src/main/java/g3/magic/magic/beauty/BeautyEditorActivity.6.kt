package g3.magic.magic.beauty

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.libhaircolor.view.HairColorMagicView
import com.xinlan.imageeditlibrary.editimage.view.SkinView
import g3.magic.R
import g3.magic.cartoonmagic.CartoonViewMagic
import g3.magic.magic.utils.BitmapUtils
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.utils.DrawImageView
import g3.magic.magic.vip.InApp
import g3.magic.module.focus.appinterface.OnFocusViewListener
import g3.magic.module.focus.view.FocusView
import g3.module.brush.ui.view.BrushViewMagic
import g3.module.cartoonmodule.StyleTransferMagicView
import g3.module.colorsplash.ui.ColorSplashView
import g3.module.cropmagic.ui.view.CropMagicView
import g3.module.dialogmagic.unlock.DiaLogUnlockAds
import g3.module.effect.view.EffectViewMagic
import g3.module.g3libfilter.ui.view.FilterBeautyView
import g3.module.libdispersioneffect.ui.customview.DispersionCustomView
import g3.module.libpotrait.ui.view.PortraitMagicView
import g3.module.libstickermagic.appinterface.OnListenerOnlySticker
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.ui.OnlyStickerMagicView
import g3.module.libstickermagic.ui.OnlyTextMagicView
import g3.module.pipframemagic.view.PipMagicView
import g3.module.slimmagic.SlimMagicView

class BeautyEditorActivity : AppCompatActivity(),
    DrawImageView.ScaleImageListener {

    private var sizeAds = 50
    private var actionPickImage = ""
    private var diaLogUnlockAds: DiaLogUnlockAds? = null
    private var cateData = ""
    private var creativeFrameIndex = 0

    private var bitmapOrigin: Bitmap? = null

    private fun showDispersion() {
        showViewAnimation(findViewById<DispersionCustomView>(R.id.mDispersionCustomView))
        findViewById<DispersionCustomView>(R.id.mDispersionCustomView).initViewDispersion(
            bitmapOrigin!!,
            ConstantMagic.BASE_URL_DISPERSIOM,
            ConstantMagic.URL_DISPERSION_ONLINE
        )
    }

    /**
     * Applies a tool's result as the new working image. The loading indicator is shown first and
     * then hidden with a delay around the thumbnail refresh and view teardown.
     */
    private fun updateBeauty(bitmap: Bitmap) {
        showLoading()
        // bitmapOrigin must be replaced before the thumbnail refresh and before the tool views are
        // hidden, so every later tool sees the edited image.
        bitmapOrigin = bitmap
        updateThumbBeauty(true)
        hideAllView {}
        hideDelayLoading()
        findViewById<ImageView>(R.id.imgMaskLogo).requestLayout()
    }

    private fun showCropView() {
        showViewAnimation(findViewById<CropMagicView>(R.id.viewCropImage))
        findViewById<CropMagicView>(R.id.viewCropImage).setPathImage(bitmapOrigin!!)
    }

    private fun showBrush() {
        showViewAnimation(findViewById<BrushViewMagic>(R.id.brushViewMagic))
        findViewById<BrushViewMagic>(R.id.brushViewMagic).createBrush(bitmapOrigin!!)
    }

    private fun showPortrait() {
        showViewAnimation(findViewById<PortraitMagicView>(R.id.portraitMagicView))
        findViewById<PortraitMagicView>(R.id.portraitMagicView).setBitmapOrigin(bitmapOrigin!!)
    }

    private fun showHairColor() {
        showViewAnimation(findViewById<HairColorMagicView>(R.id.hairColorView))
        findViewById<HairColorMagicView>(R.id.hairColorView).setPath(bitmapOrigin!!)
    }

    private fun showTextSticker() {
        // The text layout becomes visible at once, without the showViewAnimation used by the other
        // tools.
        findViewById<RelativeLayout>(R.id.onlyTextMagicViewLayout).visibility = View.VISIBLE
        val baseUrl: String
        val onlineUrl: String
        // The quote source depends on the device locale: Vietnamese locales use the VN endpoints
        // and all others use the EN endpoints. The font URLs are the same for both.
        if (StickerAppUtils().isLocaleVn()) {
            baseUrl = ConstantMagic.VN_BASE_URL
            onlineUrl = ConstantMagic.VN_URL_QUOTE_ONLINE
        } else {
            baseUrl = ConstantMagic.EN_BASE_URL
            onlineUrl = ConstantMagic.EN_URL_QUOTE_ONLINE
        }
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).setUrl(baseUrl,
            onlineUrl,
            ConstantMagic.BASE_URL_FONT,
            ConstantMagic.URL_FONT_ONLINE,
            ConstantMagic.BASE_URL_FONT_ZIP,
            ConstantMagic.URL_FONT_ONLINE_ZIP)
        // The bottom layout is made visible and createView runs before the bitmap is set, so the
        // view is built by the time it receives the image.
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).visibleTextBottomLayout(true)
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).createView()
        // The third argument is sizeAds (50 by default) and the last is a fixed 265f. The sticker
        // screen passes 230f in the same position.
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).setBitmapOrigin(bitmapOrigin!!, false, sizeAds, 265f)
    }

    private fun showSticker() {
        showViewAnimation(findViewById<RelativeLayout>(R.id.onlyStickerMagicViewLayout))
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).setUrl(ConstantMagic.BASE_URL_STICKER_TEXT,
            ConstantMagic.URL_STICKER_ONLINE_TEXT)
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).visibleStickerBottomLayout(true)
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).createView()
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).setBitmapOrigin(bitmapOrigin!!, false, sizeAds, 230f)
    }

    internal fun showStyleTransfer(bitmap: Bitmap) {
        showViewAnimation(findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic))
        findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).setBitmap(bitmap)
    }

    internal fun showCartoonView(bitmap: Bitmap) {
        showViewAnimation(findViewById<CartoonViewMagic>(R.id.cartoonViewMagic))
        findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).setBitmap(bitmap)
    }

    private fun showPip() {
        showViewAnimation(findViewById<PipMagicView>(R.id.pipMagicView))
        // Pending data must be passed before setBitmap, because both values are cleared just after
        // this call.
        findViewById<PipMagicView>(R.id.pipMagicView).setDataStart(creativeFrameIndex, cateData)
        findViewById<PipMagicView>(R.id.pipMagicView).setBitmap(bitmapOrigin!!)
        // Clearing the pending category and frame index after handing them to the PIP view makes
        // them a one-shot request. A later open of PIP without new data starts from an empty
        // category and index 0.
        cateData = ""
        creativeFrameIndex = 0
    }

    private fun showSkinView() {
        showViewAnimation(findViewById<SkinView>(R.id.spinKitView))
        // Unlike the other tools, this passes bitmapOrigin without `!!`, so the skin view may
        // receive null.
        findViewById<SkinView>(R.id.spinKitView).setBitmap(bitmapOrigin)
    }

    private fun showFlipV() {
        // A null working image stays null instead of throwing, so the thumbnail refresh still
        // runs. The flip yields a new bitmap that replaces bitmapOrigin.
        bitmapOrigin = if (bitmapOrigin != null) {
            BitmapUtils.createFlippedBitmap(bitmapOrigin!!, false, true)
        } else {
            null
        }
        updateThumbBeauty(true)
    }

    private fun showFilipH() {
        bitmapOrigin = if (bitmapOrigin != null) {
            BitmapUtils.createFlippedBitmap(bitmapOrigin!!, true, false)
        } else {
            null
        }
        updateThumbBeauty(true)
    }

    private fun showRotateBitmap() {
        // Each call turns the image by a further 90 degrees, so four calls return to the starting
        // orientation. A null image is left as null.
        bitmapOrigin = if (bitmapOrigin != null) {
            BitmapUtils.rotate(bitmapOrigin!!, 90f)
        } else {
            null
        }
        updateThumbBeauty(true)
    }

    private fun showBeautyFilter() {
        // Both the video lock and the VIP lock are driven by the same InApp.isRemoveVideo() flag.
        // These calls run before the view is animated in, so it opens already unlocked.
        findViewById<FilterBeautyView>(R.id.filterBeautyView)?.unlockVideo(InApp.isRemoveVideo())
        findViewById<FilterBeautyView>(R.id.filterBeautyView)?.unlockVip(InApp.isRemoveVideo())
        showViewAnimation(findViewById<FilterBeautyView>(R.id.filterBeautyView))
        // The filter view is still shown when there is no working image, but it gets no bitmap and
        // no pending category data in that case.
        if (bitmapOrigin != null)
            findViewById<FilterBeautyView>(R.id.filterBeautyView).setBitmapOrigin(bitmapOrigin!!,
                cateData,
                creativeFrameIndex,
                ConstantMagic.URL_BEAUTY_FILTER,
                ConstantMagic.URL_PRAME_FILTER)
        // Only the category is reset here, not creativeFrameIndex. The PIP screen resets the
        // index, so a later PIP open can still receive the same value.
        cateData = ""
    }

    private fun listenerEffect() {
        findViewById<EffectViewMagic>(R.id.effectViewMagic).callbackEffect(object : EffectViewMagic.EffectClickListener {
            override fun onClickSave(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun onClose() {
                hideAllView {}
            }

            override fun onShowVip() {
                // If getDiaLogUnlockAds() returns null, the safe call yields null and `!!` throws,
                // so the unlock dialog must be available when this callback fires.
                getDiaLogUnlockAds()?.creative(resources.getString(R.string.text_tool_effect))!!.show()
            }

        })
    }

    private fun listenerOnlySticker() {
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).setMOnListenerOnlySticker(object : OnListenerOnlySticker {
            override fun onShowDialogLock() {
                getDiaLogUnlockAds()?.creative(resources.getString(R.string.text_tool_sticker))!!.show()
            }

            override fun onClickApply(bitmap: Bitmap?) {
                // Apply requires a non-null bitmap, even though the interface allows null. A null
                // value throws here.
                updateBeauty(bitmap!!)
            }

            override fun onClickClose(bitmap: Bitmap?) {
                // Closing throws away the bitmap passed in. The working image is not changed.
                hideAllView {}
            }

            override fun onPickImage() {
                // Records which tool asked for the image, so the pick result can be sent back to
                // the sticker screen.
                actionPickImage = "TYPE_BEAUTY_STICKER"
                pickImages()
            }

        })
    }

    private fun listenerOnlyTextSticker() {
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).setMOnListenerOnlySticker(object : OnListenerOnlySticker {
            override fun onShowDialogLock() {
                getDiaLogUnlockAds()?.creative(resources.getString(R.string.text_tool_text))!!.show()
            }

            override fun onClickApply(bitmap: Bitmap?) {
                updateBeauty(bitmap!!)
            }

            override fun onClickClose(bitmap: Bitmap?) {
                hideAllView {}
            }

            // Picking an image is ignored on the text screen.
            override fun onPickImage() {
            }

        })
    }

    private fun listenerBeautyFilter() {
        findViewById<FilterBeautyView>(R.id.filterBeautyView).setFilterBeautyListen(object : FilterBeautyView.FilterBeautyListener {
            override fun onCloseFilter() {
                hideAllView {}
            }

            override fun onApplyFilter(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun showDialogLock() {
                getDiaLogUnlockAds()?.creative(resources.getString(R.string.txt_Filter_photo))!!.show()
            }

        })
    }

    private fun listenerSlim() {
        findViewById<SlimMagicView>(R.id.slimMagicView).setSlimListener(object : SlimMagicView.SlimListener {
            override fun onCloseTone() {
                hideAllView {}
            }

            override fun onApplyTone(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }
        })
    }

    private fun listenerColorSplash() {
        findViewById<ColorSplashView>(R.id.colorSplashView).setColorSplashListener(object : ColorSplashView.ColorSplashListener {
            override fun onClose() {
                hideAllView {}
            }

            override fun onApply(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }
        })
    }

    private fun listenerFocusMagic() {
        findViewById<FocusView>(R.id.foFocusView).setMOnFocusViewListener(object : OnFocusViewListener {
            // Closing ignores the passed bitmap, so focus edits are only kept through
            // onClickApply.
            override fun onClickClose(bitmap: Bitmap?) {
                hideAllView {}
            }

            override fun onClickApply(bitmap: Bitmap?) {
                updateBeauty(bitmap!!)
            }

        })
    }
}
