// Stand-in for the renamed GPUImage fork's RenameGPUImageDilationFilter, a GL filter (dilation
// effect). The stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageDilationFilter extends RenameGPUImageFilter {
}
