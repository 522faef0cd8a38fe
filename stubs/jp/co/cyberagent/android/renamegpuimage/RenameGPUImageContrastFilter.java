// Stand-in for the renamed GPUImage fork's RenameGPUImageContrastFilter, a GL filter (contrast).
// It keeps its settings only; the stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageContrastFilter extends RenameGPUImageFilter {
    private float contrast = 1f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
