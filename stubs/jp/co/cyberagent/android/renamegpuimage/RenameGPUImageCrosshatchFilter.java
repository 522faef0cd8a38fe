// Stand-in for the renamed GPUImage fork's RenameGPUImageCrosshatchFilter, a GL filter (crosshatch
// effect). The stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageCrosshatchFilter extends RenameGPUImageFilter {
}
