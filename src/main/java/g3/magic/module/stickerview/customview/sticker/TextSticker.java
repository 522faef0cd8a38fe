/*
 * Draws a text sticker: a background drawable whose intrinsic size is the sticker's width and
 * height, with the text laid out in a cached StaticLayout inside it. Every setter that changes
 * what the layout depends on (text, typeface, alignment, maximum size, background) sets the layout
 * to null. drawContent then rebuilds it through resizeText on the next draw. Colour, alpha,
 * shader, shadow and stroke changes only touch the paint or draw-time fields, so they keep the
 * current layout. draw places the content with the sticker's matrix, and drawBitmapToView places
 * it with getMatrixForSize.
 */
package g3.magic.module.stickerview.customview.sticker;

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

/**
 * Text over a background shape. The background's size (its setSize) is the sticker's size;
 * resizeText picks the largest text size, up to setMaxTextSize, at which the text fits inside it
 * less the padding. Stroke, shadow and shader are drawn through the text paint.
 */
public class TextSticker extends Sticker {
    /**
     * Inset in pixels: resizeText takes it twice off each side of the box, while drawContent
     * shifts the text right by it once and centres it vertically over the full height.
     */
    private static final int PADDING = 10;
    private static final float MIN_TEXT_SIZE = 6f;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable background = new BackgroundDrawable();
    private CharSequence text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    /**
     * Starts at 24sp converted to pixels for the device's display metrics.
     */
    private float maxTextSize;
    private int textColor = Color.WHITE;
    /**
     * Sticker opacity 0..255, multiplied into the colour's own alpha in integer math: a colour
     * alpha of 200 at sticker alpha 128 gives 200*128/255 = 100.
     */
    private int alpha = 255;
    private float strokeWidth;
    private int strokeColor;
    /**
     * Null means the text must be fitted again before the next draw; fits leaves here the layout
     * for the last size tried.
     */
    private StaticLayout layout;

    public TextSticker(Context context) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics());
        applyColor();
    }

    public TextSticker setBackgroundDrawable(BackgroundDrawable drawable) {
        return setDrawable(drawable);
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

    public Layout.Alignment getTextAlign() {
        return alignment;
    }

    public TextSticker setMaxTextSize(float size) {
        maxTextSize = size;
        layout = null;
        return this;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public void setShader(Shader shader) {
        textPaint.setShader(shader);
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        if (radius > 0) textPaint.setShadowLayer(radius, dx, dy, color);
        else textPaint.clearShadowLayer();
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
    }

    /** Fits the text into the background, from the maximum text size down. */
    public TextSticker resizeText() {
        // Floored at 1 so a background smaller than twice the padding still gives StaticLayout a
        // positive width.
        int width = Math.max(1, background.getIntrinsicWidth() - 2 * PADDING);
        int height = Math.max(1, background.getIntrinsicHeight() - 2 * PADDING);
        // A maximum below 6 starts at 6, so at least one layout is always built, even if it then
        // overflows.
        float size = Math.max(maxTextSize, MIN_TEXT_SIZE);
        // Tries sizes one pixel apart from the top down. A maximum of 63 whose text first fits at
        // 40 builds 24 layouts. The loop also stops at MIN_TEXT_SIZE with text that still
        // overflows.
        while (!fits(size, width, height) && size > MIN_TEXT_SIZE) {
            size = Math.max(MIN_TEXT_SIZE, size - 1);
        }
        return this;
    }

    private boolean fits(float size, int width, int height) {
        // The paint's text size is left at the last size tried, which is the size the text is
        // drawn at.
        textPaint.setTextSize(size);
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(alignment).setIncludePad(false).build();
        return layout.getHeight() <= height;
    }

    private void applyColor() {
        textPaint.setColor(textColor);
        textPaint.setAlpha(Color.alpha(textColor) * alpha / 255);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Draws the sticker on a bitmap of viewWidth x viewHeight at the place it has on a view of
     * screenWidth x screenHeight.
     */
    public void drawBitmapToView(Canvas canvas, int viewWidth, int viewHeight, int screenWidth, int screenHeight) {
        canvas.save();
        canvas.concat(getMatrixForSize(viewWidth, viewHeight, screenWidth, screenHeight));
        drawContent(canvas);
        canvas.restore();
    }

    private void drawContent(Canvas canvas) {
        // Rebuilds the layout lazily, after any change that cleared it.
        if (layout == null) resizeText();
        // Bounds are set on every draw because the background may have been replaced through
        // setDrawable.
        background.setBounds(0, 0, getWidth(), getHeight());
        background.draw(canvas);
        // Centres the text block vertically: a 200 px tall background and an 80 px layout give an
        // offset of 60.
        canvas.translate(PADDING, (getHeight() - layout.getHeight()) / 2f);
        // The outline is drawn first so the fill pass covers its inner half. The shader is taken
        // off so the outline uses the flat strokeColor, then restored for the fill along with the
        // FILL style and the text colour.
        if (strokeWidth > 0) {
            Shader shader = textPaint.getShader();
            textPaint.setShader(null);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setColor(strokeColor);
            textPaint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
            layout.draw(canvas);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShader(shader);
            applyColor();
        }
        layout.draw(canvas);
    }

    @Override
    public int getWidth() {
        return background.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return background.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return background;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        // The background defines the sticker's size and the text box, so the layout must be fitted
        // again.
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

    @Override
    public int getAlpha() {
        return alpha;
    }
}
