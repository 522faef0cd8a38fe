// Stand-in for GPUImageSketchFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (sketch effect). The stand-in renderer returns
// the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Extends GPUImageFilter directly, while the library's class is a GPUImageFilterGroup of several
 * passes.
 */
public class GPUImageSketchFilter extends GPUImageFilter {
}
