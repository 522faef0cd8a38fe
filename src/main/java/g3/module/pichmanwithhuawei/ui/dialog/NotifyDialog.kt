/*
 * Shows a title-less dialog whose texts and button actions depend on a state string, either the
 * permission state or the exit state from ConstantHuawei. A caller constructs it, calls
 * containerNotify with the state to fill the labels and attach click handlers, and may register a
 * NotifyListener. The handlers read the listener field only when a button is clicked, so
 * registering it before or after containerNotify both work. Results leave the dialog in two ways:
 * PermissionSetting events posted on the default EventBus, and dialogClick callbacks.
 */
package g3.module.pichmanwithhuawei.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import g3.module.pichmanwithhuawei.data.event.PermissionSetting
import g3.module.pichmanwithhuawei.util.ConstantHuawei
import g3.module.pichmanwithhuawei.R
import org.greenrobot.eventbus.EventBus

class NotifyDialog(context: Context) : Dialog(context) {
    private var notifyListener: NotifyListener? = null


    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialog)
        // Inflating here lets the findViewById calls in setTitle and listener find their views.
        setContentView(R.layout.dialog_notify)

    }

    /**
     * Returns this so the call can be chained, as in
     * NotifyDialog(ctx).containerNotify(ConstantHuawei.N_PERMISSION).show().
     */
    fun containerNotify(notifyState: String): NotifyDialog {
        checkState(notifyState)
        return this
    }

    /**
     * A state that matches neither constant keeps the layout's own texts, but listener still
     * attaches the button handlers.
     */
    private fun checkState(notifyState: String) {
        if (notifyState == ConstantHuawei.N_PERMISSION) {
            setTitle(
                R.string.permission,
                R.string.title_permission,
                R.string.not_now,
                R.string.try_again,
                R.string.empty
            )

        } else if (notifyState == ConstantHuawei.N_EXIT_ERASE) {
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

    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        val txtMessage = findViewById<TextView>(R.id.txtMessage)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        val txtNo = findViewById<TextView>(R.id.txtNo)
        val txtYes = findViewById<TextView>(R.id.txtSaveDialog)
        val txtCancel = findViewById<TextView>(R.id.txtCancel)

        txtTitle.text = context.getString(title)
        txtMessage.text = context.getString(message)

        txtNo.text = context.getString(no)
        txtYes.text = context.getString(yes)
        txtCancel.text = context.getString(cancel)

    }

    private fun listener(notifyState: String) {

        val txtNo = findViewById<TextView>(R.id.txtNo)
        val txtYes = findViewById<TextView>(R.id.txtSaveDialog)
        val txtCancel = findViewById<TextView>(R.id.txtCancel)

        // In the exit state this only reports true and leaves the dialog open. In any other state
        // the button does nothing.
        txtYes.setOnClickListener {
            if (notifyState == ConstantHuawei.N_PERMISSION) {
                EventBus.getDefault().post(PermissionSetting(true))
                dismiss()
            } else if (notifyState == ConstantHuawei.N_EXIT_ERASE) {
                notifyListener?.dialogClick(true)
            }
        }

        // For the exit state it reports false to the listener; otherwise it posts
        // PermissionSetting(false) and reports true to the listener.
        txtNo.setOnClickListener {
            if (notifyState == ConstantHuawei.N_EXIT_ERASE) {
                notifyListener?.dialogClick(false)
            } else {
                EventBus.getDefault().post(PermissionSetting(false))
                notifyListener?.dialogClick(true)
            }

            dismiss()
        }

        // Cancel closes the dialog without posting an event or calling the listener.
        txtCancel.setOnClickListener {
            dismiss()
        }
    }


    fun notifyClickListener(m: NotifyListener) {
        this.notifyListener = m
    }

    interface NotifyListener {
        /**
         * confirmed is true for yes in the exit state and for no in any other state. It is false
         * only for no in the exit state.
         */
        fun dialogClick(confirmed: Boolean)
    }
}
