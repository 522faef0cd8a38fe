// Stand-in for the renamed GPUImage fork's RenameGPUImageHueFilter, a GL filter (hue rotation in
// degrees). It keeps its settings only; the stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageHueFilter extends RenameGPUImageFilter {
    private float hue;

    public RenameGPUImageHueFilter(float hue) {
        this.hue = hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }
}
