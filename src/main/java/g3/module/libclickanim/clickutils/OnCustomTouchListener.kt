package g3.module.libclickanim.clickutils

import android.view.MotionEvent
import android.view.View

/**
 * Modules: OnCustomTouchListener
 *
 * @method onCustomTouchDown
 * @method onCustomTouchUp
 * @method onCustomTouchMoveOut
 * @method onCustomTouchOther
 */
interface OnCustomTouchListener {
    /**
     * Each callback gets the touched view and the raw event for that touch phase.
     */
    fun onCustomTouchDown(v:View, event: MotionEvent)
    fun onCustomTouchUp(v:View, event: MotionEvent)
    fun onCustomTouchMoveOut(v:View, event: MotionEvent)
    fun onCustomTouchOther(v:View, event: MotionEvent)
}
