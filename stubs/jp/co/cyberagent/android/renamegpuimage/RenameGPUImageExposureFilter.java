// Stand-in for the renamed GPUImage fork's RenameGPUImageExposureFilter, a GL filter (exposure).
// It keeps its settings only; the stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageExposureFilter extends RenameGPUImageFilter {
    private float exposure;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }
}
