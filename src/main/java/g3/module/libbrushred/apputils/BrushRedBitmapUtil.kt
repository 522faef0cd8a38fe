/*
 * Builds mask and tint bitmaps with Canvas and Porter-Duff modes, and turns drawables into
 * bitmaps. Each bitmap method draws onto a new or copied bitmap and returns it. The mask methods
 * size the result to the mask and draw both images at the origin, so other sizes are cropped or
 * leave transparent margins.
 */
package g3.module.libbrushred.apputils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import g3.module.libbrushred.R

object BrushRedBitmapUtil {

    fun makeMaskImage(bg: Bitmap?, mask: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val mCanvas = Canvas(bitmap)
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.isAntiAlias = true
        mPaint.alpha = 255
        // DST_IN keeps bg pixels only where the mask is opaque, scaled by the mask's alpha: mask
        // alpha 128 leaves about half the opacity.
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        mCanvas.drawBitmap(bg!!, 0f, 0f, null)
        mCanvas.drawBitmap(mask, 0f, 0f, mPaint)
        mPaint.xfermode = null
        return bitmap
    }

    fun makeMaskImageSky(bg: Bitmap?, mask: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val mCanvas = Canvas(bitmap)
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.isAntiAlias = true
        mPaint.alpha = 255
        // DST_OUT inverts makeMaskImage: bg survives where the mask is transparent and is cut away
        // where it is opaque.
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        mCanvas.drawBitmap(bg!!, 0f, 0f, null)
        mCanvas.drawBitmap(mask, 0f, 0f, mPaint)
        mPaint.xfermode = null
        return bitmap
    }

    fun maskBitmapDefault(bitmapDefault: Bitmap, bitmapMask: Bitmap): Bitmap {
        val paint = Paint()

        val tempBitmapDefault: Bitmap? = bitmapDefault.copy(bitmapDefault.config, true)
        paint.color = Color.RED

        val tempBitmapMask = bitmapMask.copy(bitmapDefault.config, true)
        val canvas = Canvas(tempBitmapDefault!!)
        // Fills the whole bitmap red.
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)

        canvas.drawBitmap(tempBitmapDefault, 0f, 0f, Paint())

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        // With DST_IN the red fill stays only where the mask is opaque, giving a red silhouette of
        // the mask at bitmapDefault's size.
        canvas.drawBitmap(tempBitmapMask, 0f, 0f, paint)

        return tempBitmapDefault
    }

    fun saveBitmap(bitmap: Bitmap, context: Context): Bitmap {
        val bitmapNew = bitmap.copy(bitmap.config, true)
        val paint = Paint()
        paint.isAntiAlias = true
        val canvas = Canvas(bitmapNew!!)
        // Alpha 100 of 255 draws the tinted copy at about 39% over itself, so MULTIPLY with the
        // resource color only partly darkens the image.
        paint.alpha = 100
        paint.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_alpha_33), PorterDuff.Mode.MULTIPLY)
        canvas.drawBitmap(bitmapNew, 0f, 0f, paint)
        return bitmapNew
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // Drawables without a size report non-positive intrinsic sizes; 1 keeps createBitmap from
        // getting a zero or negative dimension.
        val width = if (drawable.intrinsicWidth > 0)
            drawable.intrinsicWidth
        else
            1
        val height = if (drawable.intrinsicHeight > 0)
            drawable.intrinsicHeight
        else
            1

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }
}
