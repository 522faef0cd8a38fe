/*
 * Hosts a sticker editor over one photo: a sticker canvas, a sticker picker panel and a focus view
 * for body cutouts, all taken from the inflated layout. createView wires the canvas listeners
 * once. setUrl should come before setBitmapOrigin, because the canvas callback passes the stored
 * URLs to initSticker, which then wires the panel's close, apply and pick actions. Picking an
 * image is handed to the host through onPickImage, and the host returns the path to
 * setStickerImageOrBody. The edited or original bitmap goes back through mOnListenerOnlySticker.
 */
package g3.module.libstickermagic.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import g3.magic.module.stickerview.customview.sticker.Sticker
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.module.libspiralmagic.appinterface.OnListenerApplySpiralFocus
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView
import g3.module.libstickermagic.R
import g3.module.libstickermagic.appinterface.OnListenerAddStickerView
import g3.module.libstickermagic.appinterface.OnListenerIconTool
import g3.module.libstickermagic.appinterface.OnListenerOnlySticker
import g3.module.libstickermagic.appinterface.OnStickerViewLayoutListener
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.sticker.StickerLayoutCustomView
import kotlinx.android.synthetic.main.mg_only_sticker_magic_view_root.view.*

class OnlyStickerMagicView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {
    // Set only in setBitmapOrigin; the apply and close handlers read it, so they throw
    // UninitializedPropertyAccessException if setBitmapOrigin has not been called.
    lateinit var mBitmapOrigin: Bitmap
    var mOnListenerOnlySticker: OnListenerOnlySticker? = null
    // Together with URL_STICKER_ONLINE, read only when the canvas callback in setBitmapOrigin
    // fires, so values set by setUrl after that point are not used.
    var BASE_URL_STICKER = ""
    var URL_STICKER_ONLINE = ""
    // Displayed size of the photo from calculateWidthHeight; apply uses it again to map stickers
    // back to the full-size bitmap.
    var mWidthScreenBitmap = 0
    var mHeightScreenBitmap = 0
    // Written by the panel's add-image (2) and add-body (1) actions and read by
    // setStickerImageOrBody to decide how a returned path is handled.
    var mTypeOfImageOrBody = 2
    // Keeps the listeners from being attached again; later createView calls only show the root.
    var mIsViewCreated = false

    init {
        // attachToRoot is true, so the layout's children become children of this view and the
        // synthetic view references resolve against it.
        LayoutInflater.from(context).inflate(
            R.layout.mg_only_sticker_magic_view_root, this, true
        )
    }

    fun updateItem(){
        toOnlyStickerStickerLayoutCustomView.updateItemCate()
    }

    fun updateIsVideo(isVideo:Boolean){
        toOnlyStickerStickerLayoutCustomView.updateIsVideo(isVideo)
    }
    fun updateBuyVip(isBuyVip:Boolean){
        toOnlyStickerStickerLayoutCustomView.updateBuyVip(isBuyVip)
    }

    fun createView() {
        if (!mIsViewCreated) {
            mIsViewCreated = true
            toOnlyStickerLayoutRoot.visibility = VISIBLE
            // Tapping the background closes the panel state and hides every sticker's border and
            // tools.
            toOnlyStickerLayoutRoot.setOnClickListener {
                toOnlyStickerStickerLayoutCustomView.setStateBehavior()
                hideAllBorderSticker()
            }
            toOnlyStickerStickerViewLayout.setMOnStickerViewLayoutListener(object :
                OnStickerViewLayoutListener {
                // The panel is hidden while a sticker is being added and shown again when adding
                // finishes.
                override fun onStartAddSticker() {
                    toOnlyStickerStickerLayoutCustomView.visibility = GONE
                }

                override fun onFinishAddSticker() {
                    toOnlyStickerStickerLayoutCustomView.visibility = VISIBLE
                }

                override fun onStickerClickFocus(bmOrigin: Bitmap, bmCut: Bitmap) {
                    showFocusBodyView(bmOrigin, bmCut)
                }
            })
            toOnlyStickerStickerViewLayout.setMOnListenerIconTool(object : OnListenerIconTool {
                // Selecting a sticker on the canvas closes the panel state.
                override fun onChoose(sticker: Sticker) {
                    toOnlyStickerStickerLayoutCustomView.setStateBehavior()
                }

                override fun onDelete(sticker: Sticker) {
                }
                override fun onEdit(sticker: TextSticker) {
                }
            })
        } else recallOnlyStickerMagicViewWhenInitSuccess()
    }

