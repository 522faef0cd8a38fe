/*
 * Sets FLAG_FULLSCREEN on the activity's window, where it stays until the flag is cleared.
 */
package mylibsutil.util;

import android.app.Activity;
import android.view.WindowManager;

public class UtilActivity {
    /**
     * Hides the status bar for this activity's window.
     */
    public static void requestFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
