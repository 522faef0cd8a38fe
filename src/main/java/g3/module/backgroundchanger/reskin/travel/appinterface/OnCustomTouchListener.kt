/*
 * Touch callback interface with separate methods for down, up, move-out and other events, each
 * given a non-null view and event.
 */
package g3.module.backgroundchanger.reskin.travel.appinterface

import android.view.MotionEvent
import android.view.View

interface OnCustomTouchListener {
    fun onCustomTouchMoveOut(v: View, event: MotionEvent)
    fun onCustomTouchDown(v: View, event: MotionEvent)
    fun onCustomTouchUp(v: View, event: MotionEvent)
    fun onCustomTouchOther(v: View, event: MotionEvent)
}
