// Stand-in for GPUImageSaturationFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (saturation). It keeps its settings only; the
// stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation = 1f;

    public void setSaturation(float saturation) {
        // Only stored here; the library also sends the value to the shader's saturation uniform.
        this.saturation = saturation;
    }
}
