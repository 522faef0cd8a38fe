// Stand-in for GPUImageDilationFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (dilation effect). The stand-in renderer returns
// the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Empty here; the library's filter takes a sampling radius.
 */
public class GPUImageDilationFilter extends GPUImageFilter {
}
