// Stands in for the app's fork of com.xiaopo.flying:sticker (BackgroundDrawable), not served by any
// registry. The shape drawn behind a TextSticker: a GradientDrawable (shape, colour, corner radius,
// alpha) whose setSize gives the sticker's width and height.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.GradientDrawable;

public class BackgroundDrawable extends GradientDrawable {

    public int getWidth() {
        return Math.max(0, getIntrinsicWidth());
    }

    public int getHeight() {
        return Math.max(0, getIntrinsicHeight());
    }
}
