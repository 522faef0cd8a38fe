package g3.module.module_camera.interfaces;

import android.graphics.Bitmap;

/**
 * Image download callbacks: start with the URL, int progress, then a Bitmap on success or a
 * failure call.
 */
public interface OnLoadImageFromURL {
    public void onStart(String url_external);
    public void onCompleted(Bitmap bm);
    public void onFail();
    public void onDownloadProgress(int progress);
}
