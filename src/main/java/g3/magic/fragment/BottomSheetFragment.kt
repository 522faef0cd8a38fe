/*
 * Shows a bottom sheet that asks whether to save the image before going back, and can host an ad
 * view supplied by the caller. Once the sheet's view exists, onActivityCreated calls onDiaLogInit,
 * which is the point where the caller can add the ad to llAdsBack through showAds, and then wires
 * the buttons. Save and no report the choice through onBackSaveImage before dismissing. On every
 * close path the ad view is removed from the layout and passed back through onViewAds, and viewAds
 * records whether it is still held.
 */
package g3.magic.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import g3.magic.R

class BottomSheetFragment: BottomSheetDialogFragment() {

    private var callback: BottomSheetListener? = null
    /**
     * Set only by showAds. Cancel clears it after returning the ad, so the dismiss that follows
     * does not return it again in onDismiss.
     */
    private var viewAds: View? = null

    interface BottomSheetListener {
        fun onBackSaveImage(isSaveInterstitial: Boolean)
        fun onDiaLogInit()
        fun onViewAds(viewAds: View)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_back_photo, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        callback?.onDiaLogInit()
        listener()
    }

    /**
     * Needs the view to exist, so call it no earlier than onDiaLogInit. The ad view must not
     * already have a parent, or addView throws.
     */
    fun showAds(viewAds: View) {
        this.viewAds = viewAds
        val llAdsBack = requireView().findViewById<LinearLayout>(R.id.llAdsBack)
        llAdsBack.addView(viewAds)
    }

    fun setCallbackSave(callback: BottomSheetListener) {
        this.callback = callback
    }

    /**
     * Detaches the ad and hands it back so the caller can reuse it, unless the cancel button has
     * already handed it back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (viewAds != null) {
            requireView().findViewById<LinearLayout>(R.id.llAdsBack)?.removeAllViews()
            viewAds?.let { callback?.onViewAds(it) }
        }
    }

    private fun listener() {
        requireView().findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            if (viewAds != null) {
                requireView().findViewById<LinearLayout>(R.id.llAdsBack)?.removeAllViews()
                viewAds?.let { callback?.onViewAds(it) }
                viewAds = null
            }
            dismiss()
        }

        // Unlike cancel, save and no leave viewAds set, so the ad is returned by onDismiss.
        requireView().findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
            callback?.onBackSaveImage(true)
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.txtNo).setOnClickListener {
            callback?.onBackSaveImage(false)
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

}
