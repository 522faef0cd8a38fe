/*
 * Full-screen dialog, not cancellable, for choosing between the language codes "en" and "vi".
 * Tapping a row updates mLanguage and both radio buttons by hand, which keeps exactly one checked.
 * The choice reaches the caller only through onTick when the tick is pressed. Closing instead
 * calls onCancel with nothing, and any row tapped before that is dropped.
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
import kotlinx.android.synthetic.main.layout_dialog_language.*
import java.util.Locale

class DialogLanguage(
    activity: Activity,
    val onCancel: () -> Unit,
    var onTick: (mLanguage: String) -> Unit
) :
    Dialog(activity) {

    /**
     * Kept only by setDialogLanguageListener; no click handler here reads it.
     */
    private var dialogLanguageListener: LanguageListener? = null
    /**
     * Starts as "en" or "vi" according to the device language; picking a row changes only this
     * field until the tick is pressed.
     */
    private var mLanguage = Locale.getDefault().language

    init {
        context.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.layout_dialog_language)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Any default language other than "en" falls to "vi". For example, a device set to "fr"
        // opens with the Vietnamese row checked, so onTick can only ever receive "en" or "vi".
        when (mLanguage) {
            "en" -> mgRadioBottomEnglish.isChecked = true
            else -> {
                mLanguage = "vi"
                mgRadioBottomVietNam.isChecked = true
            }
        }
        setListenerClick(activity)
    }


    /**
     * Uses the scale-touch helper for close and tick, and plain click listeners for the two
     * language rows.
     */
    private fun setListenerClick(activity: Activity) {
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            mgLayoutCloseLanguage,
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {

                    // Dismisses before onCancel, and mLanguage is not passed on.
                    dismiss()
                    onCancel()

                }
            })

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
            mgLayoutTickLanguage,
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    // Sends whichever code the last row tap or the init default left in mLanguage,
                    // then closes.
                    onTick(mLanguage)
                    dismiss()

                }

            })

        // Both radios are set every time, so mLanguage and the checked radio stay in step.
        mgLayoutLanguageViewNam.setOnClickListener {
            mLanguage = "vi"
            mgRadioBottomVietNam.isChecked = true
            mgRadioBottomEnglish.isChecked = false

        }

        mgLayoutLanguageEnglish.setOnClickListener {
            mLanguage = "en"
            mgRadioBottomEnglish.isChecked = true
            mgRadioBottomVietNam.isChecked = false
        }

    }


    fun setDialogLanguageListener(callback: LanguageListener) {
        dialogLanguageListener = callback
    }

    interface LanguageListener {
        fun onClickOK()
    }

}
