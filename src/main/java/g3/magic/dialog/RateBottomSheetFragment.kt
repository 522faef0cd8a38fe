/*
 * Shows a bottom sheet that asks the user to rate the app, with a rate button and a not-now
 * button. Tapping rate closes the sheet, calls UtilLib's showDetailApp with this app's package
 * name, and then notifies the listener set through setCallbackSave. Tapping not now only closes
 * the sheet.
 */
package g3.magic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import g3.magic.R

import mylibsutil.util.UtilLib

class RateBottomSheetFragment: BottomSheetDialogFragment() {

    /**
     * Null until setCallbackSave runs. With no listener, the rate button still dismisses the sheet
     * and calls showDetailApp, and nothing else is told.
     */
    private var callback: BottomSheetListener? = null

    interface BottomSheetListener {
        fun onRate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_rate_app, container, false)
    }

    /**
     * Click handlers are wired here, after onCreateView, because requireView throws while no view
     * exists yet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listener()
    }

    private fun listener() {
        requireView().findViewById<TextView>(R.id.text_button_rate).setOnClickListener {
            dismiss()
            UtilLib.getInstance().showDetailApp(context, context?.packageName)
            callback?.onRate()
        }

        requireView().findViewById<TextView>(R.id.text_button_not_now).setOnClickListener {
            dismiss()
        }
    }

    fun setCallbackSave(callback: BottomSheetListener) {
        this.callback = callback
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

}
