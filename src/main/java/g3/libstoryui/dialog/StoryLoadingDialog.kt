/*
 * Builds a full-screen, untitled dialog that shows the loading layout over a transparent window
 * background. Because it is not cancelable, back presses and outside taps do not close it. The
 * caller must show and dismiss it.
 */
package g3.libstoryui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Window

import g3.modulestory.R

class StoryLoadingDialog {

    fun loadingDialog(activity: Activity): Dialog {
        val dialog = Dialog(activity ,
                    android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.story_loading)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        return dialog
    }
}
