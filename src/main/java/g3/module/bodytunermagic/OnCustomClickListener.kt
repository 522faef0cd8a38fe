/*
 * Callback receiving a view and its motion event, either possibly null.
 */
package g3.module.bodytunermagic

import android.view.MotionEvent
import android.view.View

interface OnCustomClickListener {
    open fun onCustomClick(v: View?, event: MotionEvent?)
}
