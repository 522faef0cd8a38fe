/*
 * Reusable yes/no/cancel dialog whose texts and button actions are chosen by a state string.
 * Calling containerNotify fills the texts and attaches the click handlers, so it must run before
 * the dialog is shown. For "notify_permission", yes posts PermissionSetting(true) on the EventBus
 * and dismisses. For "notify_exit", yes reports true to the listener and leaves the dialog open.
 * In every state, no posts PermissionSetting(false), reports false, and dismisses, while cancel
 * only dismisses.
 */
package g3.dustscratchfilter.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView

import g3.dustscratchfilter.R
import g3.dustscratchfilter.event.PermissionSetting

import org.greenrobot.eventbus.EventBus

class NotifyDialog(context: Context) : Dialog(context) {
    /**
     * The handlers read this field at click time, so notifyClickListener may be called before or
     * after containerNotify; if it is unset, those calls are skipped.
     */
    private var notifyListener: NotifyListener? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialog)
        setContentView(R.layout.mdsf_dialog_notify)
    }

    /**
     * Returns the same dialog so calls can be chained, as in containerNotify(...).show().
     */
    fun containerNotify(notifyState: String): NotifyDialog {
        checkState(notifyState)
        return this
    }

    private fun checkState(notifyState: String) {
        // Any other state string keeps the layout's own texts but still gets the handlers.
        if (notifyState == "notify_permission") {
            setTitle(
                R.string.permission,
                R.string.title_permission,
                R.string.not_now,
                R.string.try_again,
                R.string.empty
            )
        } else if (notifyState == "notify_exit") {
            setTitle(
                R.string.dialog_exit,
                R.string.dialog_title_save,
                R.string.dialog_no,
                R.string.dialog_yes,
                R.string.cancel
            )
        }
        listener(notifyState)
    }

    /**
     * Each argument is a string resource id; in the permission state the cancel button shows
     * R.string.empty.
     */
    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        findViewById<TextView>(R.id.mdsf_drip_txtTitle).text = context.getString(title)
        findViewById<TextView>(R.id.mdsf_drip_txtMessage).text = context.getString(message)
        findViewById<TextView>(R.id.mdsf_drip_txtNo).text = context.getString(no)
        findViewById<TextView>(R.id.mdsf_drip_txtSaveDialog).text = context.getString(yes)
        findViewById<TextView>(R.id.mdsf_drip_txtCancel).text = context.getString(cancel)
    }

    private fun listener(notifyState: String) {
        findViewById<TextView>(R.id.mdsf_drip_txtSaveDialog).setOnClickListener {
            // An unknown state makes the yes button do nothing.
            when (notifyState) {
                "notify_permission" -> {
                    EventBus.getDefault().post(PermissionSetting(true))
                    dismiss()
                }
                "notify_exit" -> {
                    // The dialog stays open here unless the listener closes it.
                    notifyListener?.dialogClick(true)
                }
            }
        }

        findViewById<TextView>(R.id.mdsf_drip_txtNo).setOnClickListener {
            // This event is posted in the exit state too, not only for permission prompts.
            EventBus.getDefault().post(PermissionSetting(false))
            notifyListener?.dialogClick(false)
            dismiss()
        }

        findViewById<TextView>(R.id.mdsf_drip_txtCancel).setOnClickListener {
            dismiss()
        }
    }

    fun notifyClickListener(m: NotifyListener) {
        notifyListener = m
    }

    interface NotifyListener {
        fun dialogClick(isYes: Boolean)
    }
}
