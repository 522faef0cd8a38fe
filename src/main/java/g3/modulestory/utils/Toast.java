/*
 * Static shortcut for android.widget.Toast that keeps one Context, set by init. Every show
 * overload ends in makeText with that context, so init must run first.
 */
package g3.modulestory.utils;

import android.content.Context;

public class Toast {
    private static Context context;

    public static void init(Context context) {
        Toast.context = context;
    }

    public static void show(String text) {
        show(text, android.widget.Toast.LENGTH_SHORT);
    }

    /**
     * Resource overloads resolve the text through the stored context before showing it.
     */
    public static void show(int resTxt) {
        show(context.getString(resTxt), android.widget.Toast.LENGTH_SHORT);
    }

    public static void show(String text, int duration) {
        android.widget.Toast.makeText(context, text, duration).show();
    }

    public static void show(int resTxt, int duration) {
        show(context.getString(resTxt), duration);
    }
}
