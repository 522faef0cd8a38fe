package g3.module.effect;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Filters a bitmap with a new off-screen GPUImage each call, separate from any on-screen
 * view.
 */
public class GPUImageUtils {
    public static Bitmap applyFilterForBitmap(Context context, Bitmap originBitmap,
                                              GPUImageFilterTools.FilterType filterType) {
        GPUImageFilter filter = GPUImageFilterTools.createFilterForType(context, filterType);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(originBitmap);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied();
    }
}
