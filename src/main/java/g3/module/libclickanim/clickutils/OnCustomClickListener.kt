package g3.module.libclickanim.clickutils

import android.view.MotionEvent
import android.view.View

/**
 * Modules: OnCustomClickListener
 *
 * @method onCustomClick
 */
interface OnCustomClickListener {
    /**
     * Called once a touch on the view counts as a click; the event is the one that ended the
     * gesture.
     */
    fun onCustomClick(v: View, event: MotionEvent)
}
