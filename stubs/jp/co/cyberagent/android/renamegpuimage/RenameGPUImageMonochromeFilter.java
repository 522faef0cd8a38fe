// Stand-in for the renamed GPUImage fork's RenameGPUImageMonochromeFilter, a GL filter (monochrome
// intensity). It keeps its settings only; the stand-in renderer returns the source image
// unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageMonochromeFilter extends RenameGPUImageFilter {
    private float intensity = 1f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
