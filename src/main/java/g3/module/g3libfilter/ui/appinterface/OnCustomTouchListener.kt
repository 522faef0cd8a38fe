/*
 * Callback set for touch phases: press, release, moving out, and any other event, each receiving
 * view and event.
 */
package g3.module.g3libfilter.ui.appinterface

import android.view.MotionEvent
import android.view.View

interface OnCustomTouchListener {
    fun onCustomTouchDown(v : View,event: MotionEvent)
    fun onCustomTouchUp(v : View,event: MotionEvent)
    fun onCustomTouchMoveOut(v : View,event: MotionEvent)
    fun onCustomTouchOther(v : View,event: MotionEvent)
}
