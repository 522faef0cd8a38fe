/*
 * Click callback that receives the view and the motion event, either of which may be null.
 */
package g3.module.backgroundchanger.reskin.travel.appinterface

import android.view.MotionEvent
import android.view.View

interface OnCustomClickListener {
    fun onCustomClick(v: View?, event: MotionEvent?)
}
