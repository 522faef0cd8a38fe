/*
 * The context is not used: the snackbar finds its parent from the view, and isLong picks the long
 * or short duration.
 */
package g3.module.cartoonmodule.dialog

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message in a snackbar at the bottom of the given view.
 */
class CartoonSnackDialog {
    fun showSnack(context: Context, view: View, message: String, isLong: Boolean) {
        Snackbar.make(view, message, if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }
}
