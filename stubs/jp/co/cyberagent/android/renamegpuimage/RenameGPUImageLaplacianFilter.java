// Stand-in for the renamed GPUImage fork's RenameGPUImageLaplacianFilter, a GL filter (laplacian
// effect). The stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageLaplacianFilter extends RenameGPUImageFilter {
}
