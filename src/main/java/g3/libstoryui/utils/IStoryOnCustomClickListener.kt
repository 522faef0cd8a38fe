/*
 * Callback contract that receives both the view and its raw motion event.
 */
package g3.libstoryui.utils

import android.view.MotionEvent
import android.view.View

interface IStoryOnCustomClickListener {
    fun OnCustomClick(v: View, event: MotionEvent)
}