    fun recallOnlyStickerMagicViewWhenInitSuccess() {
        toOnlyStickerLayoutRoot.visibility = VISIBLE
    }

    // Returns whatever closeBehavior reports; onClickApply calls it and ignores the result.
    fun checkBehavior(): Boolean {
        return toOnlyStickerStickerLayoutCustomView.closeBehavior()
    }

    fun setUrl(baseUrl: String,urlSticker:String) {
        BASE_URL_STICKER = baseUrl
        URL_STICKER_ONLINE = urlSticker
    }

    fun visibleStickerBottomLayout(visible: Boolean) {
        toOnlyStickerStickerLayoutCustomView.visibleBottomLayout(visible)
    }

    fun hideAllBorderSticker() {
        toOnlyStickerStickerViewLayout.setShowStickerTools(false)
    }

    // The photo is fitted into the full display width and the screen height minus toolbar, bottom
    // bar, status bar and navigation bar. For example, at density 3 a 2000 px screen with
    // heightUse 56 (168 px), heightViewBottom 100 (300 px), a 72 px status bar and no navigation
    // bar leaves 1460 px.
    fun setBitmapOrigin(bmOrigin: Bitmap, showPeople: Boolean,heightUse:Int,heightViewBottom:Float) {
        val mWidth = StickerAppUtils().getDisplayMetrics().widthPixels.toFloat()
        //get size toolbar to adaptive view
        val toolbar = StickerAppUtils().dpToPx(heightUse.toFloat(), context)
        val toolbarBottom = StickerAppUtils().dpToPx(heightViewBottom, context)
        val statusBar = StickerAppUtils().getStatusBarHeight(context)
        val navigationBar = if (StickerAppUtils().hasNavigationBar(context)) StickerAppUtils().getNavigationBarHeight(context) else 0
        val mHeight2 =
            (StickerAppUtils().getScreenSizeIncludeTopBottomBar(context)[1] - toolbar - toolbarBottom - statusBar - navigationBar).toFloat()
        mBitmapOrigin = bmOrigin
        val widthHeight = StickerAppUtils().calculateWidthHeight(mBitmapOrigin, mWidth, mHeight2)
        mWidthScreenBitmap = widthHeight.x
        mHeightScreenBitmap = widthHeight.y
        // The trailing lambda is the canvas's ready callback and wires the panel with the URLs as
        // they are at that moment.
        toOnlyStickerStickerViewLayout.setBitmapOrigin(
            mBitmapOrigin,
            mWidthScreenBitmap,
            mHeightScreenBitmap,
            mWidth.toInt(),
            mHeight2.toInt(),
            showPeople
        ) { initSticker(BASE_URL_STICKER, URL_STICKER_ONLINE) }
    }

