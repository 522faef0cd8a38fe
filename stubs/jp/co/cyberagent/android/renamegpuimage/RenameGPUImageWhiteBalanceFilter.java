// Stand-in for the renamed GPUImage fork's RenameGPUImageWhiteBalanceFilter, a GL filter (white
// balance temperature). It keeps its settings only; the stand-in renderer returns the source image
// unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageWhiteBalanceFilter extends RenameGPUImageFilter {
    private float temperature = 5000f;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
