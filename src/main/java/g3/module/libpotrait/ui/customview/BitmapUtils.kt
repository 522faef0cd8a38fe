package g3.module.libpotrait.ui.customview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

object BitmapUtils {

  /**
   * Parameters are height first, then width. Scale factors come from the ratio, e.g. 200x100 to
   * newWidth 100 and newHeight 50 gives 0.5 on both axes.
   */
  fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
    // A null input is returned as null instead of being scaled.
    if (bm == null) return bm
    val width = bm.width
    val height = bm.height
    val scaleWidth = newWidth.toFloat() / width
    val scaleHeight = newHeight.toFloat() / height
    // CREATE A MATRIX FOR THE MANIPULATION
    val matrix = Matrix().apply {
      postScale(scaleWidth, scaleHeight)
    }
    // "RECREATE" THE NEW BITMAP
    return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
  }

  fun maskBitmapDefault(
    bitmapDefault: Bitmap, bitmapMask: Bitmap,
    matrixDefault: Matrix, matrixMask: Matrix
  ): Bitmap {
    val paint = Paint()
    // Canvas needs a mutable bitmap, so a blank one of the same size is created and the source is left untouched.
    val bitmapFace = Bitmap.createBitmap(bitmapDefault.width, bitmapDefault.height, bitmapDefault.config)
    val canvas = Canvas(bitmapFace)
    // Base Default
    canvas.drawBitmap(bitmapDefault, matrixDefault, paint)
    // Mask Layer
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
    canvas.drawBitmap(bitmapMask, matrixMask, paint)
    return bitmapFace
  }
}
