// Stand-in for the renamed GPUImage fork's RenameGPUImageFilterGroup, a GL filter (filters applied
// in order). It keeps its settings only; the stand-in renderer returns the source image
// unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

import java.util.ArrayList;
import java.util.List;

public class RenameGPUImageFilterGroup extends RenameGPUImageFilter {
    private final List<RenameGPUImageFilter> filters;

    public RenameGPUImageFilterGroup(List<RenameGPUImageFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }
}
