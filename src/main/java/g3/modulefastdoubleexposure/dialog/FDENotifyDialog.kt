/*
 * Shows a small message dialog with a title, a message and three text buttons, whose texts and
 * click behaviour depend on a state string. Callers build it, then call containerNotify with
 * "notify_permission" or "notify_exit" to fill the texts and attach the handlers. A NotifyListener
 * may be registered any time before a click, because the handlers read the field when clicked.
 * Permission answers go out on the default EventBus as FDEPermissionSetting events; exit answers
 * go to the listener.
 */
package g3.modulefastdoubleexposure.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView

import g3.modulefastdoubleexposure.R
import g3.modulefastdoubleexposure.event.FDEPermissionSetting

import org.greenrobot.eventbus.EventBus

class FDENotifyDialog(context: Context) : Dialog(context) {
    private var notifyListener: NotifyListener? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.FDEThemeDialog)
        setContentView(R.layout.fde_dialog_notify)
    }

    /**
     * Returns the dialog itself so calls can be chained.
     */
    fun containerNotify(notifyState: String): FDENotifyDialog {
        checkState(notifyState)
        return this
    }


    private fun checkState(notifyState: String) {
        when (notifyState) {
            "notify_permission" -> {
                setTitle(
                    R.string.fde_permission,
                    R.string.fde_title_permission,
                    R.string.fde_not_now,
                    R.string.fde_try_again,
                    R.string.fde_empty
                )
            }
            "notify_exit" -> {
                setTitle(
                    R.string.fde_dialog_exit,
                    R.string.fde_dialog_title_save,
                    R.string.fde_dialog_no,
                    R.string.fde_dialog_yes,
                    R.string.fde_cancel
                )
            }
        }
        // Handlers are attached for every state string, including unknown ones, for which the
        // layout's texts stay unchanged.
        listener(notifyState)
    }

    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        findViewById<TextView>(R.id.fde_drip_txtTitle).text = context.getString(title)
        findViewById<TextView>(R.id.fde_drip_txtMessage).text = context.getString(message)
        findViewById<TextView>(R.id.fde_drip_txtNo).text = context.getString(no)
        findViewById<TextView>(R.id.fde_drip_txtSaveDialog).text = context.getString(yes)
        findViewById<TextView>(R.id.fde_drip_txtCancel).text = context.getString(cancel)
    }

    private fun listener(notifyState: String) {
        // In the exit state, confirm only reports true and leaves the dialog open. In the
        // permission state, it posts true and closes.
        findViewById<TextView>(R.id.fde_drip_txtSaveDialog).setOnClickListener {
            when (notifyState) {
                "notify_permission" -> {
                    EventBus.getDefault().post(FDEPermissionSetting(true))
                    dismiss()
                }
                "notify_exit" -> {
                    notifyListener?.dialogClick(true)
                }
            }
        }

        findViewById<TextView>(R.id.fde_drip_txtNo).setOnClickListener {
            // This runs the same for every state: it posts FDEPermissionSetting(false), reports
            // false to any listener, then dismisses.
            EventBus.getDefault().post(FDEPermissionSetting(false))
            notifyListener?.dialogClick(false)
            dismiss()
        }

        // Cancel only dismisses; it neither posts an event nor calls the listener.
        findViewById<TextView>(R.id.fde_drip_txtCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Replaces any earlier listener. With none set, the exit-state confirm and no clicks reach no
     * listener.
     */
    fun notifyClickListener(m: NotifyListener) {
        notifyListener = m
    }

    interface NotifyListener {
        fun dialogClick(pos: Boolean)
    }
}
