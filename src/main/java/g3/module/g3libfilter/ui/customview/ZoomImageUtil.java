/*
 * Static helpers that derive two-finger gesture values from a MotionEvent: the distance between
 * the pointers, their midpoint and the angle of the line joining them. Each reads pointer indices
 * 0 and 1 only, so the event needs at least two pointers.
 */
package g3.module.g3libfilter.ui.customview;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

public class ZoomImageUtil
{

  public static float spacing(MotionEvent event)
  {
    double x = event.getX(0) - event.getX(1);
    double y = event.getY(0) - event.getY(1);
    Log.d("spacing", "x=" + x + "y=" + y);
    return (float) Math.sqrt(x * x + y * y);
  }

  public static void midPoint(PointF point, MotionEvent event)
  {
    float x = event.getX(0) + event.getX(1);
    float y = event.getY(0) + event.getY(1);
    point.set(x / 2, y / 2);
  }

  public static float rotation(MotionEvent event)
  {
    double delta_x = event.getX(0) - event.getX(1);
    double delta_y = event.getY(0) - event.getY(1);
    // atan2 gives an angle from -180 to 180 degrees; pointer 0 directly to the right of pointer 1
    // gives 0.
    double radians = Math.atan2(delta_y, delta_x);
    return (float) Math.toDegrees(radians);
  }

}
