package g3.magic.components.crop;

import android.graphics.Bitmap;

/**
 * Called once a crop yields a result bitmap.
 */
public interface OnCropListener {
	void OnCropComplete(final Bitmap bitmap);
}
