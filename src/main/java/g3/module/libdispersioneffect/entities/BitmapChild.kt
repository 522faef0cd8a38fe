/*
 * Holds one bitmap fragment with its original and current draw position, alpha, transform matrix
 * and mode flags.
 */
package g3.module.libdispersioneffect.entities

import android.graphics.Bitmap
import android.graphics.Matrix

class BitmapChild(
    val index: Int,
    val bitmap: Bitmap,
    val xOld: Float,
    val yOld: Float,
    var xDraw: Float,
    var yDraw: Float,
    var alpha: Float,
    var matrix: Matrix,
    var distance: Int = 100,
    var checkMode: Boolean = true
)
