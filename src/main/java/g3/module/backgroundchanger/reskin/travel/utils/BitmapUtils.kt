/*
 * Blurs bitmaps through the RenderScript Toolkit's blur, which returns a new bitmap and leaves the
 * input as it is.
 */
package g3.module.backgroundchanger.reskin.travel.utils

import android.content.Context
import android.graphics.Bitmap
import com.google.android.renderscript.Toolkit

object BitmapUtils {
    /** A blurred copy of the bitmap; the radius is held to 1..25, as RenderScript's blur takes it. */
    fun blurBitmap(context: Context?, input: Bitmap, radius: Int): Bitmap =
        Toolkit.blur(input, radius.coerceIn(1, 25))
}
