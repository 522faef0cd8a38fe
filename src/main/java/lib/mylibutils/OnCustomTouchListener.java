package lib.mylibutils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch phases reported by UtilLibAnimKotlin.setOnCustomTouchView: down, up inside the view,
 * moving out of the view's bounds, and any other event inside it. Callers extend it with an
 * object expression (`object : OnCustomTouchListener()`), so it is an abstract class.
 */
public abstract class OnCustomTouchListener {
    public abstract void OnCustomTouchDown(View view, MotionEvent event);

    public abstract void OnCustomTouchUp(View view, MotionEvent event);

    public abstract void OnCustomTouchMoveOut(View view, MotionEvent event);

    public abstract void OnCustomTouchOther(View view, MotionEvent event);
}
