/*
 * Separate callbacks for touch up, down, move-out and other events, each given the view and event.
 */
package g3.dustscratchfilter.utils

import android.view.MotionEvent
import android.view.View

interface OnCustomTouchListener {
    fun OnCustomTouchUp(v: View?, event: MotionEvent?)
    fun OnCustomTouchDown(v: View?, event: MotionEvent?)
    fun OnCustomTouchMoveOut(v: View?, event: MotionEvent?)
    fun OnCustomTouchOther(v: View?, event: MotionEvent?)
}
