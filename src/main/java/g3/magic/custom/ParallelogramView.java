/*
 * A frame layout that paints over itself in a solid color and then erases one shape from that
 * color, so its children show through only inside the shape. setBorder picks the shape and a scale
 * percent that sets its inset from the edges: BORDER_1 cuts a rectangle, BORDER_2 and BORDER_3 cut
 * skewed four-sided paths, BORDER_4 a rounded rectangle, and NONE or COLOR cut nothing. Rectangles
 * cut for BORDER_1 and BORDER_4 are remembered between draws, and reset clears them along with the
 * type.
 */
package g3.magic.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import mylibsutil.util.L;

public class ParallelogramView extends FrameLayout {

    private static final String TAG = "OnSeekBarChange";
    /**
     * Smallest inset in pixels from each edge, also subtracted from the view width to get
     * maxWidth.
     */
    private static final float MIN_PADDING = 10;
    private static final float MIN_SCALE_SHAPE_WIDTH = 0.5f;
    private static final float MIN_CORNER = 20.0f;
    private Paint mInnerPaint;
    /**
     * Filled from the system display metrics; only the ratio DPI / desity is used, inside
     * distance.
     */
    private float DPI = 1.0f;
    private float desity = 1.0f;

    private float minWidth = 0.0f;
    private float maxWidth = 0.0f;
    private float distance = 0.0f;
    private int bkgColor = Color.WHITE;

    private BorderType type = BorderType.BORDER_1;
    private int scalePercent = 10;

    /**
     * Last rectangle cut for BORDER_1 and for BORDER_4; while empty, the next draw of that type
     * uses the fixed MIN_PADDING inset.
     */
    private RectF lastRect = new RectF();
    private RectF lastRect2 = new RectF();

    public enum BorderType {NONE, COLOR, BORDER_1, BORDER_2, BORDER_3, BORDER_4}

    public ParallelogramView(Context context) {
        super(context);
        init();
    }

    public ParallelogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParallelogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

        DisplayMetrics dM = Resources.getSystem().getDisplayMetrics();
        this.DPI = dM.densityDpi;
        this.desity = dM.density;
        L.d(TAG, "DPI: " + dM.densityDpi);
        L.d(TAG, "DENSITY: " + dM.density);

        // A FrameLayout skips its own drawing by default; this makes draw run so the color and the
        // cut get painted.
        setWillNotDraw(false);
        // The hardware layer keeps the CLEAR paint's erasing within this view's own pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // Shapes drawn with this paint cut a transparent hole through the background color
        mInnerPaint = new Paint();
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Painted after super.draw, so the color covers everything already drawn, children
        // included, until the cut below reopens part of it.
        canvas.drawColor(bkgColor);
        maxWidth = getWidth() - MIN_PADDING;

        // The inset for every shape is maxWidth * scalePercent / distance. Example: width 1010,
        // densityDpi 320 and density 2 give maxWidth 1000 and distance 500 + 160 = 660, so
        // scalePercent 10 yields about 15.2 px and 50 about 75.8 px.
        distance = (maxWidth * MIN_SCALE_SHAPE_WIDTH) + (DPI / desity);
        minWidth = distance;

