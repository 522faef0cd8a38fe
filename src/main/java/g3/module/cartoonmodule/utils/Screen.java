/*
 * Caches the default display's pixel size in static fields and scales list item sizes from it
 * against a 360-pixel reference width. init must run before the getters; until then width is 0 and
 * both getters return 0.
 */
package g3.module.cartoonmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class Screen {
    public static int width;
    public static int height;

    public static void init(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static int getWidthItemList() {
        int widthThumbEffect = 40;
        return (Screen.width * widthThumbEffect) / 360;
    }

    public static int getHeightItemList() {
        int heightThumbEffect = 50;
        // Example: a width of 1080 gives an item width of 1080*40/360 = 120, and a height of
        // 120*50/40 = 150.
        return (int) (((float) getWidthItemList() * heightThumbEffect) / 40);
    }
}
