/*
 * A Spotlight shape that ignores the point Spotlight passes in and always draws a fixed rectangle.
 * The rectangle is 10 px larger than the given bounds on every side. It has no animation.
 */
package g3.moduletextonphoto.view;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.takusemba.spotlight.shape.Shape;

import mylibsutil.util.L;

public class MTRectangleShape implements Shape {
    private static final int PADDING = 10;
    private int width = 0, height = 0, left = 0, top = 0;
    public MTRectangleShape(int width, int height, int left, int top) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        // For width 100, height 50, left 20 and top 30, the rectangle drawn is (10, 20, 130, 90).
        canvas.drawRect(left - PADDING, top - PADDING, left + width + PADDING, top + height + PADDING, paint);
        L.d("SHAPE_SHAPE",  "VALUE: " + value + ";" + toString());
    }

    @Override
    public long getDuration() {
        // With zero duration there is no time for the interpolator to act on.
        return 0L;
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return null;
    }

    @Override
    public String toString() {
        return "RectangleShape{" +
                "width=" + width +
                ", height=" + height +
                ", left=" + left +
                ", top=" + top +
                '}';
    }
}
