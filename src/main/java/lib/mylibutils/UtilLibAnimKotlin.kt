package lib.mylibutils

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import g3.module.libclickanim.clickutils.LibClickAnimUtils

/**
 * Touch feedback for views used as buttons: the view shrinks (or fades) while pressed and the
 * click fires only when the finger is lifted inside the view. The pressed feedback is the one of
 * LibClickAnimUtils; only the listener types differ.
 */
object UtilLibAnimKotlin {

    /**
     * Reports the phases of each touch. Once the finger leaves the bounds taken at ACTION_DOWN,
     * every later event is reported as a move-out and not consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setOnCustomTouchView(view: View, listener: OnCustomTouchListener?) {
        var rect: Rect? = null
        view.setOnTouchListener { v, event ->
            if (listener == null) return@setOnTouchListener false
            if (event.action == MotionEvent.ACTION_DOWN) {
                rect = Rect(v.left, v.top, v.right, v.bottom)
                listener.OnCustomTouchDown(v, event)
            } else if (rect?.contains(v.left + event.x.toInt(), v.top + event.y.toInt()) == false) {
                listener.OnCustomTouchMoveOut(v, event)
                return@setOnTouchListener false
            } else if (event.action == MotionEvent.ACTION_UP) {
                listener.OnCustomTouchUp(v, event)
            } else {
                listener.OnCustomTouchOther(v, event)
            }
            true
        }
    }

    /** Any event other than down resets the scale, so moving inside the view releases it. */
    @JvmStatic
    fun setOnCustomTouchViewScale(view: View, listener: OnCustomClickListener?) =
        LibClickAnimUtils.setOnCustomTouchViewScale(view) { v, e -> listener?.OnCustomClick(v, e) }

    /** Like setOnCustomTouchViewScale, but the view stays pressed while the finger moves in it. */
    @JvmStatic
    fun setOnCustomTouchViewScaleNotOther(view: View, listener: OnCustomClickListener?) =
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(view) { v, e -> listener?.OnCustomClick(v, e) }

    /** Fades the view to half while pressed; moving inside the view keeps it faded. */
    @JvmStatic
    fun setOnCustomTouchViewAlphaNotOther(view: View, listener: OnCustomClickListener?) =
        LibClickAnimUtils.setOnCustomTouchViewAlphaNotOther(view) { v, e -> listener?.OnCustomClick(v, e) }
}
