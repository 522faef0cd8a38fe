// Stand-in for GPUImageCrosshatchFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (crosshatch effect). The stand-in renderer
// returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Empty here; the library's filter takes a crosshatch spacing and a line width.
 */
public class GPUImageCrosshatchFilter extends GPUImageFilter {
}
