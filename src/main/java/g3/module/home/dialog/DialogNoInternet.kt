/*
 * Full-screen notice that cannot be cancelled and has one OK button. init builds the view, but the
 * OK handler is attached only in showPopup, so showPopup must be called or OK does nothing.
 * showPopup returns the same dialog and does not display it; show() is still needed.
 */
package g3.module.home.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import g3.module.home.R
import kotlinx.android.synthetic.main.layout_dialog_no_internet.*

class DialogNoInternet(var activity: Activity) :
    Dialog(activity) {

    // Optional. When it is null, OK only dismisses, because of the safe call.
    private var dialogCheckInternetListener: CheckInternetListener? = null

    init {
        context.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.layout_dialog_no_internet)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    // Calling this again just sets the OK click listener again.
    fun showPopup(): DialogNoInternet {
        listener()
        return this
    }

    private fun listener() {
        mgLayoutOk.setOnClickListener {
            dismiss()
            // The dialog is already dismissed when the callback runs.
            dialogCheckInternetListener?.onClickOK()
        }
    }

    // Can be called before or after showPopup, since the click handler reads the field when OK is
    // tapped.
    fun setDialogVipListener(callback: CheckInternetListener) {
        dialogCheckInternetListener = callback
    }

    interface CheckInternetListener {
        fun onClickOK()
    }

}
