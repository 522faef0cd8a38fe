/*
 * One style: preview drawable, Constants key and GPUImage filter.
 */
package g3.module.sketch.data.entities

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

data class DataSketch(
    val res: Int,
    val key: Int,
    val filterGpu: GPUImageFilter
)
