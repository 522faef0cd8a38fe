/*
 * Two-finger gesture math for pinch zoom and rotation: the distance, midpoint and angle between
 * pointer 0 and pointer 1 of a MotionEvent. Every method reads both pointer indices, so the event
 * must carry at least two pointers.
 */
package g3.module.libframemagic.ui.customview;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

public class ZoomImageUtil {
    public static float spacing(MotionEvent event) {
        double x = (double) (event.getX(0) - event.getX(1));
        double y = (double) (event.getY(0) - event.getY(1));
        Log.d("spacing", "x=" + x + "y=" + y);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    public static float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 gives an angle from -180 to 180 degrees; for example, dx = 10 and dy = 10 give 45.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
}
