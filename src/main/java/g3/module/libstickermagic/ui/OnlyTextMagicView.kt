/*
 * Overlays editable text stickers on a bitmap and hands the finished image back to a caller. It
 * inflates a root layout holding a sticker canvas (toOnlyTextStickerViewLayout) and a text-styling
 * panel (toOnlyTextCustomLayoutTextOn), then wires them in both directions: the panel adds or
 * updates stickers on the canvas, and icon taps on the canvas reopen or reset the panel. The
 * expected call order is setUrl, then createView, then setBitmapOrigin. The canvas's callback from
 * setBitmapOrigin runs initText, which reads the URL fields and installs every listener. The sizes
 * computed in setBitmapOrigin are kept in fields and used again when the tick button renders the
 * output.
 */
package g3.module.libstickermagic.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import g3.magic.module.stickerview.customview.sticker.Sticker
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.module.libstickermagic.R
import g3.module.libstickermagic.appinterface.OnAddTextToScreen
import g3.module.libstickermagic.appinterface.OnListenerBottomCustomText
import g3.module.libstickermagic.appinterface.OnListenerIconTool
import g3.module.libstickermagic.appinterface.OnListenerOnlySticker
import g3.module.libstickermagic.appinterface.OnTextFromInput
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.apputils.StickerConstant
import g3.module.libstickermagic.texton.CustomTextLayoutOnlyTextOn
import g3.module.libstickermagic.texton.style.MTAlignText
import kotlinx.android.synthetic.main.mg_only_text_magic_view_root.view.*

class OnlyTextMagicView : RelativeLayout {
    // Assigned only in setBitmapOrigin; the tick and close handlers read it, and they are only
    // installed after that assignment.
    lateinit var mBitmapOrigin: Bitmap
    // Displayed size returned by calculateWidthHeight; onClickTick passes it with the original
    // width and height so stickers placed on screen can be mapped onto the full-size bitmap.
    var mHeightScreenBitmap: Int = 0
    var mWidthScreenBitmap: Int = 0
    // Makes only the first createView call do the setup; later calls only make the root visible
    // again.
    var mIsViewCreated: Boolean = false

    // Receives the result bitmap and lock-dialog requests; while it is null, those events are
    // dropped through the safe calls.
    var mOnListenerOnlySticker: OnListenerOnlySticker? = null

    // These six URL fields start empty and are read only in initText, so setUrl must run before
    // the canvas callback fires.
    var BASE_QUOTE: String = ""
    var URL_QUOTE_ONLINE: String = ""

    var BASE_URL_FONT: String = ""
    var URL_FONT_ONLINE: String = ""

    var BASE_URL_FONT_ZIP: String = ""
    var URL_FONT_ONLINE_ZIP: String = ""

