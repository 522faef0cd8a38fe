/*
 * Each sticker owns one Matrix that maps its content's own coordinates (0 to width, 0 to height)
 * onto the view, and every mapped query reads that matrix; subclasses supply only the size and the
 * drawing. setMatrix copies into the owned matrix. getMatrix hands out the live matrix, so edits
 * made through it move the sticker at once.
 */
package g3.magic.module.stickerview.customview.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One item of a StickerView. Its content has its own size (getWidth, getHeight) and is placed on
 * the view by its matrix: position, scale, rotation and flips. StickerView changes the matrix as
 * the user drags, zooms, rotates and flips the sticker.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(Drawable drawable);

    public abstract Sticker setAlpha(int alpha);

    public int getAlpha() {
        return 255;
    }

    /** The bitmap the sticker shows, when it shows one. */
    public Bitmap getBitmap() {
        return null;
    }

    /** Drops what the sticker holds once it is taken off the view. */
    public void release() {
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    /**
     * The matrix that draws the sticker on a bitmap of viewWidth x viewHeight when the view that
     * placed it is screenWidth x screenHeight: the same place, scaled by the ratio of the sizes.
     */
    protected Matrix getMatrixForSize(int viewWidth, int viewHeight, int screenWidth, int screenHeight) {
        Matrix out = new Matrix(matrix);
        // The scale is applied after the placement. With a 1080-wide view and a 2160-wide output,
        // a sticker at x 100 lands at x 200.
        out.postScale(viewWidth / (float) screenWidth, viewHeight / (float) screenHeight);
        return out;
    }

    /** The corners (left-top, right-top, left-bottom, right-bottom) where the view shows them. */
    public float[] getMappedBoundPoints() {
        // The point order matters: StickerView reads corner n at indexes 2n and 2n+1, which
        // matches the icon gravities 0 to 3.
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    public PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** The scale of the matrix, whatever its rotation. */
    public float getCurrentScale() {
        matrix.getValues(values);
        // The hypot of the first column gives the scale whatever the rotation: scale 2 turned 90
        // degrees stores scaleX 0 and skewY 2, which still gives 2. A flip does not show in this
        // value.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The rotation of the matrix in degrees. */
    public float getCurrentAngle() {
        matrix.getValues(values);
        // A horizontal flip negates the first column, so a flipped sticker with no turn reads 180
        // degrees here.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** Whether the view point (x, y) falls on the sticker's content. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with scale 0 cannot be inverted, and then no point counts as inside.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The point is mapped back into the content's own frame, so the test follows the rotated
        // shape exactly rather than its bounding box.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
