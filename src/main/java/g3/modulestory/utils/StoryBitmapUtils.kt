/*
 * Provides stateless bitmap helpers for resizing, masking, blurring, blending filters, changing
 * opacity and saving a rendered view as a JPEG. Most helpers copy the source into a mutable bitmap
 * of the same config, draw the source onto that copy, then draw a second bitmap over it with a
 * Paint whose xfermode or alpha decides how the layers combine. cutBitmapPIP adds a blur step
 * through the RenderScript Toolkit before masking. saveViewToImage renders a view into an
 * ARGB_8888 bitmap and writes it into a private app directory after deleting that directory's
 * earlier files.
 */
package g3.modulestory.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import com.google.android.renderscript.Toolkit
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.JvmStatic

object StoryBitmapUtils {
    /**
     * Scales bm by separate x and y factors to exactly newWidth by newHeight; for example, 200x100
     * resized to width 100 and height 100 uses scale 0.5 by 1.0. Note that the height comes before
     * the width in the parameters. Non-positive sizes return bm unchanged, and a null bm with
     * valid sizes returns null.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (newWidth > 0 && newHeight > 0) {
            if (null == bm) {
                return null
            }
            val width = bm.width
            val height = bm.height
            val matrix = Matrix()
            matrix.postScale(
                newWidth.toFloat() / width,
                newHeight.toFloat() / height
            )
            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }
        return bm
    }

    /**
     * size is used as the paint alpha, so it runs from 0 to 255; the mask is drawn through matrix
     * with modeDraw over the copied default bitmap.
     */
    fun maskBitmapDefault(bitmapDefault: Bitmap, bitmapMask: Bitmap, matrix: Matrix,modeDraw:PorterDuff.Mode,size:Int): Bitmap? {
        val paint = Paint()
        val bitmap = bitmapDefault.copy(bitmapDefault.config,true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(modeDraw)
        paint.alpha = size
        canvas.drawBitmap(bitmapMask,matrix,paint)
        return bitmap
    }


    @JvmStatic
    fun cutBitmapPIP(
        context: Context,
        bmBg: Bitmap,
        bmMask: Bitmap,
        matrix: Matrix,
        alpha: Int
    ): Bitmap {
        val paint = Paint()
        var bitmap = bmBg.copy(bmBg.config, true)
        // A radius of 25 is the upper bound that blurBitmap allows.
        bitmap = blurBitmap(context, bitmap, 25)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        // XOR keeps pixels where only one of the two layers is opaque, so opaque parts of the mask
        // clear the blurred background beneath them.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        paint.alpha = alpha
        canvas.drawBitmap(bmMask, matrix, paint)
        return bitmap
    }

    private fun blurBitmap(mContext: Context, input: Bitmap, radius: Int): Bitmap {
        val blurredBitmap: Bitmap
        // Clamps the radius to the range 1 to 25 that Toolkit.blur accepts; for example, 0 becomes
        // 1 and 40 becomes 25.
        val radiusBlur: Int = if (radius < 1) 1 else if (radius > 25) 25 else radius
        blurredBitmap = Toolkit.blur(input, radiusBlur)
        return blurredBitmap
    }

    /**
     * paint carries the blend mode or alpha; the filter is drawn at the origin without scaling, so
     * only the area where it overlaps the input is affected.
     */
    fun applyFilterWithMode(bitmapInput: Bitmap, bitmapFilter: Bitmap, paint: Paint): Bitmap {
        val bitmap = bitmapInput.copy(bitmapInput.config, true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.drawBitmap(bitmapFilter, 0f, 0f, paint)
        return bitmap
    }


    fun setBitmapFilterMode(
        mBitmapOrigin: Bitmap,
        effectBitmap: Bitmap,
        paint: Paint
    ): Bitmap {
        val bitmap = mBitmapOrigin.copy(mBitmapOrigin.config, true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(mBitmapOrigin, 0f, 0f, null)
        canvas.drawBitmap(effectBitmap, 0f, 0f, paint)
        // The xfermode on the caller's paint is cleared after drawing, so a later draw with the
        // same Paint does not inherit the blend mode.
        paint.xfermode = null
        return bitmap
    }

    /**
     * Draws bitmap into a new ARGB_8888 bitmap using paint alpha opacity (0 to 255), so 128 gives
     * about half transparency; the source bitmap is left unmodified.
     */
    fun adjustOpacity(bitmap: Bitmap, opacity: Int): Bitmap? {
        val mutableBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        val canvas = Canvas(mutableBitmap)
        paint.alpha = opacity
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return mutableBitmap
    }

    fun applyFilter(bitmapSrc: Bitmap, bitmapMask: Bitmap): Bitmap {
        val paint = Paint()
        val bitmap = bitmapSrc!!.copy(bitmapSrc.config, true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        // DST_IN keeps the copied source only where the mask has alpha, scaling the source alpha
        // by the mask alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(bitmapMask, 0f, 0f, paint)
        return bitmap
    }



    /**
     * Returns null for a null view and the absolute path of the saved JPEG on success. If bitmap
     * creation throws IllegalArgumentException, for example for a view with zero width or height,
     * it returns an empty string.
     */
    @Throws(IOException::class)
    fun saveViewToImage(mContext: Context, savedView: View?): String? {
        if (savedView == null) {
            return null
        }
        var url = ""
        try {
            val b = Bitmap.createBitmap(
                savedView.width, savedView.height,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)
            val backgroundDrawable = savedView.background
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(c)
            } else {
                c.drawColor(Color.TRANSPARENT)
            }
            savedView.draw(c)
            // A millisecond timestamp gives each saved file its own name.
            val namePathImage = "temp_story" + System.currentTimeMillis() + ".jpg"
            val cw = ContextWrapper(mContext)
            val directory = cw.getDir("STORY_Images", Context.MODE_PRIVATE)
            //clean cache
            val listCache = directory.listFiles()
            for (value in listCache!!) {
                value.delete()
            }
            val mypath = File(directory, namePathImage)
            val fos = FileOutputStream(mypath, false)
            // JPEG stores no alpha channel, so transparent areas of the rendered view are not kept
            // as transparency in the file.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            url = mypath.absolutePath
        } catch (e: IllegalArgumentException) {
        }
        return url
    }

}