    // Delegates with defStyleAttr 0, so both constructors inflate the same layout.
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, defStyleAttr = 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the inflated children belong to this view and the synthetic
        // toOnlyText... accessors resolve against them.
        LayoutInflater.from(context)
            .inflate(
                R.layout.mg_only_text_magic_view_root,
                this,
                true
            )
    }

    fun createView() {
        if (!mIsViewCreated) {
            mIsViewCreated = true
            toOnlyTextLayoutRoot.visibility = View.VISIBLE
            // Tapping the bare root area hides the tool borders of all stickers.
            toOnlyTextLayoutRoot.setOnClickListener { hideAllBorderSticker() }
        } else {
            //So update UI
            recallOnlyTextMagicViewWhenInitSuccess()
        }
    }

    fun checkVisible(): Boolean {
        return toOnlyTextCustomLayoutTextOn.onlyTextCheckViewVisible()
    }

    fun recallOnlyTextMagicViewWhenInitSuccess() {
        toOnlyTextLayoutRoot.visibility = View.VISIBLE
    }

    fun hideOnlyTextMagicView() {
        toOnlyTextLayoutRoot.visibility = View.GONE
    }

    fun updateItem() {
        toOnlyTextCustomLayoutTextOn.updateItem()
    }

    // Writes a global flag in StickerConstant, not per-view state, then refreshes items so their
    // lock state redraws.
    fun updateIsVideo(mIsVideo: Boolean) {
        StickerConstant.isUnLockAds = mIsVideo;
        updateItem()
    }

    // Same pattern as updateIsVideo, but for the premium flag.
    fun updateBuyVip(mIsBuyVip: Boolean) {
        StickerConstant.isPremium = mIsBuyVip;
        updateItem()
    }

    fun visibleTextBottomLayout(visible: Boolean) {
        toOnlyTextCustomLayoutTextOn.visibleLayoutBottom(visible)
    }

    fun hideAllBorderSticker() {
        toOnlyTextStickerViewLayout.setShowStickerTools(false)
    }

    fun setBitmapOrigin(
        bmOrigin: Bitmap,
        showPeople: Boolean,
        heightUse: Int,
        heightViewBottom: Float
    ) {
        // Works out the image area in pixels. For example, a 2000 px screen with heightUse 56 dp
        // and heightViewBottom 100 dp at 3x density, a 72 px status bar and a 126 px navigation
        // bar leaves 2000 − 168 − 300 − 72 − 126 = 1334 px.
        val mWidthScreen = StickerAppUtils().getDisplayMetrics().widthPixels
        val mHeightUsePx = StickerAppUtils().dpToPx(
            heightUse.toFloat(),
            context
        )
        val mHeightViewBottomPx = StickerAppUtils().dpToPx(
            heightViewBottom,
            context
        )
        val mStatusBarHeight = StickerAppUtils().getStatusBarHeight(
            context
        )
        // The navigation bar height is subtracted only when hasNavigationBar reports one;
        // otherwise it counts as 0.
        val mNavigationBarHeight =
            if (StickerAppUtils().hasNavigationBar(
                    context
                )
            ) StickerAppUtils().getNavigationBarHeight(
                context
            ) else 0
        // Height left for the image once the bars and the surrounding views are taken off
        val mHeightCurrent =
            StickerAppUtils().getScreenSizeIncludeTopBottomBar(
                context
            )[1] - mHeightUsePx - mHeightViewBottomPx - mStatusBarHeight - mNavigationBarHeight

        mBitmapOrigin = bmOrigin
        // Fits the bitmap into the screen width and the remaining height; the result becomes the
        // displayed width and height.
        val point: Point =
            StickerAppUtils().calculateWidthHeight(
                mBitmapOrigin,
                mWidthScreen.toFloat(),
                mHeightCurrent
            )
        mWidthScreenBitmap = point.x
        mHeightScreenBitmap = point.y

        toOnlyTextStickerViewLayout.setBitmapOrigin(
            mBitmapOrigin,
            mWidthScreenBitmap,
            mHeightScreenBitmap,
            mWidthScreen,
            mHeightCurrent.toInt(),
            showPeople
        ) {
            // The text panel is set up only once the canvas has taken the bitmap, inside its
            // completion callback.
            initText()
        }
    }


    fun saveBitmap(bmOut: Bitmap?) {
        toOnlyTextStickerViewLayout.saveBitmap(bmOut)
    }

    // Each run replaces the listeners on both layouts, so a second setBitmapOrigin rewires them
    // instead of adding to them.
    private fun initText() {
        toOnlyTextCustomLayoutTextOn.run {
            this.visibility = View.VISIBLE

            setUrl(BASE_QUOTE, URL_QUOTE_ONLINE)
            setUrlFont(BASE_URL_FONT, URL_FONT_ONLINE, BASE_URL_FONT_ZIP, URL_FONT_ONLINE_ZIP)
            mOnTextFromInput = object : OnTextFromInput {
                override fun onShowViewInput() {
                }

                override fun onApply(
                    text: String,
                    lineCount: Int,
                    mAlignText: MTAlignText
                ) {
                }

                override fun onClose() {
                    // Closing text input goes back to the styling panel instead of leaving the
                    // screen.
                    this@OnlyTextMagicView.toOnlyTextCustomLayoutTextOn.showCustomText()
                }

            }
            mOnAddTextToScreen = object : OnAddTextToScreen {
                // Stickers built in the panel are placed on the canvas, and edits from the panel
                // replace the existing sticker.
                override fun onAdd(sticker: TextSticker) {
                    this@OnlyTextMagicView.toOnlyTextStickerViewLayout.addSticker(sticker)
                }

                override fun onUpdate(sticker: TextSticker) {
                    this@OnlyTextMagicView.toOnlyTextStickerViewLayout.updateTextSticker(sticker)
                }

            }
            mOnListenerBottomCustomText = object : OnListenerBottomCustomText {
                override fun onClickClose() {
                    // Close discards all stickers and returns the untouched original bitmap.
                    this@OnlyTextMagicView.toOnlyTextStickerViewLayout.clearStickerView()
                    mOnListenerOnlySticker?.onClickClose(mBitmapOrigin)
                }

                override fun onClickTick() {

                    // With no stickers, the original is returned as it is and no render is done.
                    if (this@OnlyTextMagicView.toOnlyTextStickerViewLayout.hasSticker()) {
                        val bmOut: Bitmap = this@OnlyTextMagicView.toOnlyTextStickerViewLayout.saveViewWidthBitmap(
                            this@OnlyTextMagicView.toOnlyTextStickerViewLayout.mBitmapOrigin,
                            this@OnlyTextMagicView.toOnlyTextStickerViewLayout.mBitmapPeople,
                            mBitmapOrigin.width,
                            mBitmapOrigin.height,
                            mWidthScreenBitmap,
                            mHeightScreenBitmap
                        )

                        // Clears the canvas after rendering so its stickers are not carried into
                        // the next session.
                        this@OnlyTextMagicView.toOnlyTextStickerViewLayout.clearStickerView()
                        mOnListenerOnlySticker?.onClickApply(bmOut)

                    } else {
                        mOnListenerOnlySticker?.onClickApply(mBitmapOrigin)
                    }
                }

                override fun onShowDialogVip() {
                    mOnListenerOnlySticker?.onShowDialogLock()
                }

            }
        }

        // Wires the reverse direction, from sticker icons on the canvas back to the text panel.
        toOnlyTextStickerViewLayout.mOnListenerIconTool = object : OnListenerIconTool {
            override fun onEdit(sticker: TextSticker) {
                toOnlyTextCustomLayoutTextOn.initViewForUpdateText(sticker)
            }

            override fun onDelete(sticker: Sticker) {
                toOnlyTextCustomLayoutTextOn.run {
                    // Dropping the current sticker and resetting the text data keeps the panel
                    // from editing a sticker that was deleted.
                    this.mCurrentSticker = null
                    this.resetMTTextData()
                }
            }

            override fun onChoose(sticker: Sticker) {
                // Only text stickers open the panel; other sticker types are ignored.
                if (sticker is TextSticker) {
                    toOnlyTextCustomLayoutTextOn.run {
                        this.currentTextSticker = sticker
                        this.showCustomText()
                    }
                }
            }

        }

        // Runs after every listener has been assigned.
        toOnlyTextCustomLayoutTextOn.createView()

    }


    // Only stores the values; they take effect in the next initText, not in a panel that is
    // already set up.
    fun setUrl(
        BASE_QUOTE: String,
        URL_QUOTE_ONLINE: String,
        BASE_URL_FONT: String,
        URL_FONT_ONLINE: String,
        BASE_URL_FONT_ZIP: String,
        URL_FONT_ONLINE_ZIP: String
    ) {
        this.BASE_QUOTE = BASE_QUOTE
        this.URL_QUOTE_ONLINE = URL_QUOTE_ONLINE

        this.BASE_URL_FONT = BASE_URL_FONT
        this.URL_FONT_ONLINE = URL_FONT_ONLINE

        this.BASE_URL_FONT_ZIP = BASE_URL_FONT_ZIP
        this.URL_FONT_ONLINE_ZIP = URL_FONT_ONLINE_ZIP
    }
}
