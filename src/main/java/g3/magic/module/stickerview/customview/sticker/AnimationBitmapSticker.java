/*
 * Plays a sticker as a frame-by-frame animation from its own copy of a bitmap list, with posOfList
 * selecting the current frame. Callers advance the frame with upPosOfList or rewind it with
 * resetPosOfList. getBitmap, draw, getWidth and getHeight read the frame at that index modulo the
 * list size. Alpha is kept in a field and in the Paint used for drawing. drawBitmapToView redraws
 * a given frame on another canvas by splitting the sticker matrix into translation, scale and
 * rotation, then rescaling by width and height ratios.
 */
package g3.magic.module.stickerview.customview.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class AnimationBitmapSticker extends Sticker {

    private ArrayList<Bitmap> listBitmap = new ArrayList<>();
    /**
     * Index of the current frame; readers take it modulo the list size, so it still selects a
     * frame if it passes the end.
     */
    private int posOfList = 0;
    private final Paint mPaint = new Paint();
    private int alphaSticker = 255;

    public AnimationBitmapSticker(ArrayList<Bitmap> listBitmap) {
        this.listBitmap.clear();
        this.listBitmap.addAll(listBitmap);
    }


    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public Bitmap getBitmap() {
        if (listBitmap.size() > 0) {
            return listBitmap.get(posOfList % listBitmap.size());
        }
        return null;
    }


    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        if (listBitmap.size() > 0) {
            canvas.drawBitmap(listBitmap.get(posOfList % listBitmap.size()), getMatrix(), mPaint);
        }
        canvas.restore();
    }


    @Override
    public AnimationBitmapSticker setDrawable(Drawable drawable) {
        return this;
    }


    @Override
    public AnimationBitmapSticker setAlpha(int alpha) {
        this.alphaSticker = alpha;
        mPaint.setAlpha(alpha);
        return this;
    }

    @Override
    public int getAlpha() {
        return alphaSticker;
    }


    public Paint getPaint() {
        return mPaint;
    }


    @Override
    public int getWidth() {
        if (listBitmap.size() > 0) {
            return listBitmap.get(posOfList % listBitmap.size()).getWidth();
        }
        return 1;
    }

    @Override
    public int getHeight() {
        if (listBitmap.size() > 0) {
            return listBitmap.get(posOfList % listBitmap.size()).getHeight();
        }
        return 1;
    }


    /**
     * Advances one frame and wraps to 0 at the list size, e.g. with 3 frames 0, 1, 2, 0; with an
     * empty list it keeps growing.
     */
    public void upPosOfList() {
        posOfList++;
        if (posOfList == listBitmap.size()) {
            posOfList = 0;
        }
    }


    public void resetPosOfList() {
        posOfList = 0;
    }


    @Override
    public void release() {
        super.release();
        // Drops the frame references only; the bitmaps themselves are not recycled here.
        listBitmap.clear();
    }


    public void drawBitmapToView(Canvas canvas, int phWVid, int phHVid, int phW, int phH, int posOfList) {
        Matrix bitmapSticker = getMatrix();

        float[] f = new float[9];
        bitmapSticker.getValues(f);

        // Extract translation
        float tr_x = f[2];
        float tr_y = f[5];

// Extract the scale values using the formulas:
// scaleX = MSCALE_X
// skewX = MSKEW_X
// skewY = MSKEW_Y
// scaleY = MSCALE_Y

        // Consider scale
        float scale_x = f[0];
        float skew_y = f[3];
        float scale_y = f[4];
        float skew_x = f[1];

// to calculate the scale, determine the length of the command vector:
        float scale = (float) (Math.sqrt(scale_x * scale_x + skew_y * skew_y));

// Calculate the rotation (in degrees) using:
        float rotation = (float) (Math.atan2(f[1], f[0]) * (180 / Math.PI));


        // draw the requested frame scaled to the target size
        Matrix qrMatrix = new Matrix();
        qrMatrix.setTranslate(0, 0);
        qrMatrix.postScale(scale * ratioWidth(phWVid, phW),
                scale * ratioHeight(phHVid, phH));
        // The angle is negated because f[1] holds minus the sine of the rotation, so atan2 yields
        // the opposite sign.
        qrMatrix.postRotate(rotation * (-1));
        qrMatrix.postTranslate(tr_x * ratioWidth(phWVid, phW),
                tr_y * ratioHeight(phHVid, phH));
        // Uses the posOfList argument, not the field, with no modulo, so it must lie between 0 and
        // size minus 1.
        canvas.drawBitmap(listBitmap.get(posOfList), qrMatrix, getPaint());


    }



    //-------------------------------------------------------
    public float ratioHeight(int toHeight, int fromHeight) {
        // Float division, e.g. ratioHeight(1920, 960) gives 2.0; a zero fromHeight yields
        // infinity.
        return (toHeight / (fromHeight * 1f));
    }

    public float ratioWidth(int toWidth, int fromWidth) {
        return (toWidth / (fromWidth * 1f));
    }


}
