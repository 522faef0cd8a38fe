/*
 * Declares four touch callbacks, for down, up, move-out and any other event, each given a nullable
 * view and motion event.
 */
package g3.module.bodytunermagic

import android.view.MotionEvent
import android.view.View

interface OnCustomTouchListener {
    fun onCustomTouchDown(view: View?, event: MotionEvent?);
    fun onCustomTouchUp(view: View?, event: MotionEvent?);
    fun onCustomTouchOther(view: View?, event: MotionEvent?);
    fun onCustomTouchMoveOut(view: View?, event: MotionEvent?);
}
