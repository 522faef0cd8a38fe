// Stand-in for the renamed GPUImage fork's RenameGPUImageHighlightShadowFilter, a GL filter
// (highlights and shadows). It keeps its settings only; the stand-in renderer returns the source
// image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageHighlightShadowFilter extends RenameGPUImageFilter {
    private float highlights = 1f;
    private float shadows;

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }
}
