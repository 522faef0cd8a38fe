/*
 * Builds a full-screen confirmation dialog with two buttons, each running a lambda supplied by the
 * caller and then closing the dialog. All setup runs in init, so once the dialog is constructed
 * the caller only needs show(). Because it cannot be cancelled, the two buttons are the only way
 * to close it.
 */
package g3.module.home.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import g3.module.home.R
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import kotlinx.android.synthetic.main.layout_dialog_back_save.*

class DialogBackSave(
    activity: Activity,
    val onCancel: () -> Unit,
    var onTickYes: () -> Unit
) :
    Dialog(activity) {
    // requestWindowFeature must come before setContentView, or Android throws. setLayout comes
    // after so the window fills the screen, and the transparent background lets the layout's own
    // shapes show.
    init {
        context.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.layout_dialog_back_save)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Must run after setContentView, since the synthetic view properties are looked up in the
        // content view.
        listener()
    }


    private fun listener() {
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            mgLayoutNoExitSave,
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    // The callback runs before dismiss, so it executes while the dialog is still
                    // showing.
                    onCancel()
                    dismiss()
                }

            })

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            mgLayoutExitSave,
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    onTickYes()
                    dismiss()
                }

            })
    }


}
