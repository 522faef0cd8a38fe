package g3.module.libdispersioneffect.apputils

import android.graphics.PointF
import android.util.Log
import android.view.MotionEvent

object ZoomImageUtil {
    /**
     * Determine distance between the two points in the
     *
     * @param event
     * The event : "a MotionEvent.ACTION_MOVE event."
     * @return the value indicates the distance between the two fingers
     */
    fun spacing(event: MotionEvent): Float {
        // The event must hold at least two pointers, or getX(1) throws.
        val x = (event.getX(0) - event.getX(1)).toDouble()
        val y = (event.getY(0) - event.getY(1)).toDouble()

        Log.d("spacing", "x=$x" + "y=$y")

        // Pointers at (0,0) and (3,4) give 5.
        return Math.sqrt(x * x + y * y).toFloat()
    }

    /**
     * Calculate the midpoint between two points in the image
     *
     * @param point
     * The point : "This is an out parameter. Ensure your object is
     * not null before use."
     * @param event
     * The event : "a MotionEvent.ACTION_MOVE event."
     */
    fun midPoint(point: PointF, event: MotionEvent) {
        // Needs two pointers; writes into the given point instead of returning a new one.
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)

        // Sets x and y of the point through its indexed set operator.
        point[x / 2] = y / 2
    }

    /**
     * Calculate the angle between the two points on the image, in degrees.
     *
     * @param event
     * The event : "The current MotionEvent.ACTION_MOVE event."
     * @return The angle value is between -180 and 180 degrees.
     */
    fun rotation(event: MotionEvent): Float {
        val delta_x = (event.getX(0) - event.getX(1)).toDouble()
        val delta_y = (event.getY(0) - event.getY(1)).toDouble()
        // atan2 takes y first; a result in radians from -π to π maps to -180 to 180 degrees.
        val radians = Math.atan2(delta_y, delta_x)

        return Math.toDegrees(radians).toFloat()
    }
}
