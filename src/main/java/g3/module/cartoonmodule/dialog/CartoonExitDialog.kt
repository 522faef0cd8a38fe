/*
 * The caller is responsible for showing and dismissing the returned dialog. OK finishes the screen
 * only when the context is an Activity; with any other context, OK just closes the dialog.
 */
package g3.module.cartoonmodule.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import g3.module.cartoonmodule.R

/**
 * Builds (without showing) the dialog that asks whether to leave the style screen; OK finishes
 * the activity, Cancel keeps it.
 */
class CartoonExitDialog {
    fun exitDialog(context: Context): Dialog {
        return AlertDialog.Builder(context)
            .setMessage(R.string.cartoon_exit_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> (context as? Activity)?.finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
