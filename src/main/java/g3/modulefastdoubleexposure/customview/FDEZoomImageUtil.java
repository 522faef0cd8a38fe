package g3.modulefastdoubleexposure.customview;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

public class FDEZoomImageUtil {

    /**
     * Determine the space between the first two fingers
     */
    public static float spacing(MotionEvent event) {
        // Needs at least two pointers down; with one, getX(1) throws because pointer index 1 does
        // not exist.
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);

        Log.d("spacing", "x=" + x + "y=" + y);

        /** return the distance between two points */
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Calculete the mid point of the fisrt two fingers */
    public static void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);

        point.set(x / 2, y / 2);
    }

    /** Calculete the degree between two points */
    public static float rotation(MotionEvent event) {
        // Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180; for dx=10,
        // dy=10 it gives 45.
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(y, x);

        return (float) Math.toDegrees(radians);
    }
}
