/*
 * Both public functions feed one private builder with their own message and positive-button label;
 * the title and the cancel label are shared. The dialog is not cancelable, so back and outside
 * taps do nothing and only a button closes it.
 */
package g3.module.permissionutils.utils

import android.app.Activity
import android.app.AlertDialog
import g3.module.permissionutils.R

/**
 * The two permission dialogs: why the app needs the permission (before asking again), and how to
 * turn it on in settings (after it was refused for good). Each answers with exactly one callback.
 */
object PermissionAppUtils {
    /**
     * JvmStatic lets Java call these on the class itself, without INSTANCE.
     */
    @JvmStatic
    fun showDialogAllow(activity: Activity, onAllow: () -> Unit, onCancel: () -> Unit) =
        show(activity, R.string.permission_utils_message_allow, R.string.permission_utils_allow, onAllow, onCancel)

    @JvmStatic
    fun showDialogDenied(activity: Activity, onOpenSetting: () -> Unit, onCancel: () -> Unit) =
        show(activity, R.string.permission_utils_message_denied, R.string.permission_utils_open_setting, onOpenSetting, onCancel)

    /**
     * message and positive are string resource ids.
     */
    private fun show(activity: Activity, message: Int, positive: Int, onPositive: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_utils_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .setNegativeButton(R.string.permission_utils_cancel) { _, _ -> onCancel() }
            .show()
    }
}
