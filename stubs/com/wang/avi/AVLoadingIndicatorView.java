// Stands in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView 2.1.3, not served).
package com.wang.avi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate spinner that fades in and out; every indicator name shows the same spinner.
 * Tinted with app:indicatorColor when the layout sets it.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    private static final long FADE_MS = 200;
    private String indicator = "BallPulseIndicator";

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        int attr = context.getResources().getIdentifier("indicatorColor", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            if (a.hasValue(0)) setIndeterminateTintList(ColorStateList.valueOf(a.getColor(0, 0)));
            a.recycle();
        }
    }

    public void setIndicator(String indicatorName) {
        // Only stores the name; unlike the library, which creates and draws the named indicator,
        // this stub draws the same ProgressBar spinner for every name.
        indicator = indicatorName;
    }

    public void smoothToShow() {
        animate().cancel();
        if (getVisibility() != VISIBLE) setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(FADE_MS).start();
    }

    public void smoothToHide() {
        animate().cancel();
        animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> setVisibility(GONE)).start();
    }
}
