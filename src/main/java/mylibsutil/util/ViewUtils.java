/*
 * Clearing runs depth-first from the screen's content view, and each view drops its drawables
 * before its parent detaches it.
 */
package mylibsutil.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Releases a destroyed screen's views: drops images and backgrounds and empties the view groups,
 * so the bitmaps can be collected at once.
 */
public class ViewUtils {
    public static void clearActivity(Activity activity) {
        clearRootView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public static void clearRootView(View view) {
        if (view == null) return;
        view.setBackground(null);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited before removeAllViews, because after it getChildCount is zero
            // and they would be skipped.
            for (int i = 0; i < group.getChildCount(); i++) {
                clearRootView(group.getChildAt(i));
            }
            // AdapterView throws UnsupportedOperationException from removeAllViews, so its
            // children are cleared but stay attached.
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
