/*
 * An image view that starts without a bitmap and records its own width and height once, on the
 * first global layout pass after construction. The sizes are kept in public fields with getters
 * and setters, so callers can read them after layout or overwrite them.
 */
package g3.magic.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class FrameView extends AppCompatImageView {

    /**
     * Both stay 0 until the first layout callback runs, and the setters can later replace them
     * with values that differ from the real view size.
     */
    public int widthFrameView, heightFrameView;

    public FrameView(Context context) {
        super(context);
        init();
    }

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageBitmap(null);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                widthFrameView = FrameView.this.getWidth();
                heightFrameView = FrameView.this.getHeight();
                L.e("PhotoEditorActivity2", "widthFrameView = " + widthFrameView);
                L.e("PhotoEditorActivity2", "heightFrameView = " + heightFrameView);
                // The listener removes itself, so later size changes are never recorded.
                ExtraUtils.removeGlobalOnLayoutListener(FrameView.this, this);
            }
        });
    }

    public int getWidthFrameView() {
        return widthFrameView;
    }

    public void setWidthFrameView(int widthFrameView) {
        this.widthFrameView = widthFrameView;
    }

    public int getHeightFrameView() {
        return heightFrameView;
    }

    public void setHeightFrameView(int heightFrameView) {
        this.heightFrameView = heightFrameView;
    }

}
