/*
 * Coordinates the photo editor's overlay tools: the sticker canvas, the text editor, the sticker
 * picker, crop, adjust, beauty filter and the body-focus view. Every view belongs to the host
 * activity, and this class only shows them, hides them and attaches their listeners. The
 * constructor registers the canvas listeners and builds the unlock dialog, so the lock callbacks
 * that use it find it set. Edited bitmaps return through the applySuccess callbacks given to the
 * listener methods. The constructor lambdas let the activity toggle its save toolbar and its
 * selection and collage panels. The fields stickers and isTouchEdit carry state between the
 * icon-tool and touch listeners, and mTypeOfImageOrBody carries the pick mode from the picker to
 * the returned path.
 */
package g3.magic.utils.photoeditor

import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.content.Intent
import android.view.View

import g3.magic.R
import g3.magic.RequestCode
import g3.magic.activity.PhotoEditorActivity
import g3.magic.magic.activity.DirectPickImageActivity
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.magic.module.stickerview.customview.sticker.Sticker
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.magic.module.stickerview.customview.sticker.event.OnTouchStickerViewListener
import g3.module.cropmagic.ui.listener.ICropListenner
import g3.module.cropmagic.ui.view.CropMagicView
import g3.module.dialogmagic.unlock.DiaLogUnlockAds
import g3.module.filtermodule.appinterface.OnListenerAdjustView
import g3.module.filtermodule.ui.customview.AdjustCustomView
import g3.module.g3libfilter.ui.view.FilterBeautyView
import g3.module.libspiralmagic.appinterface.OnListenerApplySpiralFocus
import g3.module.libstickermagic.appinterface.OnAddTextToScreen
import g3.module.libstickermagic.appinterface.OnListenerAddStickerView
import g3.module.libstickermagic.appinterface.OnListenerBottomCustomText
import g3.module.libstickermagic.appinterface.OnListenerIconTool
import g3.module.libstickermagic.appinterface.OnStickerViewLayoutListener
import g3.module.libstickermagic.appinterface.OnTextFromInput
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.texton.style.MTAlignText
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class CollageBeauty(
    private val activity: PhotoEditorActivity,
    private val showToolbarSave: (Boolean) -> Unit,
    private val hideAllSelect: () -> Unit,
    private val hideDetailCollage: () -> Unit,
    private val showSelectText: () -> Unit

) {
    private val displayMetrics = DisplayMetrics()
    /**
     * Holds the last sticker passed to onChoose; onTouchUp checks it so the text panel reopens
     * after a drag only when that sticker is a TextSticker.
     */
    private var stickers: Sticker? = null
    var diaLogUnlockAds: DiaLogUnlockAds? = null
    /**
     * Set by an edit or delete tap so the touch events of that gesture neither hide nor reopen the
     * text panel; onTouchUp always clears it, so it affects one gesture only.
     */
    private var isTouchEdit = false
    /**
     * Selects how setPathForStickerImageOrBody handles a picked path: 1 cuts a body out of it, 2
     * adds it as a plain image sticker. It starts at 2, and the picker buttons set it just before
     * each pick.
     */
    public var mTypeOfImageOrBody = 2

    /**
     * Runs in this order so the canvas listeners and diaLogUnlockAds exist before any user action
     * can reach them.
     */
    init {
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        initStickerView()
        listenerDialogLock()
    }

    /**
     * The unlock is pushed only when InApp reports VIP. When it does not, the views are left as
     * they were rather than being re-locked.
     */
    fun unlockVip() {
        if (InApp.isVip()) {
            activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).unlockVip(InApp.isVip())
            activity.toCustomLayoutTextOn.updateBuyVip(InApp.isVip())
            activity.mStickerLayoutCustomView.updateBuyVip(InApp.isVip())
        }
    }

    /**
     * Follows the same pattern as unlockVip for the remove-video purchase, updating the filter,
     * text and sticker views together.
     */
    fun unlockVideo() {
        if (InApp.isRemoveVideo()) {
            activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).unlockVideo(InApp.isRemoveVideo())
            activity.toCustomLayoutTextOn.updateIsVideo(InApp.isRemoveVideo())
            activity.mStickerLayoutCustomView.updateIsVideo(InApp.isRemoveVideo())
        }
    }


    /**
     * The dialog gets three actions. The first plays a video through InstanceConnectLibWithAds,
     * then refreshes the item lists of the text panel, the sticker panel and the filter view (the
     * filter only if it is visible), and dismisses. The second does nothing. The third registers
     * the subscription callback before opening the VIP screen; the callback unlocks the VIP views
     * and closes the dialog.
     */
    private fun listenerDialogLock() {
        val utils = VipUtils(activity) {

        }
        diaLogUnlockAds = DiaLogUnlockAds(activity, {
            InstanceConnectLibWithAds.showVideo {
                if (activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).visibility == View.VISIBLE) {
                    activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).updateItemCate()
                }
                activity.toCustomLayoutTextOn.updateItem()
                activity.mStickerLayoutCustomView.updateItemCate()
                diaLogUnlockAds?.dismiss()
            }
        }, {

        }, {
            utils.setKey("subscription") {
                unlockVip()
                diaLogUnlockAds?.dismiss()
            }
            utils.showVip()
        })
    }

    fun initStickerView() {
        // Choosing a sticker records it and clears both panels. A text sticker then reopens the
        // text editor bound to that sticker, and the collage detail panel is hidden in every case.
        activity.stickerViewMagic.setMOnListenerIconTool(object : OnListenerIconTool {
            override fun onChoose(sticker: Sticker) {
                this@CollageBeauty.stickers = sticker
                hideViewCustomTextAndSticker()
                if (sticker is TextSticker) {
                    activity.toCustomLayoutTextOn.setCurrentTextSticker(sticker)
                    activity.toCustomLayoutTextOn.showCustomText()
                    showSelectText.invoke()
                } else {
                    hideViewCustomTextAndSticker()
                }
                hideDetailCollage.invoke()
            }

            override fun onEdit(sticker: TextSticker) {
                showToolbarSave(false)
                activity.toCustomLayoutTextOn.initViewForUpdateText(sticker)
                isTouchEdit = true
            }

            override fun onDelete(sticker: Sticker) {
                isTouchEdit = true
                if (sticker is TextSticker) {
                    activity.toCustomLayoutTextOn.hideAllView()
                }
            }
        })


        // While a sticker is dragged the text panel hides, and on release it comes back if the
        // chosen sticker is text. Both steps are skipped when the gesture started with an edit or
        // delete tap.
        activity.stickerViewMagic.setOnTouchStickerListener(object : OnTouchStickerViewListener {
            override fun onTouchMove() {
                super.onTouchMove()
                if (!isTouchEdit) {
                    activity.toCustomLayoutTextOn.hideAllView()
                }
            }

            override fun onTouchUp() {
                super.onTouchUp()
                if (!isTouchEdit) {
                    if (stickers is TextSticker) {
                        activity.toCustomLayoutTextOn.showCustomText()
                    }
                }
                isTouchEdit = false
            }

        })

        // While a sticker is being added, the picker is hidden and the loading view is shown, and
        // both are reversed on finish. A focus click on a sticker opens the body-focus editor with
        // its original and cut-out bitmaps.
        activity.stickerViewMagic.setMOnStickerViewLayoutListener(object :
            OnStickerViewLayoutListener {
            override fun onStartAddSticker() {
                activity.mStickerLayoutCustomView.visibility = View.GONE
                activity.visibleViewLoading(true)
            }

            override fun onFinishAddSticker() {
                activity.mStickerLayoutCustomView.visibility = View.VISIBLE
                activity.visibleViewLoading(false)
            }

            override fun onStickerClickFocus(bmOrigin: Bitmap, bmCut: Bitmap) {
                showFocusBodyView(bmOrigin, bmCut)
            }
        })
    }

    /**
     * Uses request code 111 rather than RequestCode.PICK_IMAGE, which pickImages uses, so the
     * results of the two picks can be told apart by request code.
     */
    fun pickImageForSticker() {
        val intent = Intent(activity, DirectPickImageActivity::class.java)
        intent.putExtra("KEY_PICK_IMAGE", "PICK_A_PHOTO")
        activity.startActivityForResult(
            intent,
            111
        )
    }

    fun pickImages() {
        val intent = Intent(activity, DirectPickImageActivity::class.java)
        intent.putExtra("KEY_PICK_IMAGE", "PICK_A_PHOTO")
        activity.startActivityForResult(intent, RequestCode.PICK_IMAGE)
    }

    /**
     * Requires the result intent to carry extras, because extras!! throws otherwise. It returns
     * null when KEY_GET_IMAGE is absent.
     */
    fun getPathString(data: Intent): java.util.ArrayList<String>? {
        val key = "KEY_GET_IMAGE"
        return data.extras!!.getStringArrayList(key)
    }

    fun showSticker() {
        // Shows the sticker picker with its bottom layout hidden, then builds its content from the
        // sticker URLs.
        activity.mStickerLayoutCustomView.visibility = View.VISIBLE
        activity.mStickerLayoutCustomView.visibleBottomLayout(false)
        activity.mStickerLayoutCustomView.createView(
            ConstantMagic.BASE_URL_STICKER_TEXT,
            ConstantMagic.URL_STICKER_ONLINE_TEXT
        )
    }

    fun hideInputText() {
        activity.toCustomLayoutTextOn.hideViewInput()
    }

    /**
     * Chooses the Vietnamese quote URLs when StickerAppUtils reports a Vietnamese locale and the
     * English ones otherwise. The panel's listeners are replaced on every call, and createView
     * runs only after the URLs, listeners and font sources are set.
     */
    fun showTextOn() {
        activity.toCustomLayoutTextOn.visibility = View.VISIBLE
        activity.toCustomLayoutTextOn.visibleLayoutBottom(false)

        if (StickerAppUtils().isLocaleVn()) {
            activity.toCustomLayoutTextOn.setUrl(
                ConstantMagic.VN_BASE_URL,
                ConstantMagic.VN_URL_QUOTE_ONLINE
            )
        } else {
            activity.toCustomLayoutTextOn.setUrl(
                ConstantMagic.EN_BASE_URL,
                ConstantMagic.EN_URL_QUOTE_ONLINE
            )
        }
        activity.toCustomLayoutTextOn.setMOnListenerBottomCustomText(object :
            OnListenerBottomCustomText {
            override fun onClickClose() {

            }

            override fun onClickTick() {

            }

            override fun onShowDialogVip() {
                // Tags the unlock dialog with a fixed label before showing it.
                diaLogUnlockAds?.creative("CollageTextOn")!!.show()
            }
        })
        activity.toCustomLayoutTextOn.setMOnAddTextToScreen(object : OnAddTextToScreen {
            override fun onAdd(sticker: TextSticker) {
                activity.stickerViewMagic.addSticker(sticker)
            }

            override fun onUpdate(sticker: TextSticker) {
                activity.stickerViewMagic.updateTextSticker(sticker)
            }
        })
        // The save toolbar stays hidden while text is being typed or a text is being added.
        // Closing, applying or hiding the font panel brings it back, and closing also passes a
        // click to the activity's main view.
        activity.toCustomLayoutTextOn.setMOnTextFromInput(object : OnTextFromInput {
            override fun onClose() {
                showToolbarSave(true)
                activity.mainViewClick()
            }

            override fun onApply(text: String, lineCount: Int, mAlignText: MTAlignText) {
                showToolbarSave(true)
            }

            override fun onAddText() {
                super.onAddText()
                showToolbarSave(false)
            }

            override fun onHideFont() {
                super.onHideFont()
                showToolbarSave(true)
            }

            override fun onShowViewInput() {

            }

        })
        activity.toCustomLayoutTextOn.setUrlFont(
            ConstantMagic.BASE_URL_FONT,
            ConstantMagic.URL_FONT_ONLINE,
            ConstantMagic.BASE_URL_FONT_ZIP,
            ConstantMagic.URL_FONT_ONLINE_ZIP
        )
        activity.toCustomLayoutTextOn.createView()

    }


    /**
     * Clears the text editor and its sub-views, then hides the sticker picker and asks the
     * activity to clear its selection.
     */
    fun hideViewCustomTextAndSticker() {
        activity.toCustomLayoutTextOn.hideCustomText()
        activity.toCustomLayoutTextOn.hideAllView()
        hideRootSticker()
    }

    /**
     * Does the same as hideViewCustomTextAndSticker and also hides the tool handles on the sticker
     * canvas.
     */
    fun hideFocusSticker() {
        hideViewCustomTextAndSticker()
        activity.stickerViewMagic.setShowStickerTools(false)
    }

    fun isShowText(): Boolean {
        return activity.toCustomLayoutTextOn.textCheckViewVisible()
    }

    fun listenerSticker() {
        // Close and apply have the same effect: both only hide the picker, because chosen stickers
        // are already placed on the canvas by onChooseSticker.
        activity.mStickerLayoutCustomView.setOnListenerApply(object : OnListenerAddStickerView {
            override fun onClickClose() {
                hideRootSticker()
            }

            override fun onClickApply() {
                hideRootSticker()
            }

            override fun onChooseSticker(bitmap: Bitmap) {
                activity.stickerViewMagic.addStickerFromBitmap(bitmap, 255)
            }

            // Each add button sets the pick mode before launching the picker, so the returned path
            // is handled as an image or as a body.
            override fun onClickAddImage() {
                mTypeOfImageOrBody = 2
                pickImageForSticker()
            }

            override fun onClickAddBody() {
                mTypeOfImageOrBody = 1
                pickImageForSticker()
            }

            override fun showDialogLock() {
                diaLogUnlockAds?.creative(activity.resources.getString(R.string.mg_text_on_sticker))!!
                    .show()
            }
        })
    }

    /**
     * Hides only the picker; hideAllSelect lets the activity reset its own selection state.
     */
    fun hideRootSticker() {
        activity.mStickerLayoutCustomView.visibility = View.GONE
        hideAllSelect.invoke()
    }

    /**
     * Makes the crop view visible and loads the bitmap into it.
     */
    fun showCropView(bitmapOrigin: Bitmap) {
        activity.findViewById<CropMagicView>(R.id.viewCropImage).visibility = View.VISIBLE
        activity.findViewById<CropMagicView>(R.id.viewCropImage).setPathImage(bitmapOrigin)
    }

    /**
     * On apply, the cropped bitmap reaches applySuccess before the tool views are hidden. Closing
     * hides them without a result.
     */
    fun listenerCrop(applySuccess: (Bitmap) -> Unit) {
        activity.findViewById<CropMagicView>(R.id.viewCropImage).setCropListener(object : ICropListenner {
            override fun onApplyCrop(bitmap: Bitmap) {
                applySuccess.invoke(bitmap)
                hideAllView()
            }

            override fun onClose() {
                hideAllView()
            }
        })
    }

    /**
     * start Adjust image
     */
    fun showAdjust(bitmapOrigin: Bitmap) {
        activity.findViewById<AdjustCustomView>(R.id.mAdjustCustomView).visibility = View.VISIBLE
        activity.findViewById<AdjustCustomView>(R.id.mAdjustCustomView).setBitmapOrigin(bitmapOrigin)
    }

    fun listenerAdjustMagic(applySuccess: (Bitmap) -> Unit) {
        // Apply asserts a non-null bitmap, so the adjust view must deliver one when apply is
        // clicked.
        activity.findViewById<AdjustCustomView>(R.id.mAdjustCustomView).setOnListenerAdjust(object : OnListenerAdjustView {
            override fun onClickCancel() {
                hideAllView()
            }

            override fun onClickApply(bitmap: Bitmap?) {
                applySuccess.invoke(bitmap!!)
                hideAllView()
            }
        })
    }

    /** end Adjust image  */

    /** start Beauty Filter  */
    fun showBeautyFilter(bitmapOrigin: Bitmap) {
        activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).visibility = View.VISIBLE
        activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).setBitmapOrigin(
            bitmapOrigin,
            "",
            -1,
            ConstantMagic.URL_BEAUTY_FILTER,
            ConstantMagic.URL_PRAME_FILTER
        )
    }

    /**
     * The lock here shows the dialog without the creative label used by the text and sticker
     * locks.
     */
    fun listenerBeautyFilter(applySuccess: (Bitmap) -> Unit) {
        activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).setFilterBeautyListen(object :
            FilterBeautyView.FilterBeautyListener {
            override fun onCloseFilter() {
                hideAllView()
            }

            override fun onApplyFilter(bitmap: Bitmap) {
                applySuccess.invoke(bitmap)
                hideAllView()
            }

            override fun showDialogLock() {
                diaLogUnlockAds?.show()
            }
        })
    }

    /**
     * Hides the filter, adjust and crop views together, whichever one was open. The sticker picker
     * and the focus view are not affected.
     */
    private fun hideAllView() {
        activity.findViewById<FilterBeautyView>(R.id.filterBeautyView).visibility = View.GONE
        activity.findViewById<AdjustCustomView>(R.id.mAdjustCustomView).visibility = View.GONE
        activity.findViewById<CropMagicView>(R.id.viewCropImage).visibility = View.GONE
    }
    /** end Beauty Filter  */

    fun setPathForStickerImageOrBody(path: String) {
        // Any value of mTypeOfImageOrBody other than 1 or 2 ignores the path. In body mode, the
        // cut-out is edited in the focus view before it becomes a sticker.
        when (mTypeOfImageOrBody) {
            1 -> {
                activity.stickerViewMagic.cutBodyFromPath(path) { bmOrigin, bmBody ->
                    showFocusBodyView(bmOrigin, bmBody)
                }
            }
            2 -> {
                activity.stickerViewMagic.addStickerFromPath(path)
            }
        }
    }

    /**
     * Clears the loading view, loads both bitmaps into the focus view and replaces its listener,
     * and makes the view visible last. Cancel returns to the sticker picker. Apply adds a sticker
     * built from bmOrigin and the edited bitmap, which the listener passes as nullable.
     */
    fun showFocusBodyView(bmOrigin: Bitmap, bmBody :Bitmap) {
        activity.visibleViewLoading(false)
        activity.mCollageFocusBodyAndSkyView.setTitle(R.string.mg_text_on_focus)
        activity.mCollageFocusBodyAndSkyView.setBitmapOrigin(bmOrigin,bmBody)
        activity.mCollageFocusBodyAndSkyView.setListener(object : OnListenerApplySpiralFocus{
            override fun onClickCancel(bitmap: Bitmap?, keyFocus: String) {
                activity.mStickerLayoutCustomView.visibility = View.VISIBLE
                activity.mCollageFocusBodyAndSkyView.visibility = View.GONE
            }

            override fun onClickApply(bitmap: Bitmap?, keyFocus: String) {
                activity.mCollageFocusBodyAndSkyView.visibility = View.GONE
                activity.stickerViewMagic.addStickerBodyFromFocus(bmOrigin,bitmap)
            }
        })
        activity.mCollageFocusBodyAndSkyView.visibility = View.VISIBLE
    }
}
