// Stands in for com.github.florent37:viewanimator (ViewAnimator), not served by any registry.
// Written from the app's callers: animate(View...) gives an AnimationBuilder; cancel() stops it.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public class ViewAnimator {
    private final AnimatorSet set;

    ViewAnimator(AnimatorSet set) {
        this.set = set;
    }

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    /** Calls the listener when the started animation ends (callers chain it after start()). */
    public ViewAnimator onStop(AnimationListener.Stop listener) {
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onStop();
            }
        });
        return this;
    }

    /** Stops the running animation where it is; onStop listeners are not called. */
    public void cancel() {
        // Removing the listeners first keeps onStop from firing; the library's cancel only cancels
        // the set, so its end listener still runs.
        set.removeAllListeners();
        set.cancel();
    }
}
