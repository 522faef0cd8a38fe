/*
 * Draws its drawable through the sticker's matrix, with bounds set to the drawable's intrinsic
 * size; StickerView sizes and hit-tests the sticker by that size. drawBitmapToView renders the
 * same placement onto an output canvas of another size. The alpha is kept both in a field and on
 * the drawable.
 */
package g3.magic.module.stickerview.customview.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A sticker that shows a drawable at its own size (its intrinsic width and height).
 */
public class DrawableSticker extends Sticker {
    private Drawable drawable;
    private int alpha = 255;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        // Bounds are set again on every draw, so a drawable swapped in by setDrawable is drawn at
        // its own size from then on. A drawable with no intrinsic size reports -1, which gives
        // empty bounds.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws the sticker on a bitmap of viewWidth x viewHeight at the place it has on a view of
     * screenWidth x screenHeight. A bitmap drawable is drawn as its bitmap, like BitmapSticker.
     */
    public void drawBitmapToView(Canvas canvas, int viewWidth, int viewHeight, int screenWidth, int screenHeight) {
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            Paint paint = new Paint();
            // The bitmap path applies alpha through the Paint, because the bitmap is drawn
            // directly and not through the drawable that holds the alpha.
            paint.setAlpha(alpha);
            canvas.drawBitmap(bitmap, getMatrixForSize(viewWidth, viewHeight, screenWidth, screenHeight), paint);
            return;
        }
        canvas.save();
        canvas.concat(getMatrixForSize(viewWidth, viewHeight, screenWidth, screenHeight));
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Bitmap getBitmap() {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        // The new drawable does not take the stored alpha; setAlpha has to be called again for it.
        this.drawable = drawable;
        return this;
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        this.alpha = alpha;
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void release() {
        // After release, every method that uses the drawable throws NullPointerException, so the
        // sticker must not be drawn or measured again.
        drawable = null;
    }
}