        switch (type) {
            case NONE:
                break;
            case COLOR:
                break;

            case BORDER_1:

                // The first BORDER_1 draw ignores scalePercent and cuts at the minimum inset.
                if (lastRect.isEmpty()) {
                    L.d(TAG, "LEFT: " + MIN_PADDING);
                    final RectF rect = getRectF(MIN_PADDING);
                    canvas.drawRect(rect, mInnerPaint);
                    lastRect = rect;

                } else {

                    L.d(TAG, "LAST WIDTH: " + lastRect.width());
                    L.d(TAG, "MAX WITH: " + maxWidth);

                    // A remembered rectangle wider than maxWidth leaves only the color, with no
                    // cut.
                    if (lastRect.width() <= maxWidth) {

                        float val = maxWidth / (distance / scalePercent);
                        RectF rect = getRectF(val);
                        float newWidth = rect.width();
                        L.e(TAG, "NEW WIDTH: " + newWidth);
                        // The new width exceeds maxWidth only for an inset under 5 px, since width
                        // minus twice the inset is compared with width minus 10; the previous
                        // rectangle is then cut again and drawing stops.
                        if (newWidth > maxWidth) {
                            L.e(TAG, "NEW WIDTH 000: " + newWidth);
                            canvas.drawRect(lastRect, mInnerPaint);
                            return;
                        }

                        L.d(TAG, "WIDTH = " + getWidth());
                        L.d(TAG, "MIN MAX [" + minWidth + "][" + maxWidth + "]");
                        L.d(TAG, "RECT WIDTH  = " + rect.width());
                        L.e(TAG, "LEFT FINAL: " + val);

                        // Insets from 5 up to 10 px are raised to MIN_PADDING and the rectangle is
                        // rebuilt.
                        if (val < MIN_PADDING) {
                            val = MIN_PADDING;
                            rect = getRectF(val);
                        }

                        canvas.drawRect(rect, mInnerPaint);
                        lastRect = rect;
                    }
                }

                break;


            case BORDER_2:

                Path outerPath = new Path();
                float left = maxWidth / (distance / scalePercent);
                if (left < MIN_PADDING) left = MIN_PADDING;
                L.e(TAG, "LEFT: " + left);
                // Corners run top right, top left, bottom left, bottom right, each offset by the
                // full inset on one axis and half of it on the other, giving a slightly skewed
                // quadrilateral.
                outerPath.moveTo(getWidth() - left / 2, left);
                outerPath.lineTo(left, left / 2);
                outerPath.lineTo(left / 2, getHeight() - left);
                outerPath.lineTo(getWidth() - left, getHeight() - left / 2);
                outerPath.lineTo(getWidth() - left / 2, left);
                canvas.drawPath(outerPath, mInnerPaint);

                break;

            case BORDER_3:

                Path outerPath2 = new Path();
                float left2 = maxWidth / (distance / scalePercent);
                if (left2 < MIN_PADDING) left2 = MIN_PADDING;
                // The top-left and bottom-right corners sit at only 30% of the inset, so the shape
                // leans diagonally; an inset of 20 puts them 6 px from the edges.
                float elim = left2 * 0.3f;

                L.d(TAG, "LEFT: " + left2);

                outerPath2.moveTo(getWidth() - left2, left2);
                outerPath2.lineTo(elim, elim);
                outerPath2.lineTo(left2, getHeight() - left2);
                outerPath2.lineTo(getWidth() - elim, getHeight() - elim);
                outerPath2.lineTo(getWidth() - left2, left2);

                canvas.drawPath(outerPath2, mInnerPaint);

                break;

            case BORDER_4:
                // The corner radius reuses the inset value and is raised to at least MIN_CORNER
                // before use.
                float radiusCorner = maxWidth / (distance / scalePercent);
                L.e(TAG, ">>> radiusCorner: " + radiusCorner);


                if (lastRect2.isEmpty()) {
                    L.d(TAG, "LEFT: " + MIN_PADDING);
                    final RectF rect2 = getRectF(MIN_PADDING);
                    canvas.drawRoundRect(rect2, MIN_CORNER, MIN_CORNER, mInnerPaint);
                    lastRect2 = rect2;
                } else {

                    L.d(TAG, "LAST WIDTH: " + lastRect2.width());
                    L.d(TAG, "MAX WITH: " + maxWidth);

                    if (lastRect2.width() <= maxWidth) {

                        float val = maxWidth / (distance / scalePercent);
                        RectF rect = getRectF(val);
                        float newWidth = rect.width();
                        L.e(TAG, "NEW WIDTH: " + newWidth);
                        if (newWidth > maxWidth) {
                            L.e(TAG, "NEW WIDTH 000: " + newWidth);
                            canvas.drawRoundRect(lastRect2, MIN_CORNER, MIN_CORNER, mInnerPaint);
                            return;
                        }

                        L.d(TAG, "WIDTH = " + getWidth());
                        L.d(TAG, "MIN MAX [" + minWidth + "][" + maxWidth + "]");
                        L.d(TAG, "RECT WIDTH  = " + rect.width());
                        L.e(TAG, "LEFT FINAL: " + val);

                        if (val < MIN_PADDING) {
                            val = MIN_PADDING;
                            rect = getRectF(val);
                        }

                        if (radiusCorner < MIN_CORNER) {
                            radiusCorner = MIN_CORNER;
                        }

                        canvas.drawRoundRect(rect, radiusCorner, radiusCorner, mInnerPaint);
                        lastRect2 = rect;
                    }
                }

                break;
        }

    }

    private RectF getRectF(float val) {
        return new RectF(val, val, getWidth() - val, getHeight() - val);
    }

    /**
     * A zero percent is stored as 1, so distance / scalePercent stays finite; invalidate redraws
     * with the new shape.
     */
    public void setBorder(int scalePercent, BorderType type) {
        this.type = type;
        this.scalePercent = scalePercent == 0 ? 1 : scalePercent;
        invalidate();
    }

    /**
     * Clears both remembered rectangles so the next BORDER_1 or BORDER_4 draw starts at the
     * minimum inset again; scalePercent and the color are kept.
     */
    public void reset() {
        lastRect.setEmpty();
        lastRect2.setEmpty();
        minWidth = 0.0f;
        maxWidth = 0.0f;
        distance = 0.0f;
        type = BorderType.BORDER_1;

        invalidate();
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setColor(int color) {
        this.bkgColor = color;
    }

    public int getColor() {
        return bkgColor;
    }
}
