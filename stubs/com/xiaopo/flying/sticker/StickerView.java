// Stands in for the app's fork of com.xiaopo.flying:sticker (StickerView), not served by any registry.
// Draws its stickers over its children. One finger drags the touched sticker, two fingers scale and
// rotate it. When shown, the current sticker gets a border and two icons: delete (top-left) and
// scale/rotate by dragging (bottom-right). setZoomLayoutScale keeps border and icons the same size
// on screen while an enclosing ZoomLayout scales this view.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private static final int NONE = 0, DRAG = 1, PINCH = 2, ICON_ZOOM = 3, ICON_DELETE = 4;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final float density;
    private Sticker currentSticker;
    private boolean showBorder = true;
    private boolean showIcons = true;
    private float zoomLayoutScale = 1f;
    private int mode = NONE;
    private float downX, downY, downDistance, downAngle, midX, midY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        iconPaint.setColor(Color.WHITE);
        markPaint.setColor(Color.BLACK);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        currentSticker = sticker;
        if (getWidth() > 0 && getHeight() > 0) place(sticker);
        else unplaced.add(sticker);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplaced) place(sticker);
            unplaced.clear();
        }
    }

    /** Centres the sticker; one larger than half the view is scaled down to half the view. */
    private void place(Sticker sticker) {
        float w = Math.max(1, sticker.getWidth()), h = Math.max(1, sticker.getHeight());
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(w, h));
        Matrix matrix = sticker.getMatrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public boolean isNoneSticker() {
        return stickers.isEmpty();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setZoomLayoutScale(float scale) {
        zoomLayoutScale = scale > 0 ? scale : 1f;
        invalidate();
    }

    private float iconRadius() {
        return 12 * density / zoomLayoutScale;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (currentSticker == null || !stickers.contains(currentSticker)) return;
        float[] c = currentSticker.getMappedCorners();
        if (showBorder) {
            borderPaint.setStrokeWidth(1.5f * density / zoomLayoutScale);
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], borderPaint);
            }
        }
        if (showIcons) {
            float r = iconRadius(), m = r / 2f;
            markPaint.setStrokeWidth(2 * density / zoomLayoutScale);
            // delete: a cross on the top-left corner
            canvas.drawCircle(c[0], c[1], r, iconPaint);
            canvas.drawLine(c[0] - m, c[1] - m, c[0] + m, c[1] + m, markPaint);
            canvas.drawLine(c[0] - m, c[1] + m, c[0] + m, c[1] - m, markPaint);
            // scale and rotate: a diagonal double line on the bottom-right corner
            canvas.drawCircle(c[4], c[5], r, iconPaint);
            canvas.drawLine(c[4] - m, c[5] - m, c[4] + m, c[5] + m, markPaint);
            canvas.drawCircle(c[4] - m, c[5] - m, m / 3f, markPaint);
            canvas.drawCircle(c[4] + m, c[5] + m, m / 3f, markPaint);
        }
    }

    private boolean onIcon(float x, float y, int corner) {
        float[] c = currentSticker.getMappedCorners();
        return Math.hypot(x - c[2 * corner], y - c[2 * corner + 1]) <= iconRadius() * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                mode = NONE;
                if (currentSticker != null && showIcons && stickers.contains(currentSticker)) {
                    if (onIcon(x, y, 0)) mode = ICON_DELETE;
                    else if (onIcon(x, y, 2)) mode = ICON_ZOOM;
                }
                if (mode == NONE) {
                    currentSticker = findSticker(x, y);
                    invalidate();
                    if (currentSticker == null) return false;
                    mode = DRAG;
                }
                downMatrix.set(currentSticker.getMatrix());
                if (mode == ICON_ZOOM) {
                    float[] center = currentSticker.getMappedCenter();
                    startGesture(center[0], center[1], x, y);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (currentSticker != null && mode != ICON_DELETE && event.getPointerCount() >= 2) {
                    downMatrix.set(currentSticker.getMatrix());
                    startGesture(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midX = (event.getX(0) + event.getX(1)) / 2f;
                    midY = (event.getY(0) + event.getY(1)) / 2f;
                    mode = PINCH;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) return true;
                Matrix matrix = currentSticker.getMatrix();
                if (mode == DRAG) {
                    matrix.set(downMatrix);
                    matrix.postTranslate(x - downX, y - downY);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    transform(matrix, event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                } else if (mode == ICON_ZOOM) {
                    transform(matrix, midX, midY, x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == PINCH) mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON_DELETE && currentSticker != null && onIcon(x, y, 0)) {
                    stickers.remove(currentSticker);
                    currentSticker = null;
                }
                mode = NONE;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        return true;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    /** Remembers the distance and angle between (x0, y0) and (x1, y1); (x0, y0) is the pivot for icon zoom. */
    private void startGesture(float x0, float y0, float x1, float y1) {
        midX = x0;
        midY = y0;
        downDistance = Math.max(1f, (float) Math.hypot(x1 - x0, y1 - y0));
        downAngle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    private void transform(Matrix matrix, float x0, float y0, float x1, float y1) {
        float scale = (float) Math.hypot(x1 - x0, y1 - y0) / downDistance;
        float angle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0)) - downAngle;
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, midX, midY);
        matrix.postRotate(angle, midX, midY);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerEditTextClick(Sticker sticker);
    }
}
