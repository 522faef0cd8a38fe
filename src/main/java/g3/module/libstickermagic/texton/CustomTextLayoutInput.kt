/*
 * Hosts a text entry panel inflated into this layout, with an edit field, a quote button, close
 * and apply buttons, and three alignment buttons. createView attaches the click handlers once,
 * guarded by mIsViewCreated, and on later calls only shows the panel again. Both paths end by
 * clearing the field, restoring center alignment and requesting the soft keyboard. mAlignText is
 * the shared alignment state. The alignment buttons and setTextAndAlign write it, and setAlign
 * shows it as an icon highlight and as the field's gravity. Apply hands it to OnTextFromInput
 * together with the text and its line count.
 */
package g3.module.libstickermagic.texton

import android.app.Activity
import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import com.orhanobut.hawk.Hawk

import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libstickermagic.R
import g3.module.libstickermagic.appinterface.OnClickQuote
import g3.module.libstickermagic.appinterface.OnTextFromInput
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.texton.style.MTAlignText

import kotlinx.android.synthetic.main.mg_text_on_layout_input.view.*

class CustomTextLayoutInput : RelativeLayout {
    // Set on the first createView call so that the listeners below are attached only once per
    // instance.
    var mIsViewCreated = false
    // Holds the current alignment choice; resetTextInput puts it back to CENTER after each show
    // and each successful apply.
    var mAlignText = MTAlignText.CENTER
    var mOnClickQuote: OnClickQuote? = null
    // Both listeners are optional; every call site uses a safe call, so a missing listener just
    // skips that notification.
    var mOnTextFromInput: OnTextFromInput? = null

    // Only attribute-based constructors exist, so the view is meant to be created from XML; the
    // three-argument one inflates the layout as children of this view.
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.mg_text_on_layout_input, this, true)
        // Hawk is initialised on every construction, before any of this view's click handlers can
        // run.
        Hawk.init(context).build()
    }

    fun createView() {
        if (!mIsViewCreated) {
            mIsViewCreated = true
            toLayoutInputRoot.visibility = View.VISIBLE
            mOnTextFromInput?.onShowViewInput()
            // Swallow clicks so they don't reach the views underneath
            toLayoutInputRoot.setOnClickListener {}
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                toInPutLayoutQuote,
                object : OnCustomClickListener {
                    override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                        StickerAppUtils().hideSoftKeyboard(
                            mgTextOnInputEdtInput,
                            context
                        )
                        // The quote button hides the keyboard before handing control to
                        // mOnClickQuote.
                        mOnClickQuote?.onClick()
                    }
                })
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                mgTextOnInPutLayoutClose,
                object : OnCustomClickListener {
                    override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                        StickerAppUtils().hideSoftKeyboard(
                            mgTextOnInputEdtInput,
                            context
                        )
                        // Close hides the panel with GONE, which makes checkViewVisible return
                        // false, and then reports onClose.
                        toLayoutInputRoot.visibility = View.GONE
                        mOnTextFromInput?.onClose()
                    }
                })
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                mgTextOnInputLayoutLeft,
                object : OnCustomClickListener {
                    override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                        mAlignText = MTAlignText.LEFT
                        setAlign()
                    }
                })
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                mgTextOnInputLayoutCenter,
                object : OnCustomClickListener {
                    override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                        mAlignText = MTAlignText.CENTER
                        setAlign()
                    }
                })
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                mgTextOnInputLayoutRight,
                object : OnCustomClickListener {
                    override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                        mAlignText = MTAlignText.RIGHT
                        setAlign()
                    }
                })
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                mgTextOnInPutLayoutApply,
                object : OnCustomClickListener {
                    override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                        val mText: String = mgTextOnInputEdtInput.text.toString()
                        // lineCount comes from the field's current text layout, so it counts
                        // wrapped lines as they are displayed, not only newline characters.
                        val mNumberLine = mgTextOnInputEdtInput.lineCount
                        // Only a zero-length string is rejected; text made only of spaces still
                        // reaches onApply.
                        if (mText.isEmpty()) {
                            // The cast requires the view's context to be an Activity; any other
                            // Context throws ClassCastException here.
                            StickerAppUtils().showToast(context as Activity, R.string.mg_to_text_empty)
                        } else {
                            mOnTextFromInput?.onApply(
                                mText,
                                mNumberLine,
                                mAlignText
                            )
                            StickerAppUtils().hideSoftKeyboard(
                                mgTextOnInputEdtInput,
                                context
                            )
                            // Apply does not hide the panel itself; it only leaves an empty,
                            // centered field behind.
                            resetTextInput()
                        }
                    }
                })
        } else {
            // On later calls the listeners are already attached, so only the visibility, the show
            // callback and the reset are repeated.
            recallInputTextViewWhenInitSuccess()
        }

        // Runs on both branches, so every createView call ends with an empty, centered field and
        // the keyboard requested for it.
        resetTextInput()
        StickerAppUtils().showSoftKeyboard(mgTextOnInputEdtInput, context)
    }

    private fun resetTextInput() {
        mAlignText = MTAlignText.CENTER
        setAlign()
        setText("")
    }


    // All three icons are first set to their unselected image so that only the current choice ends
    // up highlighted. For example, switching from LEFT to RIGHT restores the left icon and selects
    // the right one.
    fun setAlign() {
        mgTextOnInputImgLeft.setImageResource(R.drawable.mg_text_on_input_ic_style_left)
        mgTextOnInputImgCenter.setImageResource(R.drawable.mg_text_on_input_ic_style_center)
        mgTextOnInputImgRight.setImageResource(R.drawable.mg_text_on_input_ic_style_right)
        when (mAlignText) {
            MTAlignText.LEFT -> {
                mgTextOnInputImgLeft.setImageResource(R.drawable.mg_text_on_input_ic_style_left_select)
                mgTextOnInputEdtInput.gravity = Gravity.LEFT
            }
            MTAlignText.CENTER -> {
                mgTextOnInputImgCenter.setImageResource(R.drawable.mg_text_on_input_ic_style_center_select)
                mgTextOnInputEdtInput.gravity = Gravity.CENTER
            }
            MTAlignText.RIGHT -> {
                mgTextOnInputImgRight.setImageResource(R.drawable.mg_text_on_input_ic_style_right_select)
                mgTextOnInputEdtInput.gravity = Gravity.RIGHT
            }
            else -> {}
        }
    }

    // Leaves the listeners untouched and relies on createView having attached them already.
    fun recallInputTextViewWhenInitSuccess() {
        toLayoutInputRoot.visibility = View.VISIBLE
        mOnTextFromInput?.onShowViewInput()
        resetTextInput()
    }

    fun checkViewVisible(): Boolean {
        return toLayoutInputRoot.visibility == View.VISIBLE
    }

    fun hideViewInput() {
        toLayoutInputRoot.visibility = View.GONE
    }

    fun setText(text: String) {
        mgTextOnInputEdtInput.setText(text)
    }

    // Example: ALIGN_OPPOSITE sets mAlignText to RIGHT, highlights the right icon and right-aligns
    // the field.
    fun setTextAndAlign(text: String, align: Layout.Alignment?) {
        mgTextOnInputEdtInput.setText(text)
        // NORMAL maps to LEFT, OPPOSITE to RIGHT, CENTER to CENTER; null maps to RIGHT.
        mAlignText = when (align) {
            null -> MTAlignText.RIGHT
            Layout.Alignment.ALIGN_NORMAL -> MTAlignText.LEFT
            Layout.Alignment.ALIGN_OPPOSITE -> MTAlignText.RIGHT
            else -> MTAlignText.CENTER
        }
        setAlign()
    }

}
