/*
 * Full-screen delete confirmation that cannot be cancelled, with two buttons that each play a
 * short scale animation, close the dialog and run a caller-supplied lambda. All wiring happens in
 * init, so show() is the only call needed.
 */
package g3.module.home.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import com.github.florent37.viewanimator.ViewAnimator
import g3.module.home.R
import kotlinx.android.synthetic.main.layout_dialog_delete_image.*

class DialogDeleteImage(
    activity: Activity,
    val onCancel: () -> Unit,
    var onTickOk: () -> Unit
) :
    Dialog(activity) {
    init {
        context.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.layout_dialog_delete_image)
        this.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setListenerClick(activity)

    }


    // The animation starts on the same click that closes the dialog: the view scales from 0.8 to 1
    // over 100 ms.
    private fun setListenerClick(activity: Activity) {
        mgLayoutCancelDelete.setOnClickListener {
            ViewAnimator.animate(mgLayoutCancelDelete).scale(0.8f, 1f).duration(100).start()
            // Cancel dismisses first and then calls onCancel; confirm runs onTickOk first and then
            // dismisses, so onTickOk sees the dialog still open.
            dismiss()
            onCancel()
        }
        mgLayoutYesDelete.setOnClickListener {
            ViewAnimator.animate(mgLayoutYesDelete).scale(0.8f, 1f).duration(100).start()
            onTickOk()
            dismiss()
        }

    }

}
