// Stand-in for GPUImageExposureFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (exposure). It keeps its settings only; the
// stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageExposureFilter extends GPUImageFilter {
    private float exposure;

    public void setExposure(float exposure) {
        // Only stored here; the library also sends the value to the shader's exposure uniform.
        this.exposure = exposure;
    }
}
