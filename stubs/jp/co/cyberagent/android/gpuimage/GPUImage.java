// Stand-in for GPUImage of the GPUImage GL renderer (jp.co.cyberagent.android:gpuimage): renders a
// bitmap through a GL filter. There is no GL here: it keeps the image and filter, and "the image
// with the filter applied" is a copy of the source image.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap currentBitmap;
    private Runnable onRender;

    public GPUImage(Context context) {
    }

    void setOnRender(Runnable onRender) {
        this.onRender = onRender;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
        requestRender();
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public Bitmap getBitmapWithFilterApplied() {
        Bitmap source = currentBitmap;
        if (source == null) return null;
        // Returns an unfiltered mutable copy of the image, unlike the library, which renders the
        // image through the current filter offscreen and returns that result.
        return source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, true);
    }

    public void requestRender() {
        if (onRender != null) onRender.run();
    }

    public void deleteImage() {
        currentBitmap = null;
        requestRender();
    }
}
