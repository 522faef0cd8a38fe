// Stands in for com.xiaopo.flying.photo (ScaleImageView), an unpublished view package the app uses.
// An ImageView that, once given a width/height ratio, measures itself to the largest box of that
// ratio inside the bounds from setSizeViews, and reports the size to its ScaleImageListener.
package com.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
    private float ratio;
    private int defaultWidth, defaultHeight;
    private int boundWidth, boundHeight;
    private ScaleImageListener listener;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Width over height; 0 measures as a plain ImageView. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    /** The size taken while no ratio is set. */
    public void setSizeView(int width, int height) {
        defaultWidth = width;
        defaultHeight = height;
        requestLayout();
    }

    /** The bounds a ratio is fitted into. */
    public void setSizeViews(int width, int height) {
        boundWidth = width;
        boundHeight = height;
        requestLayout();
    }

    public void setCallback(ScaleImageListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = boundWidth > 0 ? boundWidth : MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = boundHeight > 0 ? boundHeight : MeasureSpec.getSize(heightMeasureSpec);
        if (ratio > 0 && maxWidth > 0 && maxHeight > 0) {
            int width = maxWidth, height = Math.round(maxWidth / ratio);
            if (height > maxHeight) {
                height = maxHeight;
                width = Math.round(maxHeight * ratio);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else if (defaultWidth > 0 && defaultHeight > 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        if (listener != null) listener.updateSize(getMeasuredWidth(), getMeasuredHeight());
    }

    public interface ScaleImageListener {
        void updateSize(int width, int height);
    }
}
