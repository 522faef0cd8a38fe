/*
 * Shows a bottom sheet that puts the original image beside its background-removed version, reports
 * a save or no choice, and can host a caller-supplied ad view. onActivityCreated calls
 * onDiaLogInit once the view exists, which is when setBitmapDefault and showAds may fill the two
 * RoundedImageViews and llAdsBackRemove; it then wires the buttons. Save and no call
 * onBackRemoveImage before returning the ad, while cancel only dismisses. The ad is detached and
 * passed back through onViewAds by those buttons, by dismiss, and by onCancel, with viewAds
 * showing whether it is still held.
 */
package g3.magic.fragment

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.makeramen.roundedimageview.RoundedImageView

import g3.magic.R

class RemoveBackgroundSheetFragment : BottomSheetDialogFragment() {

    private var callback: RemoveBgListener? = null
    /**
     * Non-null from showAds until save or no hands the ad back. Dismiss and onCancel return it
     * without clearing it.
     */
    private var viewAds: View? = null

    interface RemoveBgListener {
        fun onBackRemoveImage(isRemoveInterstitial: Boolean)
        fun onDiaLogInit()
        fun onViewAds(viewAds: View)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_back_remo_bg, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        callback?.onDiaLogInit()
        listener()
    }

    /**
     * Both bitmaps are shown as given, with no scaling here. The view must already exist, or
     * requireView throws.
     */
    fun setBitmapDefault(bitmapOrigin: Bitmap, bitmapRemoveBg: Bitmap) {
        requireView().findViewById<RoundedImageView>(R.id.imgBackgroundOrigin).setImageBitmap(bitmapOrigin)
        requireView().findViewById<RoundedImageView>(R.id.imgBackgroundRemove).setImageBitmap(bitmapRemoveBg)
    }

    private fun listener() {
        requireView().findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            // Any ad still held is returned by the dismiss override below.
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
            callback?.onBackRemoveImage(true)
            // The ad is forgotten once handed back, so dismiss below does not hand it back again.
            if (viewAds != null) {
                requireView().findViewById<LinearLayout>(R.id.llAdsBackRemove)?.removeAllViews()
                viewAds?.let { callback?.onViewAds(it) }
                viewAds = null
            }
            dismiss()
        }

        // Mirrors save: the choice is reported first and the ad is returned afterwards.
        requireView().findViewById<TextView>(R.id.txtNo).setOnClickListener {
            callback?.onBackRemoveImage(false)
            if (viewAds != null) {
                requireView().findViewById<LinearLayout>(R.id.llAdsBackRemove)?.removeAllViews()
                viewAds?.let { callback?.onViewAds(it) }
                viewAds = null
            }
            dismiss()
        }
    }

    /**
     * Covers every dismiss call, including cancel; a swipe or outside tap closes the sheet without
     * calling this method and is covered by onCancel.
     */
    override fun dismiss() {
        if (viewAds != null) {
            requireView().findViewById<LinearLayout>(R.id.llAdsBackRemove)?.removeAllViews()
            viewAds?.let { callback?.onViewAds(it) }
        }
        super.dismiss()
    }

    /**
     * Runs when the sheet closes by swipe, back press, or outside tap instead of through dismiss,
     * so the ad is returned here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (viewAds != null) {
            requireView().findViewById<LinearLayout>(R.id.llAdsBackRemove)?.removeAllViews()
            viewAds?.let { callback?.onViewAds(it) }
        }
    }

    fun setCallbackRemoveBg(callback: RemoveBgListener) {
        this.callback = callback
    }

    /**
     * Same precondition as setBitmapDefault. A view already attached elsewhere makes addView
     * throw.
     */
    fun showAds(viewAds: View) {
        this.viewAds = viewAds
        val llAdsBack= requireView().findViewById<LinearLayout>(R.id.llAdsBackRemove)
        llAdsBack.addView(viewAds)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

}
