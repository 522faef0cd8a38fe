// Stand-in for GPUImageWhiteBalanceFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (white balance temperature). It keeps its
// settings only; the stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private float temperature = 5000f;

    public void setTemperature(float temperature) {
        // Only stored here; the library also has a tint and converts the temperature into a shader
        // value.
        this.temperature = temperature;
    }
}
