/*
 * drawableToBitmap reuses a BitmapDrawable's own bitmap and otherwise renders the drawable into a
 * new ARGB bitmap. getResizedBitmap scales with filtering.
 */
package g3.module.colorsplash.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Bitmap helpers of the colour splash brush circle.
 */
class ColorSplashUtils {
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // The returned bitmap is the drawable's own, so drawing on it also changes the drawable.
        if (drawable is BitmapDrawable) return drawable.bitmap
        // A drawable without an intrinsic size reports -1, and coerceAtLeast(1) turns that into a
        // 1x1 bitmap instead of an invalid size.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun getResizedBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
}
