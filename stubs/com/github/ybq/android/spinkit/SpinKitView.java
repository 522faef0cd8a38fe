// Stands in for com.github.ybq.android.spinkit.SpinKitView (Android-SpinKit 1.4.0, not served).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate spinner, tinted with app:SpinKit_Color when the layout sets it. */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any SpinKit_Style in the layout is ignored and the platform's own spinner is shown,
        // unlike Android-SpinKit, which draws the animation that the style picks.
        setIndeterminate(true);
        int attr = context.getResources().getIdentifier("SpinKit_Color", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            if (a.hasValue(0)) setIndeterminateTintList(ColorStateList.valueOf(a.getColor(0, 0)));
            a.recycle();
        }
    }
}
