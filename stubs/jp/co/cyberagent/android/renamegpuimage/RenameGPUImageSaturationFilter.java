// Stand-in for the renamed GPUImage fork's RenameGPUImageSaturationFilter, a GL filter
// (saturation). It keeps its settings only; the stand-in renderer returns the source image
// unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageSaturationFilter extends RenameGPUImageFilter {
    private float saturation = 1f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }
}
