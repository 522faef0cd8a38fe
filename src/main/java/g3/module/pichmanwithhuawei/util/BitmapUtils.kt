/*
 * Loads a drawable resource into a bitmap and can resize it.
 */
package g3.module.pichmanwithhuawei.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {
    /** Decodes the drawable resId, scaled to width x height when both are set (> 0). */
    fun loadFromPath(context: Context, resId: Int, width: Int, height: Int): Bitmap? {
        val bitmap = BitmapFactory.decodeResource(context.resources, resId) ?: return null
        // The aspect ratio is not kept: a 100x50 image asked as 80x80 is stretched; true turns on
        // filtering.
        return if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
    }
}
