package lib.mylibutils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Click reported by UtilLibAnimKotlin once the finger is lifted inside the view, after the touch
 * animation. A Java interface, so Kotlin implementers may declare either argument nullable.
 */
public interface OnCustomClickListener {
    void OnCustomClick(View view, MotionEvent event);
}
