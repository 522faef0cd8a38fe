// Stand-in for GPUImageMonochromeFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (monochrome intensity). It keeps its settings
// only; the stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    private float intensity = 1f;

    public void setIntensity(float intensity) {
        // Only stored here; the library also keeps a tint colour and sends both to the shader.
        this.intensity = intensity;
    }
}
