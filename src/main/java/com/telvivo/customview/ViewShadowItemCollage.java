/*
 * Frame layout that, on every draw pass, strokes a fixed path beneath its children: a line from
 * the top left to (500, 500) plus a short arc, in black with a red shadow.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewShadowItemCollage extends FrameLayout {
    private final String TAG = "ViewItemCollage";
    private Path path ;
    private int widthView = 0;
    private int heightView = 0;
    private float padding = 100;

    public ViewShadowItemCollage(Context context) {
        super(context);
        init();
    }

    public ViewShadowItemCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewShadowItemCollage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ViewShadowItemCollage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // FrameLayout skips its own draw pass by default, which would skip onDraw.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // right and bottom are given in the parent's coordinates, so they equal the view's width
        // and height only when the view sits at left 0 and top 0.
        widthView = right;
        heightView = bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        Path path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
        // Blur radius 50, with the shadow shifted 2 px to the right.
        paint.setShadowLayer(50, 2, 0, Color.RED);

        path.moveTo(0, 0);
        path.lineTo(500,500);
        // addArc starts a new contour rather than joining the line. It sweeps 30 degrees clockwise
        // from the 3 o'clock point of the oval bounded by (100, 100) and (400, 400).
        path.addArc(100,100,400,400,0,30);
        canvas.drawPath(path,paint);

    }
}