    private fun initSticker(stickerCate: String, stickerOnline: String) {
        toOnlyStickerStickerLayoutCustomView.setOnListenerApply(object : OnListenerAddStickerView {
            override fun onClickClose() {
                toOnlyStickerStickerLayoutCustomView.setStateBehavior()
                toOnlyStickerStickerViewLayout.clearStickerView()
                mOnListenerOnlySticker?.onClickClose(mBitmapOrigin)
                toOnlyStickerStickerLayoutCustomView.hideStickerView()
            }

            override fun onClickApply() {
                // Closes the panel state before the result is produced.
                checkBehavior()
                // With stickers, the canvas renders a composite at the original bitmap's width and
                // height from the displayed size and then clears itself. Without stickers, the
                // original bitmap goes back unchanged.
                if (toOnlyStickerStickerViewLayout.hasSticker()) {
                    //get bitmap
                    val bitmap = toOnlyStickerStickerViewLayout.saveViewWidthBitmap(toOnlyStickerStickerViewLayout.mBitmapOrigin,toOnlyStickerStickerViewLayout.mBitmapPeople,mBitmapOrigin.width,mBitmapOrigin.height,mWidthScreenBitmap, mHeightScreenBitmap)

                    toOnlyStickerStickerViewLayout.clearStickerView()
                    mOnListenerOnlySticker?.onClickApply(bitmap)
                } else {
                    mOnListenerOnlySticker?.onClickApply(mBitmapOrigin)
                }
                toOnlyStickerStickerLayoutCustomView.hideStickerView()
            }

            override fun onChooseSticker(bitmap: Bitmap) {
                toOnlyStickerStickerLayoutCustomView.setStateBehavior()
                toOnlyStickerStickerViewLayout.addStickerFromBitmap(bitmap, 255)
            }

            // The type is set before the host is asked to pick, so the path it returns is added as
            // a plain image sticker.
            override fun onClickAddImage() {
                mTypeOfImageOrBody = 2
                mOnListenerOnlySticker?.onPickImage()
            }
            override fun showDialogLock() {
                mOnListenerOnlySticker?.onShowDialogLock()
            }
            // Marks the next picked path as a body cutout, which opens the focus view.
            override fun onClickAddBody() {
                mTypeOfImageOrBody = 1
                mOnListenerOnlySticker?.onPickImage()
            }
        })
        toOnlyStickerStickerLayoutCustomView.createView(stickerCate, stickerOnline)
    }

    fun setStickerImageOrBody(pathImage: String) {
        // Any value other than 1 or 2 ignores the path.
        when (mTypeOfImageOrBody) {
            1 //------> body
            -> toOnlyStickerStickerViewLayout.cutBodyFromPath(pathImage) { bmOrigin, bmCut ->
                showFocusBodyView(bmOrigin, bmCut)
            }
            2 //------> sticker
            -> toOnlyStickerStickerViewLayout.addStickerFromPath(pathImage)
        }
    }

    // Reused by body cutouts from the canvas and by picked images; each call replaces the focus
    // view's listener, so the bitmaps from the latest call are used.
    fun showFocusBodyView(
        bmOrigin: Bitmap,
        bmBody: Bitmap
    ) {
        toOnlyStickerFocusBodyAndSkyView.setTitle(R.string.mg_text_on_focus)
        toOnlyStickerFocusBodyAndSkyView.setBitmapOrigin(bmOrigin, bmBody)
        toOnlyStickerFocusBodyAndSkyView.setListener(object : OnListenerApplySpiralFocus {
            // Cancel shows the panel again; apply only hides the focus view.
            override fun onClickCancel(bitmap: Bitmap?, keyFocus: String) {
                toOnlyStickerStickerLayoutCustomView.visibility = VISIBLE
                toOnlyStickerFocusBodyAndSkyView.visibility = GONE
            }

            override fun onClickApply(bitmap: Bitmap?, keyFocus: String) {
                toOnlyStickerFocusBodyAndSkyView.visibility = GONE
                // The focused bitmap may be null and is passed on as it is, along with the
                // original bitmap.
                toOnlyStickerStickerViewLayout.addStickerBodyFromFocus(bmOrigin,bitmap)
            }
        })
        toOnlyStickerFocusBodyAndSkyView.visibility = VISIBLE
    }

    // Delegates to the canvas without changing the bitmap here.
    fun saveBitmap(bmOut: Bitmap?) {
        toOnlyStickerStickerViewLayout.saveBitmap(bmOut)
    }
}
