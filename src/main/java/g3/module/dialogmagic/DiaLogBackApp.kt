/*
 * Builds its title-less window with a transparent background in init, so the caller only
 * constructs and shows it.
 */
package g3.module.dialogmagic

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

/**
 * Asks the user to confirm leaving the screen (edits are lost). "Leave" closes the dialog and
 * answers true; "Stay" only closes it, without an answer.
 */
class DiaLogBackApp(context: Context, private val onResult: (Boolean) -> Unit) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_magic_back_app)
        // Stay never calls onResult, so the callback only ever receives true; the !! makes
        // construction throw if the layout lacks either button id.
        findViewById<View>(R.id.dialogMagicBtnBackStay)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.dialogMagicBtnBackLeave)!!.setOnClickListener {
            // The dialog is dismissed before onResult runs, so the callback finds it already
            // closing.
            dismiss()
            onResult(true)
        }
    }
}
