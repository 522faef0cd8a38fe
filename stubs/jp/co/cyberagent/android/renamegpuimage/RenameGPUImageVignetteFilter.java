// Stand-in for the renamed GPUImage fork's RenameGPUImageVignetteFilter, a GL filter (vignette
// centre, colour, start and end). It keeps its settings only; the stand-in renderer returns the
// source image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

import android.graphics.PointF;

public class RenameGPUImageVignetteFilter extends RenameGPUImageFilter {
    private final PointF center;
    private final float[] color;
    private float start;
    private final float end;

    public RenameGPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    public void setVignetteStart(float start) {
        this.start = start;
    }
}
