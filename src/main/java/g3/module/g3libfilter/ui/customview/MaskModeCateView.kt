/*
 * Shows a base picture with a downloaded filter image blended over it, using a chosen PorterDuff
 * mode and an alpha given as a percentage. setBitmapOrigin and setLink supply the two bitmaps, and
 * nothing is drawn until both are present. Glide loads the filter in the background, stores it and
 * calls invalidate, which triggers onDraw. After each normal draw, the view takes a snapshot of
 * itself and passes it with its position index to the MaskMoveCate callback.
 */
package g3.module.g3libfilter.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MaskModeCateView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    private var bitmapOrigin: Bitmap? = null
    private var bitmapFilter: Bitmap? = null
    private var mode: PorterDuff.Mode? = null
    /**
     * A percentage from 0 to 100, turned into a 0–255 paint alpha in onDraw.
     */
    private var alpha = 77
    /**
     * Stays -1 unless setPositionIndex is called, and is passed back unchanged with each snapshot.
     */
    private var index: Int = -1

    // true while the view draws itself into the snapshot bitmap
    private var isSavingCanvas = false

    val paint = Paint()

    interface MaskMoveCate {
        fun getBitmap(bitmap: Bitmap, position: Int)
    }

    private var maskMoveCate: MaskMoveCate? = null

    init {
        // An offscreen hardware layer makes the blend modes mix only with this view's own pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    fun setBitmapOrigin(bitmap: Bitmap) {
        bitmapOrigin = bitmap
    }

    fun setPositionIndex(position: Int) {
        index = position
    }

    /**
     * The mode and alpha are saved right away, but the blend only shows once the filter bitmap
     * arrives in onResourceReady.
     */
    fun setLink(link: String, mode: PorterDuff.Mode, alpha: Int) {
        this.mode = mode
        this.alpha = alpha
        Glide.with(context).asBitmap().load(link)
            .priority(Priority.HIGH).into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    this@MaskModeCateView.bitmapFilter = resource
                    invalidate();
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both bitmaps are needed; until Glide delivers the filter, the view stays blank.
        if (bitmapOrigin == null || bitmapFilter == null) {
            return
        }

        val bmOrigin = bitmapOrigin!!.copy(bitmapOrigin!!.config, true)
        val bmFilter: Bitmap?
        if (bitmapOrigin!!.width > bitmapOrigin!!.height) {
            bmFilter = getResizedBitmap(
                bitmapFilter,
                bitmapOrigin!!.width,
                bitmapOrigin!!.width
            )!!
        } else {
            bmFilter = getResizedBitmap(
                bitmapFilter,
                bitmapOrigin!!.height,
                bitmapOrigin!!.height
            )!!

        }

        // The paint is shared between draws, so the previous frame's blend mode and alpha are
        // cleared before the origin is drawn plainly.
        paint.xfermode = null
        paint.alpha = 255
        canvas.drawBitmap(bmOrigin, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(mode)

        // The percentage becomes a paint alpha. The default 77 gives 196 (77 × 2.55 = 196.35, cut
        // to 196).
        paint.alpha = (alpha * 2.55).toInt()

        canvas.drawBitmap(bmFilter, 0f, 0f, paint)

        // saveCanvasToBitmap calls draw, which runs onDraw again. The flag stops that nested pass
        // from firing the callback and looping forever.
        if (maskMoveCate != null && !isSavingCanvas) {
            maskMoveCate!!.getBitmap(saveCanvasToBitmap(), index)
        }
    }

    fun setMaskMoveCate(callback: MaskMoveCate) {
        this@MaskModeCateView.maskMoveCate = callback
    }


    fun saveCanvasToBitmap(): Bitmap {
        // The snapshot matches the view's current size, so it should only be taken after layout.
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        val bg = background
        if (bg != null) {
            bg.draw(c)
        } else {
            c.drawColor(Color.TRANSPARENT)
        }
        isSavingCanvas = true
        // finally clears the flag even if drawing throws, so later draws still notify the
        // callback.
        try {
            draw(c)
        } finally {
            isSavingCanvas = false
        }
        return b
    }

    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        // Only null passes straight through. Unlike BitmapUtils.getResizedBitmap, the target size
        // is not checked.
        if (bm == null) return bm
        val width = bm!!.width
        val height = bm!!.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        val resizedBitmap = Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, true
        )
        return resizedBitmap
    }
}
