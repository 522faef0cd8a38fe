// Stand-in for GPUImageHighlightShadowFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (highlights and shadows). It keeps its settings
// only; the stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float highlights = 1f;
    private float shadows;

    public void setHighlights(float highlights) {
        // Only stored here; the library also sends highlights and shadows to shader uniforms.
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }
}
