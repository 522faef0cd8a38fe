/*
 * Builds a custom dialog through a fluent builder: with(context) returns a Builder whose setters
 * store the message, button text, icon and listener, and build() inflates the layout and applies
 * them. The icon and the dialog window are sized as fractions of the Screen dimensions. One
 * callback, onBtnNegativeClick, fires both on the button press and on a dismissal that the press
 * did not cause. A local flag shared by the two listeners keeps those cases apart.
 */
package g3.module.backgroundchanger.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.g3.basemvp.utils.Screen

import g3.module.backgroundchanger.R

object MagicDialogUtils {
    const val TAG = "MagicDialogUtils"
    fun with(context: Context): Builder {
        return Builder(context)
    }

    class Builder(context: Context) {
        private val context: Context?
        private var listenner: IMagicDialogCallback? = null
        private var message: String = ""
        private var btnNeagiteContent: String = ""
        private var icon = 0
        fun setListener(listenner: IMagicDialogCallback?): Builder {
            this.listenner = listenner
            return this
        }

        /**
         * Reads the stored fields only when called, so setter calls made afterwards do not change
         * a dialog that is already built.
         */
        fun build(): Dialog? {
            if (context != null) {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.dialog_magic_layout, null)
                val alert = Dialog(context)
                alert.setContentView(view)
                val tvMessageDialogMagic = alert.findViewById<TextView>(R.id.tvMessageDialogMagic)
                val ivIconDialogMagic = alert.findViewById<ImageView>(R.id.ivIconDialogMagic)
                val btnOk = alert.findViewById<TextView>(R.id.ivBtnOk)
                tvMessageDialogMagic.text = message
                btnOk.text = btnNeagiteContent
                // An icon value of 0 leaves whatever image the layout defines.
                if (icon != 0) ivIconDialogMagic.setImageResource(icon)
                changeSizeView(ivIconDialogMagic)
                var clicked = false
                // Pressing the button does not dismiss the dialog; the listener decides whether to
                // close it.
                btnOk.setOnClickListener { v: View? ->
                    clicked = true
                    listenner?.onBtnNegativeClick(alert)
                }
                changeSizeDialog(alert)
                // Dismissal reports through the same callback as the button; a dismissal that
                // follows a button press is not reported again.
                alert.setOnDismissListener { v: DialogInterface? ->
                    if (clicked) clicked = false else listenner?.onBtnNegativeClick(alert)
                }
                if (alert.window != null) {
                    alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                return alert
            }
            return null
        }

        fun setMessage(s: String): Builder {
            this.message = s
            return this
        }

        fun setNegativeContent(s: String): Builder {
            btnNeagiteContent = s
            return this
        }

        fun setIcon(icon: Int): Builder {
            this.icon = icon
            return this
        }

        init {
            this.context = context
        }
    }

    private fun changeSizeDialog(dialog: Dialog) {
        // The multiplication runs before the division to limit integer truncation: a 1080 by 1920
        // screen gives a 780 by 750 pixel window.
        val wDg: Int = Screen.width * 260 / 360
        val hDg: Int = Screen.height * 250 / 640
        if (dialog.window != null) {
            var window: Window? = dialog.window
            window!!.setLayout(wDg, hDg)
        }
    }

    private fun changeSizeView(view: View) {
        // A 1080-wide screen gives 1080*260/360/4 = 195, applied to both sides for a square icon;
        // the view's layoutParams must already exist from inflation.
        val wImg = Screen.width * 260 / 360 / 4
        view.layoutParams.width = wImg
        view.layoutParams.height = wImg
    }

    interface IMagicDialogCallback {
        fun onBtnNegativeClick(dialog: Dialog?)
    }
}
