/*
 * A bottom sheet with three buttons. Cancel only dismisses, while No and Save call saveImage with
 * false or true and leave the sheet open for the caller to close.
 */
package g3.magic.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import g3.magic.R

class BottomSheetDialog(
    context: Context,

    private val saveImage: (isSave: Boolean) -> Unit
) : com.google.android.material.bottomsheet.BottomSheetDialog(context) {
    init {

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_back_photo)
    }

    /**
     * Wires the buttons and returns this for chaining. The buttons do nothing until this is
     * called, and each !! throws if the layout lacks that id.
     */
    fun containerNotify(): BottomSheetDialog {
        listener()
        return this
    }


    private fun listener() {
        findViewById<TextView>(R.id.txtCancel)!!.setOnClickListener {
            this.dismiss()
        }

        findViewById<TextView>(R.id.txtNo)!!.setOnClickListener {
            saveImage(false)
        }

        findViewById<TextView>(R.id.txtSaveDialog)!!.setOnClickListener {
            saveImage(true)
        }
    }

}
