// Stand-in for the renamed GPUImage fork's RenameGPUImageSketchFilter, a GL filter (sketch
// effect). The stand-in renderer returns the source image unfiltered.
package jp.co.cyberagent.android.renamegpuimage;

public class RenameGPUImageSketchFilter extends RenameGPUImageFilter {
}
