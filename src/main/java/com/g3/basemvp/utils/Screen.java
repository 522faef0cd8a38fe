/*
 * The fields are static, so every reader gets the size from whichever activity called init last;
 * the values come from the default display's metrics.
 */
package com.g3.basemvp.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read by init; width and height stay 0 until init has run.
 */
public class Screen {
    public static int width;
    public static int height;

    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
