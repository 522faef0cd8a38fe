/*
 * Static helpers for two-finger gestures: each reads only pointers 0 and 1 of a MotionEvent, so
 * the event must hold at least two pointers, and returns their distance, midpoint or angle.
 */
package g3.magic.sky.module.ui.customview;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

public class ZoomImageUtil {


    public static float spacing(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        Log.d("spacing","x="+x+"y="+y);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, from atan2, so it lies between
     * -180 and 180; for example dx = 0 and dy = 10 gives 90.
     */
    public static float rotation(MotionEvent event) {
        double delta_x = event.getX(0) - event.getX(1);
        double delta_y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

}
