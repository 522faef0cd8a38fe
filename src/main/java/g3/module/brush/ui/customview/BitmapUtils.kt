/*
 * Provides stateless bitmap helpers for taking an angle from a vector, scaling, turning drawables
 * into bitmaps, tinting and erasing along a path. Tinting and erasing work on a mutable copy, so
 * the source bitmap is not changed.
 */
package g3.module.brush.ui.customview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Utils for working with bitmaps
 */
object BitmapUtils {

    /**
     * Converts the atan2 result from radians to degrees and shifts negative angles into the 0 to
     * 360 range, so (0, -1) gives -90, which is returned as 270.
     */
    fun computeAngle(x: Float, y: Float): Double {
        val angle = Math.atan2(y.toDouble(), x.toDouble()) * (180 / Math.PI)
        return if (angle < 0) angle + 360 else angle
    }

    /**
     * Returns bm unchanged when it is null or either target size is not positive. Height comes
     * before width here, so scaling a 100x50 bitmap with newWidth 200 and newHeight 100 gives
     * factors of 2 and 2.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (newHeight <= 0 || newWidth <= 0 || bm == null) {
            return bm
        }
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)
        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, true
        )
    }

    /** Convert drawable to Bitmap */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable hands back its own bitmap, not a copy.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val width = drawable.intrinsicWidth
        // Drawables without an intrinsic size report -1, so each dimension is raised to at least 1
        // pixel and createBitmap never gets a size of zero or less.
        val bitmapWidth = if (width > 0) width else 1
        val height = drawable.intrinsicHeight
        val bitmapHeight = if (height > 0) height else 1
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun changeBitmapColor(sourceBitmap: Bitmap, color : String): Bitmap {
        val resultBitmap = sourceBitmap.copy(sourceBitmap.config, true)
        val paint = Paint()
        // Color.parseColor throws on a string it cannot parse. The filter multiplies each channel
        // by the color's channel over 255 and then adds 1.
        val filter = LightingColorFilter(Color.parseColor("$color"), 1)
        paint.colorFilter = filter
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(resultBitmap, 0f, 0f, paint)
        return resultBitmap
    }

    fun clearBitmapColor(sourceBitmap: Bitmap, livePath: Path, sizeDraw : Float): Bitmap {
        val resultBitmap = sourceBitmap.copy(sourceBitmap.config, true)
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val canvas = Canvas(resultBitmap)
        mPaint.color = Color.TRANSPARENT
        canvas.drawBitmap(sourceBitmap,0f,0f,mPaint)
        // CLEAR makes every pixel under the stroke fully transparent, so the path, widened to
        // sizeDraw with round ends and joins, leaves an erased trail.
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeWidth = sizeDraw
        mPaint.strokeCap = Paint.Cap.ROUND
        canvas.drawPath(livePath,mPaint)
        return resultBitmap
    }

}
