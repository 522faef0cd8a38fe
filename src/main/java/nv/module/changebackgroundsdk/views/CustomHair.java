/*
 * Shows a photo with a red tint blended over the region covered by a hair mask. setBitmap scales
 * both bitmaps to the same 1080-pixel-wide size, and onDraw draws nothing until it has been
 * called. Each frame draws the photo, builds a red silhouette from the mask's alpha, and overlays
 * it semi-transparently.
 */
package nv.module.changebackgroundsdk.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class CustomHair extends View {

    Paint paint = new Paint();
    private Bitmap bitmapOrigin;
    private Bitmap bitmapHair;

    public CustomHair(Context context) {
        super(context);
    }

    public CustomHair(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHair(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBitmap(Bitmap bitmap, Bitmap bitmapHair) {
        int widthNew = 1080;
        // Keeps the photo's aspect ratio. A 4000x3000 photo gives 1080 / 1.333, which is 810 after
        // the int cast. The mask gets the same size even if its own ratio differs, so the two
        // align pixel for pixel.
        int heightNew = (int) (1080 / ((float) bitmap.getWidth() / bitmap.getHeight()));
        this.bitmapOrigin = getResizedBitmap(bitmap, widthNew, heightNew);
        this.bitmapHair = getResizedBitmap(bitmapHair, widthNew, heightNew);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmapOrigin != null) {
            canvas.drawBitmap(this.bitmapOrigin, 0, 0, null);
            // A new silhouette bitmap is allocated on every draw.
            Bitmap bitmap = maskColorBitmapHair();
            // The paint is only used for the overlay; the original is drawn without it, so it
            // stays opaque on every frame.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
            // 100 of 255 makes the tint about 39% opaque.
            paint.setAlpha(100);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    public Bitmap getResizedBitmap(Bitmap srcBmp, int width, int height) {
        int newWidth = width;
        int newHeight = height;

        int orgWidth = srcBmp.getWidth();
        int orgHeight = srcBmp.getHeight();

        float scaleWidth = (float) newWidth / orgWidth;
        float scaleHeight = (float) newHeight / orgHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // filter is false, so scaling uses nearest-neighbour sampling. Separate x and y factors
        // let the output size differ from the source ratio.
        return Bitmap.createBitmap(srcBmp, 0, 0, orgWidth, orgHeight, matrix, false);
    }

    private Bitmap maskColorBitmapHair() {
        Bitmap bitmap = Bitmap.createBitmap(this.bitmapHair.getWidth(), this.bitmapHair.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(this.bitmapHair, 0, 0, paint);
        // SRC_IN keeps the red fill only where the mask already drew non-transparent pixels.
        // Transparent mask areas stay transparent, so only the mask's shape turns red.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, this.bitmapHair.getWidth(), this.bitmapHair.getHeight(), paint);
        return bitmap;
    }

}
