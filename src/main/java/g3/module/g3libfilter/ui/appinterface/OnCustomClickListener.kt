/*
 * Callback that receives a clicked view together with its touch event.
 */
package g3.module.g3libfilter.ui.appinterface

import android.view.MotionEvent
import android.view.View

interface OnCustomClickListener {
    fun onCustomClick(v : View,event: MotionEvent)
}
