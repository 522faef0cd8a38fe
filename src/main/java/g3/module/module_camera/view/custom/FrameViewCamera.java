/*
 * Image view that starts with no bitmap and copies its laid-out width and height into public
 * fields after each global layout pass. Until the first layout those fields are 0; the setters can
 * overwrite them, but the next layout pass replaces the values.
 */
package g3.module.module_camera.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

public class FrameViewCamera extends AppCompatImageView {

    public int widthFrameView;
    public int heightFrameView;
    public FrameViewCamera(Context context) {
        super(context);
        init();
    }

    public FrameViewCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrameViewCamera(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageBitmap(null);
        // The listener is never removed, so it fires on every layout of the tree, not just the
        // first.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                widthFrameView = getWidth();
                heightFrameView = getHeight();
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
