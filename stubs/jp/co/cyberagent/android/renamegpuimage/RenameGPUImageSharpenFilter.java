// Stand-in for the renamed GPUImage fork's RenameGPUImageSharpenFilter, a GL filter (sharpness).
// It keeps its settings only; the stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageSharpenFilter extends RenameGPUImageFilter {
    private float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }
}
