/*
 * Integer keys naming sketch styles: 0 to 9 for the conversion styles and 10 to 13 for the
 * GPUImage filters. ConfigData stores them in DataSketch.key, and no two are equal.
 */
package g3.module.sketch.utils

object Constants {
    const val KEY_ORIGINAL_TO_GRAY = 0
    const val KEY_ORIGINAL_TO_SKETCH = 1
    const val KEY_ORIGINAL_TO_COLORED_SKETCH = 2
    const val KEY_ORIGINAL_TO_SOFT_SKETCH = 3
    const val KEY_ORIGINAL_TO_SOFT_COLOR_SKETCH = 4
    const val KEY_GRAY_TO_SKETCH = 5
    const val KEY_GRAY_TO_COLORED_SKETCH = 6
    const val KEY_GRAY_TO_SOFT_SKETCH = 7
    const val KEY_GRAY_TO_SOFT_COLOR_SKETCH = 8
    const val KEY_SKETCH_TO_COLOR_SKETCH = 9

    const val GPU_SKETCH = 10
    const val GPU_LAPLACIAN = 11
    const val GPU_DILATION = 12
    const val GPU_CROSSHATCH = 13

}
