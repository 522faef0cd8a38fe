// Stands in for com.xiaopo.flying.photo (ZoomLayout), an unpublished view package the app uses.
// A FrameLayout whose first child is pinch-zoomed (1x to 8x) and, once zoomed, dragged with one
// finger, kept so that it still covers the layout. Touches its children don't take come here.
package com.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {
    private static final float MAX_SCALE = 8f;

    private final ScaleGestureDetector detector;
    private OnZoomLayoutListener listener;
    private boolean enableTouch = true;
    private boolean scaling;
    private float scale = 1f;
    private float dx, dy, prevDx, prevDy, startX, startY;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                scaling = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                if (listener != null) {
                    listener.onScale(scale);
                    listener.onZoomLayoutScale(scale);
                }
                apply();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                calculator();
                if (listener != null) listener.onScaleFinished(scale);
            }
        });
    }

    public void setListener(OnZoomLayoutListener listener) {
        this.listener = listener;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    /** Takes the scale the caller has put on the child (e.g. from zoom buttons). */
    public void setLastScale(float scale) {
        this.scale = scale;
    }

    public View child() {
        return getChildAt(0);
    }

    public float getPrevDx() {
        return prevDx;
    }

    public float getPrevDy() {
        return prevDy;
    }

    public void reset() {
        scale = 1f;
        dx = dy = prevDx = prevDy = 0;
        apply();
    }

    /** Brings the child's offset back within what its current scale allows and applies it. */
    public void calculator() {
        View child = child();
        if (child == null) return;
        float maxDx = Math.max(0, (child.getWidth() * scale - getWidth()) / 2f);
        float maxDy = Math.max(0, (child.getHeight() * scale - getHeight()) / 2f);
        dx = Math.max(-maxDx, Math.min(maxDx, dx));
        dy = Math.max(-maxDy, Math.min(maxDy, dy));
        prevDx = dx;
        prevDy = dy;
        apply();
        if (listener != null) listener.onZoomLayoutScale(scale);
    }

    private void apply() {
        View child = child();
        if (child == null) return;
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(dx);
        child.setTranslationY(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableTouch) return super.onTouchEvent(event);
        detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scaling = false;
                startX = event.getX() - dx;
                startY = event.getY() - dy;
                if (listener != null) listener.onTouchDown();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaling && event.getPointerCount() == 1 && scale > 1f) {
                    dx = event.getX() - startX;
                    dy = event.getY() - startY;
                    calculator();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                calculator();
                if (listener != null) listener.onTouchUp();
                break;
        }
        return true;
    }
}
