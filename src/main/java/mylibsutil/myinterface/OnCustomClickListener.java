/*
 * Click callback that also receives the MotionEvent of the release.
 */
package mylibsutil.myinterface;

import android.view.MotionEvent;
import android.view.View;

/**
 * A click delivered by the touch-animation helpers when the finger is released inside the view.
 */
public interface OnCustomClickListener {
    void OnCustomClick(View view, MotionEvent event);
}
