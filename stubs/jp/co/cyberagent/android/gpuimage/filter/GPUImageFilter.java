// Stand-in for GPUImageFilter of the GPUImage GL renderer (jp.co.cyberagent.android:gpuimage): a GL
// shader filter. The stand-in has no GL, so a filter only keeps its settings and applying it leaves
// the image as it is.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    /**
     * Compiles no shader and has no init, draw or destroy steps, which the library's filter runs
     * on the GL thread.
     */
    public GPUImageFilter() {
    }
}
