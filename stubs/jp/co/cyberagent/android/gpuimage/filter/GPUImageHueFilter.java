// Stand-in for GPUImageHueFilter of the GPUImage GL renderer (jp.co.cyberagent.android:gpuimage), a
// GL filter (hue rotation in degrees). It keeps its settings only; the stand-in renderer returns
// the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {
    private float hue;

    /**
     * This stub has no no-argument constructor, while the library's defaults the hue to 90
     * degrees.
     */
    public GPUImageHueFilter(float hue) {
        this.hue = hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }
}
