package g3.magic.module.focus.apputils

import android.graphics.PointF
import android.util.Log
import android.view.MotionEvent

object ZoomImageUtil {
    /**
     * Determine the space between the first two fingers
     */
    fun spacing(event: MotionEvent): Float {
        // Needs at least two pointers in the event, since pointer index 1 is read.
        val x = (event.getX(0) - event.getX(1)).toDouble()
        val y = (event.getY(0) - event.getY(1)).toDouble()
        Log.d("spacing", "x=$x" + "y=$y")

        return Math.sqrt(x * x + y * y).toFloat()
    }

    /**
     * Calculate the midpoint position of the first two fingers
     */
    fun midPoint(point: PointF, event: MotionEvent) {
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        // Writes into the caller's PointF instead of returning a new object.
        point.set(x / 2, y / 2)
    }

    /**
     * Calculate the rotation angle
     */
    fun rotation(event: MotionEvent): Float {
        val delta_x = (event.getX(0) - event.getX(1)).toDouble()
        val delta_y = (event.getY(0) - event.getY(1)).toDouble()
        // atan2 of the vector from pointer 1 to pointer 0, giving degrees in -180..180; callers
        // take the difference between two readings to get a rotation step.
        val radians = Math.atan2(delta_y, delta_x)
        return Math.toDegrees(radians).toFloat()
    }
}
