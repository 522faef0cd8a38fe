package g3.module.effect;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.renamegpuimage.RenameGPUImage;
import jp.co.cyberagent.android.renamegpuimage.RenameGPUImageFilter;

/**
 * Filters a bitmap with a new off-screen RenameGPUImage each call, separate from any on-screen
 * view.
 */
public class GPUImageUtils {
    public static Bitmap applyFilterForBitmap(Context context, Bitmap originBitmap,
                                              GPUImageFilterTools.FilterType filterType) {
        RenameGPUImageFilter filter = GPUImageFilterTools.createFilterForType(context, filterType);
        RenameGPUImage gpuImage = new RenameGPUImage(context);
        gpuImage.setImage(originBitmap);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied();
    }
}
