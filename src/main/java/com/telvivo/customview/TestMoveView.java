/*
 * Lets a single finger drag the first child of this frame layout. The view registers itself as its
 * own touch listener, and each move shifts that child by the distance the finger travelled since
 * the previous event. A second finger records the finger spacing, midpoint, positions and angle,
 * and can switch to zoom mode; moves in that mode only measure the spacing again. Lifting any
 * finger returns to no mode, so dragging resumes only after a fresh first touch.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TestMoveView extends FrameLayout implements View.OnTouchListener {
    final String TAG = "ImageViewCollage";
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * NONE ignores moves and DRAG translates the child. ZOOM is entered only when a second finger
     * lands more than 10 px from the first.
     */
    private int mode = NONE;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;
    private float d = 0f;
    private float newRot = 0f;
    private float[] lastEvent = null;
    private Bitmap bitmapOrigin;
    private Bitmap bitmapCurrent;

    public TestMoveView(Context context) {
        super(context);
        init();
    }

    public TestMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TestMoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TestMoveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The mask drops the pointer-index bits that multi-touch events carry, so the pointer
        // cases match whichever finger changed.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // If the fingers are 10 px apart or closer, the mode stays as it was, usually
                // DRAG.
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                // Stored in the order x0, x1, y0, y1.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                d = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Needs a child at index 0, since getChildAt returns null when there is none.
                if (mode == DRAG) {
                    float x = event.getX() - start.x;
                    float y = event.getY() - start.y;
                    // The drag delta since the last event is added to the child's own translation,
                    // so the child moves cumulatively across moves and across gestures.
                    getChildAt(0).setTranslationX(getChildAt(0).getTranslationX() + x);
                    getChildAt(0).setTranslationY(getChildAt(0).getTranslationY() + y);
                    start.set(event.getX(), event.getY());
                } else if (mode == ZOOM) {
                    spacing(event);
                }
                break;
        }
        // Returning true claims the gesture, so its later MOVE and UP events keep arriving here.
        return true;
    }

    /**
     * Distance between pointers 0 and 1: fingers at (0, 0) and (3, 4) give 5.
     */
    private float spacing(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0. Pointer 0 at
     * (100, 0) and pointer 1 at (0, 0) give 0, and swapping them gives 180.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
}
