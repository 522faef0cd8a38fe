package g3.magic.magic.beauty

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.libhaircolor.view.HairColorMagicView
import com.xinlan.imageeditlibrary.editimage.view.SkinView
import g3.magic.R
import g3.magic.cartoonmagic.CartoonViewMagic
import g3.magic.cartoonmagic.callback.ICartoonListener
import g3.magic.magic.activity.DirectPickImageActivity
import g3.magic.magic.utils.DrawImageView
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.magic.module.doubleexposure.view.DoubleExposureView
import g3.magic.sky.module.appinterface.MGSOnListenerActionMagicSky
import g3.magic.sky.module.ui.customview.MagicSkyView
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.brush.ui.view.BrushViewMagic
import g3.module.cameraglitch.ui.activity.ImageGlitchView
import g3.module.cartoonmodule.IStyleTransferCallback
import g3.module.cartoonmodule.StyleTransferMagicView
import g3.module.creativeframemagic.ui.view.CreativeFrameMagicView
import g3.module.cropmagic.ui.listener.ICropCartoonListenner
import g3.module.cropmagic.ui.view.CropMagicCartoonView
import g3.module.dialogmagic.unlock.DiaLogUnlockAds
import g3.module.effect.view.EffectViewMagic
import g3.module.g3libfilter.ui.view.FilterBeautyView
import g3.module.libframemagic.ui.customview.FrameCustomView
import g3.module.libspiralmagic.ui.customview.SpiralCustomView
import g3.module.libstickermagic.ui.OnlyStickerMagicView
import g3.module.libstickermagic.ui.OnlyTextMagicView
import g3.module.pipframemagic.view.PipMagicView
import g3.module.sketch.SketchView
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class BeautyEditorActivity : AppCompatActivity(), DrawImageView.ScaleImageListener {

    private var vipUtils: VipUtils? = null

    var diaLogUnlockAds: DiaLogUnlockAds? = null

    private var actionPickImage = ""

    private fun listenerPip() {
        findViewById<PipMagicView>(R.id.pipMagicView).setPipListener(object : PipMagicView.PipListener {
            override fun onClose() {
                // Closing any tool goes through hideAllView with an empty callback, so nothing
                // runs after the views are hidden.
                hideAllView(fun(_) {})
            }

            override fun onApply(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun onChangePip() {
                // The tag is set before the picker opens so the result for request 110 can be
                // routed back to the pip tool.
                actionPickImage = "TYPE_BEAUTY_PIP"
                pickImages()
            }

            override fun onShowDialogUnlock() {
                // diaLogUnlockAds is only created in listenerDialogLock. If that has not run yet,
                // the !! throws instead of showing the dialog.
                diaLogUnlockAds?.creative(resources.getString(R.string.txt_features_pip))!!.show()
            }

        })
    }

    private fun listenerSky() {
        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .setMOnListenerActionMagicSky(object : MGSOnListenerActionMagicSky() {
                override fun onClickCancel() {
                    hideAllView(fun(_) {})
                }

                override fun onClickApply(bitmap: Bitmap?) {
                    // Unlike the other tools, sky writes the result straight into bitmapOrigin and
                    // refreshes the thumbnail before hiding the tools. A null bitmap from the view
                    // is stored as is.
                    bitmapOrigin = bitmap
                    updateThumbBeauty(true)
                    hideAllView(fun(_) {})
                }

                override fun onShowDialogLock() {
                    super.onShowDialogLock()
                    // super runs first so the base listener's own handling still happens before
                    // the unlock dialog is shown.
                    diaLogUnlockAds?.creative(resources.getString(R.string.text_tool_sky))!!.show()

                }
            })
    }

    private fun listenerSketch() {
        findViewById<SketchView>(R.id.sketchViewMagic).setListenerSketch(object :
            SketchView.SketchListener {
            override fun onSketchSuccess(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun onCloseSketch() {
                hideAllView(fun(_) {})
            }
        })
    }

    var bitmapOrigin: Bitmap? = null

    private fun listenerCartoon() {
        findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).setCartoonListener(object :
            ICartoonListener {
            override fun onClose() {
                hideAllView(fun(_) {})
            }

            override fun onApply(bitmap: Bitmap?) {
                // The cartoon view must hand back a non-null bitmap. A null one throws at the !!.
                updateBeauty(bitmap!!)
            }
        })
    }

    /**
     * Holds "CROP_CARTOON" or "CROP_STYLE" and is read by checkStart to decide which tool the crop
     * view hands its bitmap to. It starts empty, and with that value neither tool opens.
     */
    private var typeCropCartoon = ""


    private fun listenerTensorflow() {
        findViewById<CropMagicCartoonView>(R.id.cropCartoonView).setCropListener(object :
            ICropCartoonListenner {
            override fun onSkipClick() {
                // Skipping the crop reuses bitmapOrigin unchanged. If it is null, no tool view
                // becomes visible, but the crop view is still hidden on the next line.
                checkStart({
                    bitmapOrigin?.let {
                        findViewById<CartoonViewMagic>(R.id.cartoonViewMagic)?.setBitmapOrigin(it)
                        findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).visibility =
                            View.VISIBLE
                    }
                }, {
                    bitmapOrigin?.let {
                        findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).let { view ->
                            view?.setListBitmapStyle(it)
                            view.visibility = View.VISIBLE
                        }
                    }
                })
                // The crop view is hidden after the chosen tool is made visible, whichever branch
                // ran.
                findViewById<CropMagicCartoonView>(R.id.cropCartoonView).visibility = View.GONE
            }

            override fun onApplyCrop(bitmap: Bitmap) {
                // The cropped bitmap goes to the tool in place of bitmapOrigin. bitmapOrigin
                // itself is not replaced here.
                checkStart({
                    findViewById<CartoonViewMagic>(R.id.cartoonViewMagic)?.setBitmapOrigin(bitmap)
                    findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).visibility = View.VISIBLE
                }, {
                    findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).let { view ->
                        view?.setListBitmapStyle(bitmap)
                        view.visibility = View.VISIBLE
                    }
                })
                findViewById<CropMagicCartoonView>(R.id.cropCartoonView).visibility = View.GONE
            }

            override fun onClose() {
                hideAllView(fun(_) {})
            }


        })
    }

    // Runs the cartoon or the style transfer start depending on which tool opened the crop view.
    private fun checkStart(startCartoon: () -> Unit, startStyle: () -> Unit) {
        // Only the two literal tags start anything. Any other value, including the empty default
        // of typeCropCartoon, runs neither lambda, yet both crop callbacks still hide the crop
        // view afterwards.
        when (typeCropCartoon) {
            "CROP_CARTOON" -> {
                startCartoon.invoke()
            }
            "CROP_STYLE" -> {
                startStyle.invoke()
            }
        }
    }

    private fun listenerStyleTransfer() {
        findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).setStyleTransferListener(
            object : IStyleTransferCallback {
                override fun onClose() {
                    hideAllView(fun(_) {})
                }

                override fun onApply(bitmap: Bitmap?) {
                    // As with the cartoon tool, a null result from style transfer throws at the
                    // !!.
                    updateBeauty(bitmap!!)
                }
            })
    }

    private fun listenerBrushMagic() {
        findViewById<BrushViewMagic>(R.id.brushViewMagic).setBrushListener(object : BrushViewMagic.BrushMagicListener {
            override fun onSaveBrush(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun onCloseBrush() {
                hideAllView(fun(_) {})
            }
        })
    }

    private fun listenerBeautyHair() {
        findViewById<HairColorMagicView>(R.id.hairColorView)
            .setHairListener(object : HairColorMagicView.HairListener {
                override fun onSaveHair(bitmap: Bitmap) {
                    updateBeauty(bitmap)
                }

                override fun onCloseHair() {
                    hideAllView(fun(_) {})
                }

                override fun onShowDialog() {
                    diaLogUnlockAds?.creative(resources.getString(R.string.txt_tool_hair))!!.show()

                }

            })
    }

    private fun listenerBeautySkin() {
        findViewById<SkinView>(R.id.spinKitView)
            .setSkinBeautyListen(object : SkinView.SkinBeautyListener {
                override fun onCloseSkin() {
                    hideAllView(fun(_) {})
                }

                override fun onApplySkin(bitmap: Bitmap) {
                    updateBeauty(bitmap)
                }

            })
    }

    fun listenerDialogLock() {
        // The three lambdas are, in order, the watch-video unlock, an action that does nothing,
        // and the subscription purchase.
        diaLogUnlockAds = DiaLogUnlockAds(this@BeautyEditorActivity, {
            // Views are refreshed only from the callback given to showVideo, not right after the
            // video is requested.
            InstanceConnectLibWithAds.showVideo {
                updateAllUnlockVideo()
            }
        }, {

        }, {
            // The key and completion callback are registered before showVip, so the purchase
            // result reaches updateAllVip.
            vipUtils?.setKey("subscription") {
                updateAllVip()
            }
            vipUtils?.showVip()

        })
    }

    /**
     * Does nothing unless the user is VIP, so it never re-locks a tool. Text, sticker and
     * background-change views receive isRemoveVideo rather than isVip.
     */
    internal fun updateAllVip() {
        if (InApp.isVip()) {
            // Some lookups use ?. and the rest call directly, so those later views must exist in
            // this layout.
            findViewById<FilterBeautyView>(R.id.filterBeautyView)?.unlockVip(InApp.isVip())
            findViewById<EffectViewMagic>(R.id.effectViewMagic)?.unlockVip(InApp.isVip())
            findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot)
                ?.updateBuyVip(InApp.isRemoveVideo())
            findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot)
                ?.updateBuyVip(InApp.isRemoveVideo())
            findViewById<BGChangeMagicView>(R.id.viewBgChange)?.updateBuyVip(InApp.isRemoveVideo())
            findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).unlockVip(InApp.isVip())
            findViewById<PipMagicView>(R.id.pipMagicView).unlockVip(InApp.isVip())
            findViewById<DoubleExposureView>(R.id.deDoubleExposureView).unlockVip(InApp.isVip())
            findViewById<MagicSkyView>(R.id.mSkyCustomView).unlockVip(InApp.isVip())
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).unlockVip(InApp.isVip())
            findViewById<FrameCustomView>(R.id.mFrameCustomView).unlockVip(InApp.isVip())
            findViewById<ImageGlitchView>(R.id.glitchViewMagic).unlockVip(InApp.isVip())
            findViewById<HairColorMagicView>(R.id.hairColorView).unlockVip(InApp.isVip())

        }
    }

    /**
     * Runs only when video removal is active. Every listed view is called without a null check and
     * must be present in the layout.
     */
    private fun updateAllUnlockVideo() {
        if (InApp.isRemoveVideo()) {
            findViewById<FilterBeautyView>(R.id.filterBeautyView).unlockVideo(InApp.isRemoveVideo())
            findViewById<EffectViewMagic>(R.id.effectViewMagic).unlockVideo(InApp.isRemoveVideo())
            findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot)
                .updateIsVideo(InApp.isRemoveVideo())
            findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot)
                .updateIsVideo(InApp.isRemoveVideo())
            findViewById<BGChangeMagicView>(R.id.viewBgChange).updateIsVideo(InApp.isRemoveVideo())
            findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).unlockVideo(
                InApp.isRemoveVideo()
            )
            findViewById<PipMagicView>(R.id.pipMagicView).unlockVideo(InApp.isRemoveVideo())
            findViewById<DoubleExposureView>(R.id.deDoubleExposureView).unlockVideo(InApp.isRemoveVideo())
            findViewById<MagicSkyView>(R.id.mSkyCustomView).unlockVideo(InApp.isRemoveVideo())
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).unlockVideo(InApp.isRemoveVideo())
            findViewById<FrameCustomView>(R.id.mFrameCustomView).unlockVideo(InApp.isRemoveVideo())
            findViewById<ImageGlitchView>(R.id.glitchViewMagic).unlockVideo(InApp.isRemoveVideo())
            findViewById<HairColorMagicView>(R.id.hairColorView).unlockVideo(InApp.isRemoveVideo())
        }
    }

    private fun pickImages() {
        val intent = Intent(this, DirectPickImageActivity::class.java)
        intent.putExtra(
            "KEY_PICK_IMAGE",
            "PICK_A_PHOTO"
        )
        // Request code 110 is what the result handler must match to receive the picked photo.
        startActivityForResult(intent, 110)
    }

    private fun setupSmoothBottomMenu() {
        // Each tab clears the current menu before setting its type, then re-attaches the shared
        // listener, so switching tabs rebuilds the menu from its type.
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabBeauty).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_ADVANCED)
                bottomView.setListener(bottomViewListener)

            }
        }
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabRetouch).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_RETOUCH)
                bottomView.setListener(bottomViewListener)

            }
        }
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabAdd).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_ADD)
                bottomView.setListener(bottomViewListener)

            }
        }
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabCreative).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_CREATIVE)
                bottomView.setListener(bottomViewListener)

            }
        }
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabEdit).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_EDIT)
                bottomView.setListener(bottomViewListener)

            }
        }
    }

}
