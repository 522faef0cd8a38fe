// Part of the stand-in for net.margaritov.preference.colorpicker (android-ColorPickerPreference,
// in-house fork, not served): the HSV picker view shared by ColorPickerDialog and MyBottomSheetFragment.
package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * A saturation/value square, a hue bar on its right and, when enabled, an alpha bar below.
 * Dragging in a panel changes that part of the colour and reports the new colour.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
    private static final int NONE = 0, SV = 1, HUE = 2, ALPHA = 3;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF svRect = new RectF(), hueRect = new RectF(), alphaRect = new RectF();
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 0xFF;
    private boolean alphaVisible;
    private int tracking = NONE;
    private ColorPickerDialog.OnColorChangedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(2 * density);
        marker.setColor(Color.WHITE);
    }

    public void setOnColorChangedListener(ColorPickerDialog.OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        if (alphaVisible == visible) return;
        alphaVisible = visible;
        requestLayout();
        invalidate();
    }

    public void setColor(int color, boolean notify) {
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        invalidate();
        if (notify && listener != null) listener.onColorChanged(getColor());
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private float bar() {
        return 28 * density;
    }

    private float gap() {
        return 12 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (300 * density);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int width = mode == MeasureSpec.EXACTLY ? size : mode == MeasureSpec.AT_MOST ? Math.min(size, preferred) : preferred;
        float side = width - getPaddingLeft() - getPaddingRight() - gap() - bar();
        int height = (int) (side + getPaddingTop() + getPaddingBottom() + (alphaVisible ? gap() + bar() : 0));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        float l = getPaddingLeft(), t = getPaddingTop();
        float r = getWidth() - getPaddingRight(), b = getHeight() - getPaddingBottom();
        float svBottom = alphaVisible ? b - bar() - gap() : b;
        svRect.set(l, t, r - bar() - gap(), svBottom);
        hueRect.set(r - bar(), t, r, svBottom);
        alphaRect.set(l, b - bar(), r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pure = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader value = new LinearGradient(svRect.left, svRect.top, svRect.left, svRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(svRect.left, svRect.top, svRect.right, svRect.top, Color.WHITE, pure, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(svRect, paint);
        canvas.drawCircle(svRect.left + hsv[1] * svRect.width(), svRect.top + (1f - hsv[2]) * svRect.height(), 6 * density, marker);

        paint.setShader(new LinearGradient(hueRect.left, hueRect.top, hueRect.left, hueRect.bottom, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        float y = hueRect.top + hsv[0] / 360f * hueRect.height();
        canvas.drawRect(hueRect.left, y - 2 * density, hueRect.right, y + 2 * density, marker);

        if (alphaVisible) {
            int opaque = Color.HSVToColor(hsv);
            paint.setShader(new LinearGradient(alphaRect.left, alphaRect.top, alphaRect.right, alphaRect.top, opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
            float x = alphaRect.left + alpha / 255f * alphaRect.width();
            canvas.drawRect(x - 2 * density, alphaRect.top, x + 2 * density, alphaRect.bottom, marker);
        }
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = svRect.contains(x, y) ? SV : hueRect.contains(x, y) ? HUE
                        : alphaVisible && alphaRect.contains(x, y) ? ALPHA : NONE;
                if (tracking == NONE) return false;
                // Keep a surrounding bottom sheet or scroller from taking the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking == NONE) return false;
                break;
            default:
                return tracking != NONE;
        }
        if (tracking == SV) {
            hsv[1] = clamp((x - svRect.left) / svRect.width());
            hsv[2] = 1f - clamp((y - svRect.top) / svRect.height());
        } else if (tracking == HUE) {
            hsv[0] = Math.min(359.9f, clamp((y - hueRect.top) / hueRect.height()) * 360f);
        } else if (tracking == ALPHA) {
            alpha = Math.round(clamp((x - alphaRect.left) / alphaRect.width()) * 255f);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            tracking = NONE;
        }
        invalidate();
        if (listener != null) listener.onColorChanged(getColor());
        return true;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
