/*
 * A confirmation dialog with a transparent window and no title bar, offering Save, No and Cancel.
 * After building it, containerNotify must be called to fill in the texts and attach the click
 * handlers; it returns the same dialog for chaining. Save and No pass true or false to the
 * NotifyListener and then dismiss, while Cancel only dismisses.
 */
package g3.module.brush.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView

import g3.module.brush.R

class NotifyDialogBrush internal constructor(context: Context) : Dialog(context, R.style.ThemeDialog) {
    private var notifyListener: NotifyListener? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature must run before setContentView, since Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm_save_brush)
    }

    fun containerNotify(): NotifyDialogBrush {
        checkState()
        return this
    }

    private fun checkState() {
        setTitle(R.string.dialog_exit, R.string.dialog_title_save, R.string.dialog_no, R.string.dialog_yes, R.string.cancel)
        listener()
    }

    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        findViewById<TextView>(R.id.txtTitlePortrairRatio).text = getContext().getString(title)
        findViewById<TextView>(R.id.txtMessage).text = getContext().getString(message)
        findViewById<TextView>(R.id.txtNo).text = getContext().getString(no)
        findViewById<TextView>(R.id.txtSaveDialog).text = getContext().getString(yes)
        findViewById<TextView>(R.id.txtCancel).text = getContext().getString(cancel)
    }

    private fun listener() {
        // The listener is read at click time, so notifyClickListener may be called before or after
        // containerNotify; with none set, the buttons only dismiss.
        findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
            notifyListener?.dialogClick(true)
            dismiss()
        }
        findViewById<TextView>(R.id.txtNo).setOnClickListener {
            notifyListener?.dialogClick(false)
            dismiss()
        }
        findViewById<TextView>(R.id.txtCancel).setOnClickListener { dismiss() }
    }

    fun notifyClickListener(m: NotifyListener) {
        notifyListener = m
    }

    interface NotifyListener {
        fun dialogClick(isClickSave: Boolean)
    }
}
