/*
 * Releases bitmap pixel memory in one call; a recycled bitmap can no longer be drawn or read, so
 * callers pass only bitmaps they are done with.
 */
package nv.module.changebackgroundsdk.util

import android.graphics.Bitmap

object BitmapUtils {
    /**
     * Recycles each bitmap given that is not null and not yet recycled.
     */
    fun recycleBitmap(vararg bitmaps: Bitmap?) {
        for (bitmap in bitmaps) {
            if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
        }
    }
}
