/*
 * A full-screen dialog on a transparent background that shows the progress layout. showDialog only
 * returns this, so the caller still has to call show() to display it.
 */
package g3.magic.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import g3.magic.R

class DialogProgress(context: Context) : Dialog(context) {

    init {
        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.AppBaseTheme)
        getWindow()?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.dialog_progress)
        // Setting MATCH_PARENT after setContentView makes the window cover the whole screen
        // instead of wrapping the layout.
        getWindow()!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

    }

    fun showDialog(): DialogProgress {
        return this
    }

}
