/*
 * Wraps one private preferences file in static methods. init must run first: every other method
 * uses mSharePref, which is null until then, so they throw NullPointerException.
 */
package mylibsutil.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static SharedPreferences store, opened by init(); every getter returns the given default when
 * the key was never written.
 */
public class SharePrefUtils {
    private static final String PREF_NAME = "mylibsutil_pref";
    private static SharedPreferences mSharePref;

    public static void init(Context context) {
        // Using the application context keeps this static field from holding on to an activity.
        mSharePref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getmSharePref() {
        return mSharePref;
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, while getters see the new value at once.
        mSharePref.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return mSharePref.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        mSharePref.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        // A key stored with a different type throws ClassCastException instead of returning the
        // default.
        return mSharePref.getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        mSharePref.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return mSharePref.getBoolean(key, defValue);
    }
}
