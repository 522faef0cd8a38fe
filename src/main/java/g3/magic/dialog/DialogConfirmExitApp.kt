/*
 * An exit-confirmation bottom sheet that can host an ad view supplied by the caller. Once laid
 * out, the sheet forces itself fully expanded. After the activity is created it wires the Yes and
 * No taps, then reports readiness through onDiaLogInit. Yes dismisses and calls onFinish. Any
 * dismissal detaches a hosted ad and hands it back through onViewAds. setCallbackExit must be
 * called before these events can reach anyone.
 */
package g3.magic.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import g3.magic.R
import mylibsutil.util.UtilLib

class DialogConfirmExitApp : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    private var callback: DialogConfirmExitListener? = null
    private var viewAds: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_confirm_exit_menu, container, false)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listener()
        // Readiness is signalled only after the taps are wired and the view exists, so a caller
        // that responds with showAds finds the container in place.
        callback?.onDiaLogInit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every global layout pass, so the sheet is re-expanded whenever its layout
        // changes. A peek height of 0 leaves no visible strip if it collapses.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as com.google.android.material.bottomsheet.BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }
    }


    private fun listener() {
        this.isCancelable = true
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(
            requireView().findViewById<TextView>(R.id.txtYes)
        ) { _, _ ->
            this.dismiss()
            callback?.onFinish()
        }

        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(
            requireView().findViewById<TextView>(R.id.txtNo)
        ) { _, _ ->
            viewAds?.let { view ->


                requireView().findViewById<LinearLayout>(R.id.layoutAdsExit)
                    ?.removeAllViews()

                callback?.onViewAds(view)
                // Clearing the field after handing the ad back stops onDismiss, which the dismiss
                // below triggers, from returning the same ad a second time.
                viewAds = null

            }

            this.dismiss()

        }

    }

    fun setCallbackExit(dialogConfirmExitListener: DialogConfirmExitListener) {
        this.callback = dialogConfirmExitListener

    }


    /**
     * The fragment's view must already exist, or requireView throws. The ad view must not have
     * another parent, or addView throws.
     */
    fun showAds(viewAds: View) {
        this.viewAds = viewAds

        requireView().findViewById<LinearLayout>(R.id.layoutAdsExit)!!.addView(viewAds)

    }

    /**
     * Dismissing by any path also detaches and returns the ad, unless the "No" path has already
     * returned it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewAds?.let { view ->
            val layout = requireView().findViewById<LinearLayout>(R.id.layoutAdsExit)
            layout?.removeAllViews()

            callback?.onViewAds(view)
            Log.d("LOCVP", "vonDismiss")
        }

    }


    interface DialogConfirmExitListener {
        fun onFinish()
        fun onViewAds(view: View)
        fun onDiaLogInit()
    }
}
