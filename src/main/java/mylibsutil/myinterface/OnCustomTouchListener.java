/*
 * Callback with one method for each touch phase, so a helper can animate a view on press, on
 * leaving and on release, and pass on the rest.
 */
package mylibsutil.myinterface;

import android.view.MotionEvent;
import android.view.View;

/**
 * The phases of a touch on a view: down, leaving the view's bounds, up inside them, and any other
 * event inside them.
 */
public interface OnCustomTouchListener {
    void OnCustomTouchDown(View view, MotionEvent event);

    void OnCustomTouchMoveOut(View view, MotionEvent event);

    void OnCustomTouchUp(View view, MotionEvent event);

    void OnCustomTouchOther(View view, MotionEvent event);
}
