// Stands in for the app's fork of com.xiaopo.flying:sticker (TextSticker), not served by any registry.
// Text laid out in a StaticLayout over a BackgroundDrawable. resizeText() picks the largest text size,
// between the minimum and setMaxTextSize, at which the text fits the background's size (less
// padding) in at most setLine lines. Stroke, shadow and shader are drawn through the text paint.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private static final int PADDING = 10;
    private static final float MIN_TEXT_SIZE = 6f;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable background = new BackgroundDrawable();
    private CharSequence text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSize;
    private int line;
    private int textColor = Color.BLACK;
    private int alpha = 255;
    private float strokeWidth;
    private int strokeColor;
    private String keyManager;
    private StaticLayout layout;

    public TextSticker(Context context) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(maxTextSize);
        applyColor();
    }

    public TextSticker setBackgroundDrawable(BackgroundDrawable drawable) {
        background = drawable;
        layout = null;
        return this;
    }

    public TextSticker setText(CharSequence text) {
        this.text = text == null ? "" : text;
        layout = null;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        layout = null;
        return this;
    }

    public TextSticker setTextColor(int color) {
        textColor = color;
        applyColor();
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
        return this;
    }

    public TextSticker setMaxTextSize(float size) {
        maxTextSize = size;
        layout = null;
        return this;
    }

    /** The most lines the text may take when fitted; 0 means no limit. */
    public TextSticker setLine(int line) {
        this.line = line;
        layout = null;
        return this;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public float getRealTextSize() {
        return textPaint.getTextSize();
    }

    /** True when the last fitting had to stop at the smallest text size. */
    public boolean isMinTextSize() {
        if (layout == null) resizeText();
        return textPaint.getTextSize() <= MIN_TEXT_SIZE;
    }

    public void setKeyManager(String keyManager) {
        this.keyManager = keyManager;
    }

    public String getKeyManager() {
        return keyManager;
    }

    public void setShader(Shader shader) {
        textPaint.setShader(shader);
    }

    public void clearShader() {
        textPaint.setShader(null);
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    public void clearShadowLayer() {
        textPaint.clearShadowLayer();
    }

    public void setStroke(float width, int strokeColor, int textColor) {
        strokeWidth = width;
        this.strokeColor = strokeColor;
        setTextColor(textColor);
    }

    public void clearStroke(int textColor) {
        strokeWidth = 0;
        setTextColor(textColor);
    }

    public TextSticker resizeText() {
        int boxWidth = background.getIntrinsicWidth();
        int boxHeight = background.getIntrinsicHeight();
        if (boxWidth <= 0 || boxHeight <= 0) {
            // No background size: the sticker takes the text's own size at the maximum text size.
            textPaint.setTextSize(maxTextSize);
            layout = build((int) Math.ceil(StaticLayout.getDesiredWidth(text, textPaint)));
            return this;
        }
        int width = Math.max(1, boxWidth - 2 * PADDING);
        int height = Math.max(1, boxHeight - 2 * PADDING);
        float high = Math.max(maxTextSize, MIN_TEXT_SIZE);
        if (!fits(high, width, height)) {
            float low = MIN_TEXT_SIZE;
            if (fits(low, width, height)) {
                for (int i = 0; i < 12 && high - low > 0.25f; i++) {
                    float mid = (low + high) / 2f;
                    if (fits(mid, width, height)) low = mid;
                    else high = mid;
                }
            }
            fits(low, width, height);
        }
        return this;
    }

    private boolean fits(float size, int width, int height) {
        textPaint.setTextSize(size);
        layout = build(width);
        return layout.getHeight() <= height && (line <= 0 || layout.getLineCount() <= line);
    }

    private StaticLayout build(int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, width))
                .setAlignment(alignment).setIncludePad(false).build();
    }

    private void applyColor() {
        textPaint.setColor(textColor);
        textPaint.setAlpha(Color.alpha(textColor) * alpha / 255);
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) resizeText();
        int width = getWidth(), height = getHeight();
        canvas.save();
        canvas.concat(getMatrix());
        if (background.getIntrinsicWidth() > 0) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        canvas.translate((width - layout.getWidth()) / 2f, (height - layout.getHeight()) / 2f);
        if (strokeWidth > 0) {
            Shader shader = textPaint.getShader();
            textPaint.setShader(null);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setColor(strokeColor);
            layout.draw(canvas);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShader(shader);
            applyColor();
        }
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        if (background.getIntrinsicWidth() > 0) return background.getIntrinsicWidth();
        if (layout == null) resizeText();
        return layout.getWidth() + 2 * PADDING;
    }

    @Override
    public int getHeight() {
        if (background.getIntrinsicHeight() > 0) return background.getIntrinsicHeight();
        if (layout == null) resizeText();
        return layout.getHeight() + 2 * PADDING;
    }

    @Override
    public Drawable getDrawable() {
        return background;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        background = drawable;
        layout = null;
        return this;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        this.alpha = alpha;
        applyColor();
        return this;
    }
}
