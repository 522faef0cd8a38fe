/*
 * Computes two-finger gesture values for pinch zoom and rotation: the distance, midpoint and angle
 * between pointers 0 and 1 of a MotionEvent. Every method reads both pointer indices, so the event
 * must have at least two pointers down.
 */
package g3.module.dripphoto.base;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

public class ZoomImageUtil {
  /** Determine the space between the first two fingers */
  public static float spacing(MotionEvent event) {
    double x = event.getX(0) - event.getX(1);
    double y = event.getY(0) - event.getY(1);

    Log.d("spacing", "x=" + x + "y=" + y);
    return (float) Math.sqrt(x * x + y * y);
  }

  /** Calculate the mid point of the first two fingers */
  public static void midPoint(PointF point, MotionEvent event) {
    float x = event.getX(0) + event.getX(1);
    float y = event.getY(0) + event.getY(1);
    point.set(x / 2, y / 2);
  }

  /**
   * Returns the angle in degrees from atan2, in the range -180 to 180. For example, pointer 0 at
   * (10,10) and pointer 1 at (0,0) give 45.
   */
  public static float rotation(MotionEvent event) {
    double delta_x = (event.getX(0) - event.getX(1));
    double delta_y = (event.getY(0) - event.getY(1));
    double radians = Math.atan2(delta_y, delta_x);
    return (float) Math.toDegrees(radians);
  }

}
