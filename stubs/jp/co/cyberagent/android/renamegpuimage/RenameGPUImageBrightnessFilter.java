// Stand-in for the renamed GPUImage fork's RenameGPUImageBrightnessFilter, a GL filter
// (brightness). It keeps its settings only; the stand-in renderer returns the source image
// unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageBrightnessFilter extends RenameGPUImageFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}
