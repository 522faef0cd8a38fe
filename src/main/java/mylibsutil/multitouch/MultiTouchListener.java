/*
 * Turns raw multi-pointer touch events into step-by-step changes of a view's transform. onTouch
 * maps every pointer into parent coordinates with toParent. Whenever the number of fingers
 * changes, start resets the reference midpoint, span and angle; on each move the difference from
 * those references is applied to the view, and the references are then updated. The four last*
 * fields are the only state and are shared between start and the move handling, so one instance
 * used on two views would mix their gestures.
 */
package mylibsutil.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that lets the user move the view with one finger, and pinch to scale and twist to
 * rotate it with two (moving it by the fingers' midpoint too). The view's translation, scale and
 * rotation are changed; finger positions are taken in the parent's coordinates, so they do not
 * depend on the view's own transform.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Reference point in parent coordinates: the finger's position with one pointer, or the
     * midpoint of the first two pointers with two or more.
     */
    private float lastX, lastY;
    /**
     * Distance in pixels and angle in degrees between the two reference pointers at the last step.
     * lastSpan stays 0 until a two-finger gesture starts, and the check below then skips scaling
     * instead of dividing by zero.
     */
    private float lastSpan, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int count = event.getPointerCount();
        float[] p = toParent(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Any change in the number of fingers resets the references so the view does not
                // jump. On POINTER_UP the leaving pointer is still in the event, so its index is
                // passed to start to be skipped.
                start(p, count, event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
                break;
            case MotionEvent.ACTION_MOVE:
                if (count >= 2) {
                    float span = span(p, 0, 1);
                    float angle = angle(p, 0, 1);
                    // Scales by the ratio of the new span to the old one: fingers going from 100
                    // to 150 px apart multiply both scales by 1.5.
                    if (lastSpan > 0) {
                        view.setScaleX(view.getScaleX() * span / lastSpan);
                        view.setScaleY(view.getScaleY() * span / lastSpan);
                    }
                    // Adds the change of the fingers' angle; going from 10° to 25° rotates the
                    // view by 15° more.
                    view.setRotation(view.getRotation() + angle - lastAngle);
                    // Only pointers 0 and 1 drive the move; any third finger is ignored.
                    float midX = (p[0] + p[2]) / 2, midY = (p[1] + p[3]) / 2;
                    view.setTranslationX(view.getTranslationX() + midX - lastX);
                    view.setTranslationY(view.getTranslationY() + midY - lastY);
                    lastX = midX;
                    lastY = midY;
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    // One finger: the view moves by exactly the finger's travel since the last
                    // event.
                    view.setTranslationX(view.getTranslationX() + p[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + p[1] - lastY);
                    lastX = p[0];
                    lastY = p[1];
                }
                break;
        }
        // Every event is consumed so the view keeps receiving the whole gesture.
        return true;
    }

    /** Remembers the gesture's reference points from the pointers still down (skipping the one going up). */
    private void start(float[] p, int count, int leaving) {
        // a and b become the first two pointer indices that are not the leaving one.
        int a = -1, b = -1;
        for (int i = 0; i < count; i++) {
            if (i == leaving) continue;
            if (a < 0) a = i;
            else if (b < 0) b = i;
        }
        // No remaining pointer means there is nothing to track.
        if (a < 0) return;
        // With one pointer left, its position becomes the reference, so a pinch that drops to one
        // finger keeps dragging from that finger.
        if (b < 0) {
            lastX = p[2 * a];
            lastY = p[2 * a + 1];
        } else {
            lastX = (p[2 * a] + p[2 * b]) / 2;
            lastY = (p[2 * a + 1] + p[2 * b + 1]) / 2;
            lastSpan = span(p, a, b);
            lastAngle = angle(p, a, b);
        }
    }

    /** Pointer positions (x0, y0, x1, y1, ...) mapped from the view's coordinates to its parent's. */
    private static float[] toParent(View view, MotionEvent event) {
        float[] p = new float[event.getPointerCount() * 2];
        for (int i = 0; i < event.getPointerCount(); i++) {
            p[2 * i] = event.getX(i);
            p[2 * i + 1] = event.getY(i);
        }
        // getMatrix holds the view's scale, rotation and translation around its pivot. Mapping
        // through it and then adding left and top gives positions in the parent, which keeps the
        // deltas steady while the view itself is being transformed.
        view.getMatrix().mapPoints(p);
        for (int i = 0; i < p.length; i += 2) {
            p[i] += view.getLeft();
            p[i + 1] += view.getTop();
        }
        return p;
    }

    private static float span(float[] p, int a, int b) {
        return (float) Math.hypot(p[2 * b] - p[2 * a], p[2 * b + 1] - p[2 * a + 1]);
    }

    private static float angle(float[] p, int a, int b) {
        // atan2 of dy over dx, giving -180 to 180 degrees. Pointer b to the right of a gives 0,
        // and b straight below a gives 90, since y grows downward.
        return (float) Math.toDegrees(Math.atan2(p[2 * b + 1] - p[2 * a + 1], p[2 * b] - p[2 * a]));
    }
}
