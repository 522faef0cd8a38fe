/*
 * Provides bitmap and view helpers for the double-exposure editor. loadBitmapOrigin decodes a path
 * to a Bitmap with Glide. setBitmapFilterMode and the two mask functions draw one bitmap over a
 * copy of another with an alpha and, where given, a PorterDuff mode. takeScreenshotOfView renders
 * a laid-out view to a bitmap, and saveImageToInternalStorage writes a bitmap to an app-private
 * folder as a JPEG. The blending functions return new bitmaps made by Bitmap.copy and leave their
 * input bitmaps unchanged.
 */
package g3.modulefastdoubleexposure.utils

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.modulefastdoubleexposure.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FDEUtilsView {

    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Writes the pixel size into the view's existing layoutParams object, so the view must already
     * have layout params.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        params.height = height
        params.width = width
    }

    /**
     * onSuccess runs only from onResourceReady, so a failed load never calls it back.
     */
    fun loadBitmapOrigin(
        context: Context,
        path: String,
        onSuccess: (Bitmap) -> Unit
    ) {
        val requestOptions =
            RequestOptions()
                .placeholder(R.drawable.fde_no_image_pic_photo_lib)
                .fallback(R.drawable.fde_no_image_pic_photo_lib)
                .error(R.drawable.fde_no_image_pic_photo_lib)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(context)
            .asBitmap()
            .load(path)
            .apply(requestOptions)
            .transition(
                GenericTransitionOptions.with(
                    R.anim.fde_anim_fade_in
                )
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onSuccess(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun setBitmapFilterMode(
        mBitmapOrigin: Bitmap,
        mBitmapOverlay: Bitmap,
        mode: PorterDuff.Mode,
        alphaOpacity: Int,
        isApplyMode: Boolean
    ): Bitmap {
        // The result is a copy of the origin with its config and size. The overlay is drawn at
        // (0,0), so any part of it beyond the origin's bounds is clipped.
        val imgWidth = mBitmapOrigin.config
        val bitmapOriginCopy = mBitmapOrigin.copy(imgWidth, true)
        val bitmapOverlayCopy = mBitmapOverlay.copy(mBitmapOverlay.config, true)
        val canvas = Canvas(bitmapOriginCopy)
        val paint = Paint()
        paint.alpha = alphaOpacity
        // With a mode, the origin is drawn without a paint and the overlay goes through the
        // xfermode at alphaOpacity. Without one, both are drawn with the default source-over at
        // that alpha, so with alpha 178 the overlay shows at about 70%.
        if (isApplyMode) {
            // set mode
            canvas.drawBitmap(bitmapOriginCopy, 0.0f, 0.0f, null)
            paint.xfermode = PorterDuffXfermode(mode)
            canvas.drawBitmap(bitmapOverlayCopy, 0.0f, 0.0f, paint)
        } else {
            // no set mode
            canvas.drawBitmap(bitmapOriginCopy, 0.0f, 0.0f, paint)
            canvas.drawBitmap(bitmapOverlayCopy, 0.0f, 0.0f, paint)
        }
        return bitmapOriginCopy
    }

    fun maskBitmapDefault(
        bitmapDefault: Bitmap,
        bitmapMask: Bitmap,
        matrix: Matrix,
        modeDraw: PorterDuff.Mode,
        alpha: Int
    ): Bitmap {
        val paint = Paint()
        // The mask is drawn through the matrix onto a mutable copy, combined with modeDraw at the
        // given alpha.
        val holeBitmap = bitmapDefault.copy(bitmapDefault.config, true)
        val maskBitmap = bitmapMask.copy(bitmapMask.config, true)
        val canvas = Canvas(holeBitmap)
        canvas.drawBitmap(holeBitmap, 0f, 0f, null)
        paint.xfermode = PorterDuffXfermode(modeDraw)
        paint.alpha = alpha

        canvas.drawBitmap(maskBitmap, matrix, paint)
        return holeBitmap
    }

    /**
     * Works like maskBitmapDefault but sets no xfermode, so the mask is simply painted over with
     * source-over at the given alpha.
     */
    fun maskBitmapOnlyAlpha(
        bitmapDefault: Bitmap,
        bitmapMask: Bitmap,
        matrix: Matrix,
        alpha: Int
    ): Bitmap {
        val paint = Paint()
        paint.alpha = alpha
        val holeBitmap = bitmapDefault.copy(bitmapDefault.config, true)
        val maskBitmap = bitmapMask.copy(bitmapMask.config, true)
        val canvas = Canvas(holeBitmap)
        canvas.drawBitmap(holeBitmap, 0f, 0f, null)
        canvas.drawBitmap(maskBitmap, matrix, paint)
        return holeBitmap
    }

    fun takeScreenshotOfView(context: Context, view: View): Bitmap {
        // The view must already be laid out, because createBitmap throws for a width or height of
        // zero.
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        val backgroundDrawable = view.background
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(c)
        } else {
            // Without a background, transparent areas would stay transparent, so they are filled
            // with white first.
            c.drawColor(Color.WHITE)
        }
        view.draw(c)
        return b
    }

    /**
     * Each call first deletes every file in the private "FDE_Images" folder, so only the newest
     * image is kept. The millisecond timestamp makes each file name unique. Because the format is
     * JPEG, any alpha channel is lost.
     */
    fun saveImageToInternalStorage(
        mContext: Context?,
        bitmap: Bitmap
    ): String {
        val nameBitmap =
            "temp_fast_double_exposure" + System.currentTimeMillis() + ".jpg"
        val cw = ContextWrapper(mContext)
        val directory = cw.getDir("FDE_Images", Context.MODE_PRIVATE)
        val listFiles = directory.listFiles()
        for (file in listFiles!!) {
            file.delete()
        }
        val file = File(directory, nameBitmap)
        try {
            val js =
                FileOutputStream(file, false)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, js)
            js.flush()
            js.close()
        } catch (e: IOException) {
            // An IOException is only printed, and the path is returned even if the write failed.
            e.printStackTrace()
        }
        return file.absolutePath
    }

    /**
     * Gives press feedback: the view shrinks to 95% over 100 ms and then grows back to 100% over
     * another 100 ms, with alpha held at 1.
     */
    fun scale(view: View) {
        view.animate().scaleX(0.95f).scaleY(0.95f).alpha(1f).setDuration(100)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).withEndAction {

                }
            }
    }
}
