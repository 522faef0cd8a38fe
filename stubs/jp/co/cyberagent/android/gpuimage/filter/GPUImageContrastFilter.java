// Stand-in for GPUImageContrastFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (contrast). It keeps its settings only; the
// stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    /**
     * Defaults to 1 here, while the library's no-argument constructor uses 1.2.
     */
    private float contrast = 1f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
