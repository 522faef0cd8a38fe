/*
 * Holds one bitmap to draw along with its matrix, position, size and rotation.
 */
package g3.module.brush.ui.customview

import android.graphics.Bitmap
import android.graphics.Matrix

data class BitmapDraw (
    val bitmap : Bitmap,
    val matrix: Matrix,
    val x : Float,
    val y : Float,
    val size : Int,
    val rotate : Float
)
