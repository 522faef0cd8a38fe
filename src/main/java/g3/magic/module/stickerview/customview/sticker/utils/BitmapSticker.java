/*
 * Wraps one bitmap as a sticker. draw paints it with the sticker's own matrix, while
 * drawBitmapToView rebuilds that transform and rescales it for a canvas of another size. Width and
 * height come from the bitmap. Alpha is kept both in a field and on the single Paint that both
 * drawing paths use, so a setAlpha call affects either path.
 */
package g3.magic.module.stickerview.customview.sticker.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import g3.magic.module.stickerview.customview.sticker.Sticker;

public class BitmapSticker extends Sticker {
	private int posOfList = 0;
	
	private Bitmap bitmapSticker;

	private final Paint mPaint;

	private int alphaSticker = 255;

	public BitmapSticker(Bitmap bitmapSticker) {
 		mPaint = new Paint();
 		this.bitmapSticker = bitmapSticker;
	}

	@Override
	public Bitmap getBitmap() {
		return bitmapSticker;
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
	public BitmapSticker setAlpha(int alpha) {
		alphaSticker = alpha;
		mPaint.setAlpha(alpha);
		return this;
	}

	@Override
	public int getAlpha() {
		return alphaSticker;
	}

	/**
	 * Drawables are not used, because the content is only the bitmap, so this has no effect and
	 * getDrawable returns null.
	 */
	@Override
	public BitmapSticker setDrawable(Drawable drawable) {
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
		// With no bitmap, for example after release, the sticker reports a 1×1 size instead of 0.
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
		// Only this reference is dropped, and draw then paints nothing.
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
	public void drawBitmapToView(Canvas canvas,int view_w,int view_h, int imageOrigin_Width, int imageOrigin_Height) {
		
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

		// Android stores a rotation by θ with scale s as [0]=s·cosθ, [1]=−s·sinθ and [3]=s·sinθ,
		// so atan2 yields −θ in degrees, and postRotate(−theta) below restores θ. For example,
		// scale 2 turned 90° gives [0]=0 and [1]=−2, so theta=−90.
		float theta = (float) (Math.atan2(data[1], data[0]) * (180f/Math.PI));
		float scaleX = data[0];
		float scaleY = data[4];
		float skewX = data[1];
		float skewY = data[3];
		// This is the length of the first column, which equals s for a uniform scale; the example
		// above gives sqrt(0+4)=2.
		float _scale = (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
		
		Matrix matrix = new Matrix();

		matrix.setTranslate(0, 0);//already translate,let set to 0,
		// The order matters: scale, then rotate about the origin, then translate. Each factor is
		// view size over image size, so view_w 1080 with an image width of 540 gives 2, and a
		// translation of 100 then becomes 200.
		matrix.postScale(_scale * ratioWidth(view_w,imageOrigin_Width), _scale * ratioHeight(view_h,imageOrigin_Height));
		matrix.postRotate(-1 * theta);
		matrix.postTranslate(_translationX * ratioWidth(view_w,imageOrigin_Width), _translationY * ratioHeight(view_h,imageOrigin_Height));

		canvas.drawBitmap(bitmapSticker, matrix, getPaint());
	}
	
	// view width relative to the original image width
	public float ratioWidth(int viewWidth,int imageWidthOriginal){
		float ratioWidth = 1;
		// Float division gives 1080/540 = 2.0; a zero image width gives Infinity or NaN rather
		// than an exception.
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
