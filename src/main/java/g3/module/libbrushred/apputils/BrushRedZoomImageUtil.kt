/*
 * Geometry helpers for two-finger gestures and bitmap edits for a brush view. The gesture helpers
 * read pointers 0 and 1 of a MotionEvent, so they need at least two pointers down. The bitmap
 * helpers work on a copy of their source and return it.
 */
package g3.module.libbrushred.apputils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent

object BrushRedZoomImageUtil {
    /**
     * Distance between the two pointers, e.g. (0,0) and (3,4) give 5.
     */
    fun spacing(event: MotionEvent): Float {
        val x = event.getX(0).toDouble() - event.getX(1)
        val y = event.getY(0).toDouble() - event.getY(1)
        return kotlin.math.sqrt(x * x + y * y).toFloat()
    }

    /**
     * Writes the midpoint into the given point rather than allocating one.
     */
    fun midPoint(point: PointF, event: MotionEvent) {
        val x = (event.getX(0) + event.getX(1)) / 2
        val y = (event.getY(0) + event.getY(1)) / 2
        point.set(x, y)
    }

    /**
     * Angle of the line from pointer 1 to pointer 0 in degrees, from -180 to 180.
     */
    fun rotation(event: MotionEvent): Float {
        val delta_x = event.getX(0) - event.getX(1)
        val delta_y = event.getY(0) - event.getY(1)
        val radians = Math.atan2(delta_y.toDouble(), delta_x.toDouble())
        return Math.toDegrees(radians).toFloat()
    }

    fun computeAngle(x: Float, y: Float): Double {
        var angle = Math.atan2(y.toDouble(), x.toDouble()) * (180f / Math.PI)
        // Shifts the -180..180 range of atan2 into 0..360, so (0,-1) gives -90 and then 270.
        if (angle < 0) {
            angle += 360
        }
        return angle
    }

    /**
     * Height comes before width; non-positive sizes or a null bitmap return the input as is.
     * Example: 200x100 to width 100, height 100 scales by 0.5 and 1.0, filtered.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (newWidth <= 0 || newHeight <= 0) return bm
        if (bm == null) return bm
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    fun changeBitmapColor(sourceBitmap: Bitmap, color: String): Bitmap {
        val resultBitmap = sourceBitmap.copy(sourceBitmap.config, true)
        val paint = Paint()
        // Multiplies each RGB channel by the color's channel over 255 and adds 1 to blue, so a
        // white pixel with "#FF0000" turns red; parseColor throws on an unknown string.
        val filter = LightingColorFilter(Color.parseColor(color), 1)
        paint.colorFilter = filter
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(resultBitmap, 0F, 0F, paint)
        return resultBitmap
    }

    fun clearBitmapColor(sourceBitmap: Bitmap, livePath: Path, sizeDraw: Float): Bitmap {
        val resultBitmap = sourceBitmap.copy(sourceBitmap.config, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val tempCanvas = Canvas(resultBitmap!!)
        paint.color = Color.TRANSPARENT
        tempCanvas.drawBitmap(sourceBitmap, 0F, 0F, paint)
        // CLEAR along a round-capped stroke of width sizeDraw erases the path's pixels to
        // transparent, in the bitmap's own coordinates.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = sizeDraw
        paint.strokeCap = Paint.Cap.ROUND
        tempCanvas.drawPath(livePath, paint)
        return resultBitmap
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Non-positive intrinsic sizes fall back to 1 so createBitmap gets a valid size.
        val width = if (drawable.intrinsicWidth > 0)
            drawable.intrinsicWidth
        else 1
        val height = if (drawable.intrinsicHeight > 0)
            drawable.intrinsicHeight
        else 1

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

}
