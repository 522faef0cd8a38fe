/*
 * Scales a bitmap to an exact size, and cuts one bitmap to the shape of another using SRC_IN
 * blending.
 */
package g3.module.g3libfilter.ui.customview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

object BitmapUtils {
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        // A null bitmap or a size of zero or less skips scaling and returns the input as it is.
        if (bm != null && newHeight > 0 && newWidth > 0) {
            val width = bm.width
            val height = bm.height
            val matrix = Matrix()
            // The width and height scale separately, so the aspect ratio is not kept: 200x100
            // scaled to 400x400 gives x2 across and x4 down. The height comes before the width in
            // the parameter list.
            matrix.postScale(newWidth.toFloat() / width, newHeight.toFloat() / height)
            val resizedBitmap =
                Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
            return resizedBitmap
        }
        return bm
    }

    fun maskBitmapPeople(bitmapPeople: Bitmap, bitmapMask: Bitmap): Bitmap {
        // A mutable copy is needed so the canvas can draw into it without touching bitmapPeople.
        val bitmap: Bitmap = bitmapPeople.copy(bitmapPeople.config, true)
        val paint = Paint()
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        // With SRC_IN, the mask's pixels are kept only where the copied picture has alpha, and
        // they replace the picture's pixels there.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapMask, 0f, 0f, paint)
        return bitmap
    }
}
