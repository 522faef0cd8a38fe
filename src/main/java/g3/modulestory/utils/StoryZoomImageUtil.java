/*
 * Pinch-gesture math on the first two pointers of a MotionEvent: their distance, their midpoint
 * and the angle between them, used for zooming and rotating. Each method needs at least two
 * pointers down.
 */
package g3.modulestory.utils;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

public class StoryZoomImageUtil {
    /**
     * Euclidean distance between the pointers. Pointers at (0,0) and (3,4) give 5. Both deltas are
     * also logged.
     */
    public static float spacing(MotionEvent event) {
        double x = (double) (event.getX(0) - event.getX(1));
        double y = (double) (event.getY(0) - event.getY(1));
        Log.d("spacing", "x=" + x + "y=" + y);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the result into the given point instead of allocating a new one.
     */
    public static void midPoint(PointF point, MotionEvent event) {
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        point.set(x, y);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, taken from atan2 and so within
     * -180 to 180. A line with pointer 0 at (10,0) and pointer 1 at (0,0) gives 0.
     */
    public static float rotation(MotionEvent event) {
        double deltaX = (double) (event.getX(0) - event.getX(1));
        double deltaY = (double) (event.getY(0) - event.getY(1));
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }
}
