/*
 * Works out two-finger gesture geometry from a MotionEvent: the distance between the pointers for
 * pinch scaling, their midpoint as the zoom centre, and the angle of the line joining them for
 * rotation. Every method reads pointer indexes 0 and 1, so the event must carry at least two
 * pointers.
 */
package g3.module.backgroundchanger.reskin.travel.stickerview

import android.annotation.SuppressLint
import android.graphics.PointF
import android.util.Log
import android.view.MotionEvent

object ZoomImageUtil {
    /**
     * For example, pointers at (0,0) and (30,40) give 50.
     */
    @SuppressLint("FloatMath")
    fun spacing(event: MotionEvent): Float {
        val x = (event.getX(0) - event.getX(1)).toDouble()
        val y = (event.getY(0) - event.getY(1)).toDouble()
        Log.d("spacing", "x=$x" + "y=$y")
        return Math.sqrt(x * x + y * y).toFloat()
    }

    /**
     * 两指触屏时获得中点形成的向量
     */
    fun midPoint(point: PointF, event: MotionEvent) {
        // The midpoint is written into the caller's PointF; for example, pointers at (10,20) and
        // (30,60) give (20,40).
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        point.set(x / 2, y / 2)
    }

    /**
     * 计算旋转角度
     */
    fun rotation(event: MotionEvent): Float {
        val delta_x = (event.getX(0) - event.getX(1)).toDouble()
        val delta_y = (event.getY(0) - event.getY(1)).toDouble()
        // atan2 on the vector from pointer 1 to pointer 0 gives -180 to 180 degrees; for example,
        // pointer 0 at (10,10) and pointer 1 at (0,0) give 45.
        val radians = Math.atan2(delta_y, delta_x)
        return Math.toDegrees(radians).toFloat()
    }
}
