package g3.magic.interfaces;

import android.graphics.Bitmap;

/**
 * Image download callbacks: a start message, integer progress, failure, and the resulting Bitmap.
 */
public interface OnLoadImageFromURL {
    void onDownloadProgress(int progress);
    void onFail();
    void onCompleted(Bitmap bitmap);
    void onStart(String content);
}
