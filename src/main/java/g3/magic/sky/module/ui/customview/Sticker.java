/*
 * Holds one bitmap, its transform matrix and the five source and destination points for the sky
 * tool's element. The constructor centres the bitmap and maps the points once. Nothing here maps
 * them again afterwards: callers that change the matrix or the bitmap work on the live arrays and
 * matrix the getters return.
 */
package g3.magic.sky.module.ui.customview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * The sky tool's element (MGSTouchView): a bitmap placed on the photo by its matrix. The source
 * points are the corners, clockwise from the top left, then the centre; MGSTouchView maps them
 * through the matrix into the destination points for its hit tests, border and buttons.
 */
class Sticker {
    private Bitmap bitmap;
    private final Matrix mMatrix = new Matrix();
    private float[] mapPointsSrc;
    /**
     * Five x,y pairs in the same order as mapPointsSrc, in view coordinates.
     */
    private final float[] mapPointsDst = new float[10];
    private final Paint mBorderPaint = new Paint();
    private boolean focusable;
    private float scaleSize = 1f;

    /**
     * The bitmap starts centred in an area of width x height.
     */
    Sticker(Bitmap bitmap, int width, int height) {
        setBitmap(bitmap);
        // Centring example: a 500x300 bitmap in a 1080x1920 area is translated by (290, 810).
        mMatrix.postTranslate((width - bitmap.getWidth()) / 2f, (height - bitmap.getHeight()) / 2f);
        // Must follow setBitmap, which builds mapPointsSrc.
        mMatrix.mapPoints(mapPointsDst, mapPointsSrc);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2f);
        mBorderPaint.setAntiAlias(true);
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Top left, top right, bottom right, bottom left, then the centre, in bitmap pixels.
        mapPointsSrc = new float[]{0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
    }

    /**
     * A mirrored copy of the bitmap: left to right with xFlip, top to bottom with yFlip.
     */
    Bitmap createFlippedBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
        Matrix matrix = new Matrix();
        // Scaling by -1 about the bitmap's centre mirrors it in place, so the result needs no
        // translation back into view.
        matrix.postScale(xFlip ? -1 : 1, yFlip ? -1 : 1, source.getWidth() / 2f, source.getHeight() / 2f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    Matrix getmMatrix() {
        return mMatrix;
    }

    float[] getMapPointsSrc() {
        return mapPointsSrc;
    }

    float[] getMapPointsDst() {
        return mapPointsDst;
    }

    Paint getmBorderPaint() {
        return mBorderPaint;
    }

    boolean isFocusable() {
        return focusable;
    }

    void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    float getScaleSize() {
        return scaleSize;
    }

    void setScaleSize(float scaleSize) {
        this.scaleSize = scaleSize;
    }
}
