/*
 * Callback that receives a single Bitmap once the work producing it completes.
 */
package g3.module.module_camera.interfaces;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bitmap);
}
