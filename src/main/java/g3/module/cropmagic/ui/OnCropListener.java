/*
 * Single-method callback that hands a finished crop's Bitmap to the implementer.
 */
package g3.module.cropmagic.ui;

import android.graphics.Bitmap;

public interface OnCropListener {
	void OnCropComplete(final Bitmap bitmap);
}
