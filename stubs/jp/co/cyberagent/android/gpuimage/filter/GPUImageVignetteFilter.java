// Stand-in for GPUImageVignetteFilter of the GPUImage GL renderer
// (jp.co.cyberagent.android:gpuimage), a GL filter (vignette centre, colour, start and end). It
// keeps its settings only; the stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {
    private final PointF center;
    private final float[] color;
    private float start;
    private final float end;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    public void setVignetteStart(float start) {
        // Only the start can change here; the library also has setters for centre, colour and end.
        this.start = start;
    }
}
