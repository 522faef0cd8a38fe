/*
 * Detector callbacks fill and empty a list of Graphic objects and onDraw paints them all; add,
 * clear and setSizeView redraw through postInvalidate, which works from any thread, and every
 * touch of the list holds its lock.
 */
package g3.module.mlkit_vision.demo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer over the camera preview that draws the graphics of the last detected frame.
 * setSizeView gives the size of the frames the detector reads; a graphic maps frame coordinates
 * to this view by the ratio of the view's width to that width (1 while either is unknown).
 */
public class GraphicOverlay extends View {
    private final List<Graphic> graphics = new ArrayList<>();
    /**
     * 0 until setSizeView; the frame height is not kept, so x and y share one factor.
     */
    private int frameWidth;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One thing drawn over a frame, in frame coordinates. */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * Frames 480 wide on a view 1080 wide give a factor of 2.25, so 100 frame pixels draw as
         * 225.
         */
        public float scale(float framePixels) {
            return framePixels * overlay.scaleFactor();
        }

        /**
         * No offset or mirroring is applied: both axes use scale.
         */
        public float translateX(float x) {
            return scale(x);
        }

        public float translateY(float y) {
            return scale(y);
        }
    }

    public void add(Graphic graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (graphics) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void setSizeView(int width, int height) {
        frameWidth = width;
        postInvalidate();
    }

    private float scaleFactor() {
        return frameWidth > 0 && getWidth() > 0 ? (float) getWidth() / frameWidth : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing holds the same lock as add and clear, so the list cannot change in the middle of
        // a frame.
        synchronized (graphics) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
