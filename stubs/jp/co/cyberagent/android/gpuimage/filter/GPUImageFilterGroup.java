// Stand-in for GPUImageFilterGroup of the GPUImage GL renderer (jp.co.cyberagent.android:gpuimage),
// a GL filter (filters applied in order). It keeps its settings only; the stand-in renderer returns
// the source image unfiltered.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        // A null list throws NullPointerException here, while the library starts an empty group
        // instead.
        this.filters = new ArrayList<>(filters);
    }
}
