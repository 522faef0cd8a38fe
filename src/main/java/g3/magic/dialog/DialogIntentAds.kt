/*
 * A transparent, untitled dialog that shows the confirm-save layout. containerDialogAds only
 * returns this, for chaining.
 */
package g3.magic.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import g3.magic.R

class DialogIntentAds(context: Context) : Dialog(context) {

    init {
        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature must run before setContentView, which is why the content is set
        // last.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialog)
        setContentView(R.layout.dialog_confirm_save_brush)
    }

    fun containerDialogAds(): DialogIntentAds {
        return this
    }

}
