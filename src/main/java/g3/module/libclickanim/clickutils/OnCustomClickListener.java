package g3.module.libclickanim.clickutils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Modules: OnCustomClickListener
 *
 * @method onCustomClick
 *
 * A Java interface: its Kotlin implementers declare the arguments as View or View?, MotionEvent or
 * MotionEvent?, and only Java's platform types accept all of them.
 */
public interface OnCustomClickListener {
    /**
     * Called once a touch on the view counts as a click; the event is the one that ended the
     * gesture.
     */
    void onCustomClick(View v, MotionEvent event);
}
