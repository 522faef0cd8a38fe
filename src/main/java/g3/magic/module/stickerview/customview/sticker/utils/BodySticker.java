/*
 * Draws like a bitmap sticker but holds two bitmaps. bitmapOrigin is set once at construction and
 * only exposed through getBitmapOrigin. bitmapSticker is the bitmap that is drawn, measured and
 * cleared on release, and setBitmapSticker can swap it. draw uses the sticker matrix, while
 * drawBitmapToView rebuilds rotation, uniform scale and translation from that matrix and rescales
 * them by view-to-image ratios. Alpha lives both in a field and on the one Paint that both paths
 * share.
 */
package g3.magic.module.stickerview.customview.sticker.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import g3.magic.module.stickerview.customview.sticker.Sticker;

public class BodySticker extends Sticker {
	private int posOfList = 0;
	
	private Bitmap bitmapSticker;
	private Bitmap bitmapOrigin;

	private final Paint mPaint;

	private int alphaSticker = 255;

	public BodySticker(Bitmap bitmapOrigin,Bitmap bitmapSticker) {
 		mPaint = new Paint();
		this.bitmapOrigin = bitmapOrigin;
 		this.bitmapSticker = bitmapSticker;
	}

	@Override
	public Bitmap getBitmap() {
		return bitmapSticker;
	}

	/**
	 * Swapping the drawn bitmap changes what getWidth and getHeight report. The matrix is left as
	 * it is, so the new bitmap is placed with the existing transform.
	 */
	public void setBitmapSticker(Bitmap bitmapSticker) {
		this.bitmapSticker = bitmapSticker;
	}

	public Bitmap getBitmapOrigin() {
		return bitmapOrigin;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		if (bitmapSticker != null) {
			canvas.drawBitmap(bitmapSticker, getMatrix(), mPaint);
		}
		canvas.restore();
	}

	@Override
	public BodySticker setAlpha(int alpha) {
		alphaSticker = alpha;
		mPaint.setAlpha(alpha);
		return this;
	}

	@Override
	public int getAlpha() {
		return alphaSticker;
	}

	@Override
	public BodySticker setDrawable(Drawable drawable) {
		return this;
	}

	@Override
	public Drawable getDrawable() {
		return null;
	}

	public Paint getPaint() {
		return mPaint;
	}

	@Override
	public int getWidth() {
		// When bitmapSticker is null, the sticker reports a 1×1 size instead of 0.
		if (bitmapSticker != null) {
			return bitmapSticker.getWidth();
		}
		return 1;
	}

	@Override
	public int getHeight() {
		if (bitmapSticker != null) {
			return bitmapSticker.getHeight();
		}
		return 1;
	}

	@Override
	public void release() {
		super.release();
		// Only the drawn bitmap is dropped here; bitmapOrigin keeps its reference, so
		// getBitmapOrigin still returns it after release.
		bitmapSticker = null;
	}
	
	/**
	 * draw Bitmap to View
	 * @param canvas - target canvas
	 * @param view_w - width view (be zoom)
	 * @param view_h - height view (be zoom)
	 * @param imageOrigin_Width - width image origin 
	 * @param imageOrigin_Height - height image origin 
	 */
	public void drawBitmapToView(Canvas canvas, int view_w, int view_h, int imageOrigin_Width, int imageOrigin_Height) {
		
		Matrix _getMatrix = this.getMatrix();
		float[] data = new float[9];
	 	_getMatrix.getValues(data);
	 	
	 	/*
	 	 [0] => scale_x
		 [2] => translation_x
		 [4] => scale_y
		 [5] => translation_y 
	 	 */
	 	float _translationX = data[2];
	 	float _translationY = data[5];

		// Android stores a rotation by θ with scale s as [0]=s·cosθ and [1]=−s·sinθ, so atan2
		// gives −θ in degrees and the postRotate(−theta) below restores θ. A 90° turn at scale 2
		// gives theta=−90.
		float theta = (float) (Math.atan2(data[1], data[0]) * (180f/Math.PI));
		float scaleX = data[0];
		float scaleY = data[4];
		float skewX = data[1];
		float skewY = data[3];
		// This is the first column's length, which equals s when the scale is uniform: [0]=0 and
		// [3]=2 give sqrt(0+4)=2.
		float _scale = (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
		
		Matrix matrix = new Matrix();

		matrix.setTranslate(0, 0);//already translate,let set to 0,
		// Scale first, then rotate about the origin, then translate. With view_h 1920 and an image
		// height of 960 the factor is 2, so a translation of 50 becomes 100.
		matrix.postScale(_scale * ratioWidth(view_w, imageOrigin_Width), _scale * ratioHeight(view_h, imageOrigin_Height));
		matrix.postRotate(-1 * theta);
		matrix.postTranslate(_translationX * ratioWidth(view_w,imageOrigin_Width), _translationY * ratioHeight(view_h,imageOrigin_Height));

		canvas.drawBitmap(bitmapSticker, matrix, getPaint());
	}
	
	// view width relative to the original image width
	public float ratioWidth(int viewWidth,int imageWidthOriginal){
		float ratioWidth = 1;
		// Float division; a zero image width yields Infinity or NaN instead of throwing.
		ratioWidth = viewWidth/(imageWidthOriginal*1f);
		return ratioWidth;
	}
	
	// view height relative to the original image height
	public float ratioHeight(int viewHeight,int imageHeightOriginal){
		float ratioHeight = 1;
		ratioHeight = viewHeight/(imageHeightOriginal*1f);
		return ratioHeight;
	}


}
