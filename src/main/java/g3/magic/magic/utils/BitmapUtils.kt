/*
 * Each transform builds a Matrix and passes it to Bitmap.createBitmap with filtering on. Loading
 * passes straight through to LoadDataBitmap.
 */
package g3.magic.magic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import g3.module.module_camera.data.LoadDataBitmap

/**
 * The editor's photo loading, and its rotate and flip tools: each returns a new bitmap.
 */
object BitmapUtils {
    /** The bitmap turned clockwise by the given degrees (90 swaps width and height). */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        // createBitmap moves the turned bounds back to the origin, so turning a 400x300 photo by
        // 90 gives 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** The bitmap mirrored left-right (xFlip) and/or top-bottom (yFlip). */
    fun createFlippedBitmap(bitmap: Bitmap, xFlip: Boolean, yFlip: Boolean): Bitmap {
        val matrix = Matrix().apply {
            // Scaling by -1 about the centre mirrors the image in place; with both flags false the
            // matrix is the identity.
            postScale(if (xFlip) -1f else 1f, if (yFlip) -1f else 1f, bitmap.width / 2f, bitmap.height / 2f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Reads the photo at path (Glide, through LoadDataBitmap) and hands it on; a failed read calls nothing. */
    fun loadBitmap(context: Context, path: String, onSuccess: (Bitmap) -> Unit) {
        LoadDataBitmap().readBitmap(context, path, onSuccess)
    }
}
