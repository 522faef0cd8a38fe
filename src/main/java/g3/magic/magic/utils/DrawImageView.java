/*
 * ImageView that, once it has a width-to-height ratio, sizes itself to the largest box of that
 * ratio that fits inside the bounds given to setSizeViews, and reports every measured size to a
 * ScaleImageListener. Without a ratio it measures from the parent's specs and still reports.
 * setRatio and setSizeViews each request a layout pass, and the fitted size reads both, so set the
 * bounds before or together with the ratio.
 */
package g3.magic.magic.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class DrawImageView extends AppCompatImageView {
    private int scaleW = 0;
    private int scaleH = 0;
    private int heightDefault=0;
    private ScaleImageListener scaleImageListener;
    /**
     * Zero turns ratio mode off and onMeasure uses the parent's specs; setRatio must not pass
     * null, because the check unboxes the value.
     */
    private Float ratio=0F;
    /**
     * Read only in ratio mode; while both stay 0 the fitted size comes out 0 by 0.
     */
    private int withView = 0;
    private int heightView = 0;
    private int newHeight = 0, newWidth = 0;

    public DrawImageView(Context context) {
        super(context);
    }

    public DrawImageView(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawImageView(Context context, @Nullable final AttributeSet attrs,
                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizeView(int withView, int height) {
        heightDefault = height;
        this.requestLayout();
    }
    public void setRatio(Float ratio) {
        this.ratio = ratio;
        Log.d("setSizeDefault", " ratio="+ratio);
        this.requestLayout();
    }
    /**
     * Stores the bounding box for ratio mode and asks for a new layout pass so onMeasure runs
     * again.
     */
    public void setSizeViews(int withView, int height) {
        this.withView = withView;
        heightView = height;
        Log.d("setSizeDefault", " withView="+this.withView+" heightDefault="+heightView);
        this.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(ratio!=0){
            // fit the ratio inside the given view bounds
            if(withView/ratio<heightView){
                newWidth= withView;
                newHeight=( int )(withView/ratio);

            }else{
                newHeight=heightView;
                newWidth=(int) (heightView*ratio);
            }
            // EXACTLY forces the fitted size, so the incoming specs are ignored.
            int newWidthSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
            int newHeightSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);

            super.onMeasure(newWidthSpec, newHeightSpec);
            // Measuring can run several times per layout, so updateSize may fire more than once
            // with the same size.
            if(null != scaleImageListener) {
                scaleImageListener.updateSize(newWidth, newHeight);
                Log.d("setSizeDefault", " 2222=" + newWidth + " newHeightSpec=" + newHeight);
            }
        }else{
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
            if(null != scaleImageListener) {
                // Here the measured pixel sizes go to the listener.
                scaleImageListener.updateSize(getMeasuredWidth(), getMeasuredHeight());
            }
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public int[] getScaleSize(){
        return new int[]{scaleW, scaleH};
    }

    public int getWidthPhoto(){
        return scaleW;
    }

    public int getHeightPhoto(){
        return scaleH;
    }


    public void setCallback(ScaleImageListener scaleImageListener) {
        this.scaleImageListener = scaleImageListener;
    }

    public interface ScaleImageListener{
        void updateSize(int w, int h);
    }
}
