/*
 * Rounds the corners of its children by painting over them. After the normal drawing, draw lays a
 * cached mask on top that is opaque white outside a rounded rectangle of radius 100 px and
 * transparent inside. The corners therefore show white rather than whatever lies behind the
 * layout.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {

    private float cornerRadius;
    private Paint paint;
    private Bitmap maskBitmap;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Without this, a layout with no background may skip draw and go straight to its children,
        // so the mask would never be painted.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The mask is built from the canvas size and a fixed 100 px radius. It is rebuilt when
        // the size changes.
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth()
                || maskBitmap.getHeight() != canvas.getHeight()) {
            // Set before createMask, which reads this field; it is 0 until the first draw.
            cornerRadius = 100;
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
    }

    private Bitmap createMask(int width, int height) {
        // A zero canvas width or height would make createBitmap throw.
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, maskPaint);

        // CLEAR erases the rounded rectangle back to transparent, which leaves white only in the
        // four corner regions outside the curves.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, maskPaint);

        return mask;
    }
}
