/*
 * Shows toasts through a static application context. init must come first, or show throws
 * NullPointerException on the null context.
 */
package mylibsutil.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from the application context given to init(); callable from any thread.
 */
public class T {
    private static Context context;

    public static void init(Context ctx) {
        // Storing the application context keeps no activity alive through this static field.
        context = ctx.getApplicationContext();
    }

    public static void show(int resId) {
        show(context.getString(resId));
    }

    public static void show(final String msg) {
        // Toasts are shown from the main looper, so calls from other threads are posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
