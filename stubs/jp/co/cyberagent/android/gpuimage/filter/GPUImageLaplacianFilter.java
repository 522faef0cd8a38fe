// Stand-in for GPUImageLaplacianFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (laplacian effect). The stand-in renderer
// returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Extends GPUImageFilter directly, while the library's class extends
 * GPUImage3x3TextureSamplingFilter.
 */
public class GPUImageLaplacianFilter extends GPUImageFilter {
}
