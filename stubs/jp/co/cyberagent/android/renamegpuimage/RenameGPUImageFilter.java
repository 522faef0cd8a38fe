// Stand-in for the app's renamed GPUImage fork (jp.co.cyberagent.android.gpuimage.GPUImageFilter
// under another name): a GL shader filter. The stand-in has no GL, so a filter only keeps its
// settings and applying it leaves the image as it is.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageFilter {
    public RenameGPUImageFilter() {
    }
}
