/*
 * An abstract base whose subclasses only fix the message. The shared init builds a title-less
 * window with a transparent background, sets the text and wires OK. DiaLogCutPeople and
 * DiaLogCutHair differ only in their string resource.
 */
package g3.module.dialogmagic

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView

/**
 * A message with one OK button, which closes the dialog and then runs onButtonClick.
 */
abstract class DiaLogNotice(context: Context, message: Int, private val onButtonClick: () -> Unit) :
    Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_magic_notice)
        // message is a string resource id, so setText looks it up, and an unknown id throws when
        // the dialog is built.
        findViewById<TextView>(R.id.dialogMagicTvNotice)!!.setText(message)
        findViewById<View>(R.id.dialogMagicBtnNoticeOk)!!.setOnClickListener {
            // Dismissed first, so onButtonClick runs with this dialog already closing.
            dismiss()
            onButtonClick()
        }
    }
}

/** Shown when no person could be cut out of the photo. */
class DiaLogCutPeople(context: Context, onButtonClick: () -> Unit) :
    DiaLogNotice(context, R.string.dialog_magic_cut_people, onButtonClick)

/** Shown when the hair could not be found; OK leads the user to mark it by hand. */
class DiaLogCutHair(context: Context, onButtonClick: () -> Unit) :
    DiaLogNotice(context, R.string.dialog_magic_cut_hair, onButtonClick)
