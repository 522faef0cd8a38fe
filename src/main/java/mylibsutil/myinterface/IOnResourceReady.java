/*
 * Callback that receives a decoded Bitmap from an image load.
 */
package mylibsutil.myinterface;

import android.graphics.Bitmap;

/**
 * Called on the main thread with a loaded image.
 */
public interface IOnResourceReady {
    void OnResourceReady(Bitmap bitmap);
}
