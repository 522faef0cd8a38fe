/*
 * Gates android.util.Log behind one static switch; the one-argument e uses the fixed tag TAG.
 */
package mylibsutil.util;

import android.util.Log;

/**
 * Log wrapper: writes to Logcat only while DEBUG is on (on until setDEBUG(false)).
 */
public class L {
    private static final String TAG = "mylibsutil";
    /**
     * Static and not final, so setDEBUG changes logging for every caller in the process at once.
     */
    private static boolean DEBUG = true;

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message log as the text "null".
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
