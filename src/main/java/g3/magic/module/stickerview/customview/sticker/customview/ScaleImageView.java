/*
 * An image view that, once a nonzero ratio is set, measures itself as the largest box with that
 * width-to-height ratio that fits inside the bounds given to setSizeViews, and forces that size
 * with exact measure specs. With a zero ratio it measures as the parent image view does. After
 * each measure pass it reports the final width and height to the registered listener. Each setter
 * stores its value and requests layout, so the next measure pass uses it.
 */
package g3.magic.module.stickerview.customview.sticker.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {
    private int scaleW = 0;
    private int scaleH = 0;
    private int heightDefault = 0;
    private Float ratio = 0f;
    private int withView = 0;
    private int heightView = 0;
    private int newHeight = 0;
    private int newWidth = 0;
    private ScaleImageListener scaleImageListener;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizeView(int withView, int heightDefault) {
        this.heightDefault = heightDefault;
        requestLayout();
    }

    public void setRatio(Float ratio) {
        this.ratio = ratio;
        Log.d("setSizeDefault", " ratio=" + ratio);
        requestLayout();
    }

    public void setSizeViews(int withView, int heightDefault) {
        this.withView = withView;
        this.heightView = heightDefault;
        Log.d("setSizeDefault", " withView=" + this.withView + " heightDefault=" + this.heightView);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getDrawable();
        // Ratio is width divided by height; zero means no fixed ratio and falls through to normal
        // measuring.
        if (ratio != 0) {
            // Fit the given ratio inside the available view bounds
            if (withView / ratio < heightView) {
                // Width-bound case, e.g. bounds 1000x800 and ratio 2 give 1000/2 = 500 < 800, so
                // the size is 1000x500.
                newWidth = withView;
                newHeight = (int) (withView / ratio);
            } else {
                // Height-bound case, e.g. bounds 1000x800 and ratio 1 give 1000 >= 800, so the
                // size is 800x800; the int casts truncate fractions.
                newHeight = heightView;
                newWidth = (int) (heightView * ratio);
            }
            // EXACTLY specs make the parent measure keep these sizes whatever the layout would
            // otherwise allow.
            super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
                    , MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
            if (scaleImageListener != null) {
                scaleImageListener.updateSize(newWidth, newHeight);
                Log.d("setSizeDefault", " 2222=" + newWidth + " newHeightSpec=" + newHeight);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (scaleImageListener != null) {
                // Reads the measured size only after super.onMeasure has set it.
                scaleImageListener.updateSize(getMeasuredWidth(), getMeasuredHeight());
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public int[] getScaleSize() {


        return new int[]{scaleW, scaleH};
    }

    public int getWidthPhoto() {
        return scaleW;
    }

    public int getHeightPhoto() {
        return scaleH;
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void setCallback(ScaleImageListener frameImageCallback) {
        this.scaleImageListener = frameImageCallback;
    }

    /**
     * Receives the final measured width and height after every measure pass.
     */
    public interface ScaleImageListener {
        void updateSize(int w, int h);

    }
}
