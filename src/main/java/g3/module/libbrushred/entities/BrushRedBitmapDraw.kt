package g3.module.libbrushred.entities

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Modules: BrushRedBitmapDraw
 *
 * @property [bitmap] Bitmap bitmap
 * @property [matrix] Matrix matrix
 * @property [x] Float x
 * @property [y] Float y
 * @property [size] Int size
 */
data class BrushRedBitmapDraw(
    val bitmap: Bitmap,
    val matrix: Matrix,
    val x: Float,
    val y: Float,
    val size: Int
)
