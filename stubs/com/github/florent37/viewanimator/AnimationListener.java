// Stands in for com.github.florent37:viewanimator (AnimationListener), not served by any registry.
package com.github.florent37.viewanimator;

import android.view.View;

public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }

    interface Update {
        void update(View view, float value);
    }
}
