/*
 * A bottom-sheet dialog that offers "continue editing" and "save and share" and reports each
 * choice through BottomSheetListener. setCallbackSave must be called before the sheet is shown,
 * because every event goes through a null-safe call and is dropped when no callback is set. Once
 * the view exists, the taps are wired up and onDiaLogInit fires. An ad view passed to showAds is
 * placed in the sheet, and when the sheet is dismissed it is taken out again and handed back
 * through onViewAds.
 */
package g3.module.g3libfilter.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import g3.module.g3libfilter.R
import g3.module.g3libfilter.ui.appinterface.OnCustomClickListener
import g3.module.g3libfilter.utils.TravelUtilsLibAnimKotlin

class SaveDiaLogFilterV3 : BottomSheetDialogFragment() {
    /**
     * The host gets callbacks for the two choices, for when the sheet is ready, and for getting
     * its ad view back.
     */
    interface BottomSheetListener {
        fun onSaveAndShare()
        fun onContinue()
        fun onDiaLogInit()
        fun onViewAds(viewAds: View)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.layout_dialog_save_filter_v3,
            container, false
        )
    }

    private var callback: BottomSheetListener? = null
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * The view from onCreateView exists by this point, so listener can look up its children.
     * onDiaLogInit fires only after the taps are wired, so the host can call showAds from it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listener()
        callback?.onDiaLogInit()
    }

    private fun listener() {
        val viewContinueEditing: LinearLayout =
            view!!.findViewById(R.id.uiEditContinueEditing);
        // Taps go through the scale-on-touch helper rather than a plain click listener. Each tap
        // only forwards the event to the callback.
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            viewContinueEditing,
            object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    callback?.onContinue()
                }
            })


        val viewSaveAndShare: LinearLayout =
            view!!.findViewById(R.id.uiEditSaveAndShare);
        TravelUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            viewSaveAndShare,
            object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    callback?.onSaveAndShare()
                }
            })
    }

    private var viewAds: View? = null
    /**
     * This needs the sheet's view to exist, so it can only be called after onCreateView. The
     * reference is kept so onDismiss can detach the view later.
     */
    fun showAds(viewAds: View) {
        this@SaveDiaLogFilterV3.viewAds = viewAds
        val uiHomeLayoutAds: LinearLayout = view!!.findViewById(R.id.uiHomeLayoutAds)
        uiHomeLayoutAds.addView(
            viewAds
        )
    }

    /**
     * The ad view is removed from the container before it is returned, because a view that still
     * has a parent cannot be added to another layout.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (viewAds != null) {
            val uiHomeLayoutAds: LinearLayout? = view!!.findViewById(R.id.uiHomeLayoutAds)
            uiHomeLayoutAds?.removeAllViews()
            callback?.onViewAds(viewAds!!)
        }
    }

    fun setCallbackSave(callback: BottomSheetListener) {
        this@SaveDiaLogFilterV3.callback = callback

    }
}
