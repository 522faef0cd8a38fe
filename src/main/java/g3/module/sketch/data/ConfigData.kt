/*
 * Builds the fixed catalogue of sketch styles offered to the user. Each entry pairs a preview
 * drawable, an integer key from Constants and a GPUImage filter. Four entries carry dedicated
 * GPUImage filters (sketch, Laplacian, dilation, crosshatch). The others carry a plain base
 * GPUImageFilter and differ only in drawable and key.
 */
package g3.module.sketch.data

import g3.module.sketch.R
import g3.module.sketch.data.entities.DataSketch
import g3.module.sketch.utils.Constants

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter

class ConfigData {
    private val lisDataSketch: ArrayList<DataSketch> = arrayListOf()
    /**
     * Clears and refills the same list on every call and returns that instance. A list returned
     * earlier is therefore repopulated too, and repeated calls never duplicate entries.
     */
    fun getDataToList(): ArrayList<DataSketch> {
        lisDataSketch.clear()
        lisDataSketch.add(DataSketch(R.drawable.origin_to_gay, Constants.KEY_ORIGINAL_TO_GRAY, GPUImageFilter()))
        lisDataSketch.add(DataSketch(R.drawable.original_to_sketch, Constants.KEY_ORIGINAL_TO_SKETCH, GPUImageFilter()))
        lisDataSketch.add(DataSketch(R.drawable.original_to_colored_sketch, Constants.KEY_ORIGINAL_TO_COLORED_SKETCH, GPUImageFilter()))
        lisDataSketch.add(DataSketch(R.drawable.original_to_soft_sketch, Constants.KEY_ORIGINAL_TO_SOFT_SKETCH, GPUImageFilter()))
        // 4 GPU sketch filters
        lisDataSketch.add(DataSketch(R.drawable.gpu_sketch, Constants.GPU_SKETCH, GPUImageSketchFilter()))
        lisDataSketch.add(DataSketch(R.drawable.gpu_laplacian, Constants.GPU_LAPLACIAN, GPUImageLaplacianFilter()))
        lisDataSketch.add(DataSketch(R.drawable.gpu_dilation, Constants.GPU_DILATION, GPUImageDilationFilter()))
        lisDataSketch.add(DataSketch(R.drawable.gpu_crosshatch, Constants.GPU_CROSSHATCH, GPUImageCrosshatchFilter()))
        // end
        lisDataSketch.add(DataSketch(R.drawable.original_to_soft_color_sketch, Constants.KEY_ORIGINAL_TO_SOFT_COLOR_SKETCH, GPUImageFilter()))
        lisDataSketch.add(DataSketch(R.drawable.gray_to_sketch, Constants.KEY_GRAY_TO_SKETCH, GPUImageFilter()))
        lisDataSketch.add(DataSketch(R.drawable.gray_to_colored_sketch, Constants.KEY_GRAY_TO_COLORED_SKETCH, GPUImageFilter()))
        lisDataSketch.add(DataSketch(R.drawable.gray_to_soft_sketch, Constants.KEY_GRAY_TO_SOFT_SKETCH, GPUImageFilter()))
        lisDataSketch.add(DataSketch(R.drawable.gray_soft_color_sketch, Constants.KEY_GRAY_TO_SOFT_COLOR_SKETCH, GPUImageFilter()))

        // Last entry, making 14 in all, with keys 0 to 13 each used exactly once.
        lisDataSketch.add(DataSketch(R.drawable.sketch_to_color_sketch, Constants.KEY_SKETCH_TO_COLOR_SKETCH, GPUImageFilter()))

        return lisDataSketch
    }
}
