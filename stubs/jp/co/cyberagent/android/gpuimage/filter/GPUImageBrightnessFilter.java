// Stand-in for GPUImageBrightnessFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (brightness). It keeps its settings only; the
// stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        // Only stored here; the library also sends the value to the shader's brightness uniform.
        this.brightness = brightness;
    }
}
