/*
 * Blurs a bitmap through the RenderScript Toolkit and returns Toolkit's result.
 */
package g3.module.pipframemagic.utils

import android.content.Context
import android.graphics.Bitmap

import com.google.android.renderscript.Toolkit

object BitmapUtils {
    /** A Gaussian blur of the bitmap; the radius is held to Toolkit's 1..25. */
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        // So a radius of 0 blurs as 1, and 40 as 25.
        return Toolkit.blur(bitmap, radius.coerceIn(1, 25))
    }
}
