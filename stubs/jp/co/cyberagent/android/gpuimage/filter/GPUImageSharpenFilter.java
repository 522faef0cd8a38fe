// Stand-in for GPUImageSharpenFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (sharpness). It keeps its settings only; the
// stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public void setSharpness(float sharpness) {
        // Only stored here; the library also sends the value to the shader's sharpness uniform.
        this.sharpness = sharpness;
    }
}
