/*
 * Callback that receives one Bitmap, named cropped, when the work completes.
 */
package g3.magic.interfaces;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap cropped);
}
