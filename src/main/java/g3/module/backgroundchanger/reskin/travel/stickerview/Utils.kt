/*
 * Gives a screen size that is cached for the whole process, and the straight-line distance between
 * two points.
 */
package g3.module.backgroundchanger.reskin.travel.stickerview

import android.app.Activity
import android.content.Context
import android.graphics.Point

object Utils {
    private var point: Point? = null


    fun getDisplayWidthPixels(context: Context): Point {
        // Only the first call measures; later calls return the same Point whatever context they
        // pass.
        if (point != null) {
            return point!!
        }
        // The context must be an Activity, or the cast throws ClassCastException.
        val windowManager = (context as Activity).windowManager
        point = Point()

        windowManager.defaultDisplay.getSize(point)
        return point!!
    }

    /**
     * Euclidean distance; for example, (0,0) to (3,4) gives 5.0.
     */
    fun lineSpace(x1: Double, y1: Double, x2: Double, y2: Double): Double {
        val x = x1 - x2
        val y = y1 - y2
        return Math.sqrt(x * x + y * y)
    }

}
