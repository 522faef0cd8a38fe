/*
 * Displays a photo with a tone image blended over it in OVERLAY mode at an adjustable alpha. The
 * caller sets the source with setBitmap, then sets the size limits and ratio, which makes
 * onMeasure fit the view and scale the photo once on a background thread. setBitmapTone stretches
 * the tone to the current photo size, and getBitmap renders the same blend at the photo's original
 * resolution.
 */
package g3.module.tonemagic.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt

class DrawToneView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : View(context, attributeSet) {

    private var paintDraw = Paint()
    /**
     * Replaced by a view-sized copy after measuring, whereas bitmapDefaultOrigin keeps the
     * unscaled source for getBitmap.
     */
    private var bitmapOrigin: Bitmap? = null
    private var bitmapFilterTone: Bitmap? = null
    private var bitmapDefaultOrigin: Bitmap? = null
    private var bitmapDefaultFilter: Bitmap? = null
    private var ratio = 0F
    private var withView: Int = 0
    private var heightView: Int = 0
    private var isResize = false
    private var newWidth: Int = 0
    private var newHeight: Int = 0
    /**
     * Paint alpha on a 0–255 scale; 76.5 equals 30 * 2.55, which the paint receives as 76.
     */
    private var alpha = 76.5
    private var drawHairListener: DrawHairListener? = null

    fun clearAllData() {
        isResize = false
        bitmapDefaultFilter = null
        bitmapFilterTone = null
        alpha = 76.5
        ratio = 0.0f
    }

    /**
     * Resets the scaling flag so the next measure pass rescales this new photo.
     */
    fun setBitmap(bitmapOrigin: Bitmap) {
        clearAllData()
        isResize = false
        this.bitmapOrigin = bitmapOrigin
        bitmapDefaultOrigin = bitmapOrigin
    }

    fun setSizeMaxView(width: Int, height: Int) {
        withView = width
        heightView = height
        requestLayout()
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    /**
     * Converts a 0–100 percentage to paint alpha, e.g. 50 gives 127.5, applied as 127.
     */
    fun setAlpha(alpha: Int) {
        this.alpha = alpha * 2.55
        invalidate()
    }

    fun setBitmapTone(bitmap: Bitmap?) {
        when (bitmap) {
            null -> {
                bitmapFilterTone = null
                bitmapDefaultFilter = null
            }
            else -> {
                // Needs setBitmap to have been called first, since bitmapOrigin!! throws
                // otherwise; the tone takes the current photo size, which is view-sized once
                // onMeasure has scaled it. Passing null removes the overlay.
                bitmapFilterTone = getResizedBitmap(bitmap, bitmapOrigin!!.height, bitmapOrigin!!.width)
            }
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A ratio of 0 means no target shape is set, so normal measuring applies.
        if (ratio != 0f) {
            val requestedWidth = withView
            val requestedHeight = heightView

            // Fits the largest width/height ratio box inside the limits; e.g. limits 1000x1200
            // with ratio 1.5 give 1000x667, while ratio 0.75 gives 900x1200.
            if (requestedWidth / ratio < requestedHeight) {
                newWidth = requestedWidth
                newHeight = (requestedWidth / ratio).roundToInt()
            } else {
                newHeight = requestedHeight
                newWidth = (requestedHeight * ratio).roundToInt()
            }

            super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            )
            // Scale the source bitmap to the measured size once, off the main thread
            if (!isResize) {
                Thread {
                    run {
                        isResize = true
                        bitmapOrigin?.let {
                            bitmapOrigin = getResizedBitmap(it, newHeight, newWidth)
                            // Redraws on the UI thread once the scaled photo is ready.
                            post(Runnable {
                                invalidate()
                            })
                        }
                    }
                }.start()
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shared paint may still hold OVERLAY and reduced alpha from the previous frame or
        // from getBitmap, so it is reset before drawing the photo.
        paintDraw.xfermode = null
        paintDraw.alpha = 0xFF
        bitmapOrigin?.let { bitmap ->
            canvas.drawBitmap(bitmap, 0F, 0F, paintDraw)
            if (bitmapFilterTone != null) {
                paintDraw.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
                paintDraw.alpha = alpha.toInt()
                bitmapFilterTone?.let {
                    canvas.drawBitmap(
                        it,
                        0F,
                        0f,
                        paintDraw
                    )
                }
            }
        }
    }

    fun getBitmap(): Bitmap {
        // Requires setBitmap first; the output matches the unscaled source size, not the view
        // size.
        val bitmap =
            Bitmap.createBitmap(bitmapDefaultOrigin!!.width, bitmapDefaultOrigin!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        paintDraw.xfermode = null
        paintDraw.alpha = 0xFF
        canvas.drawBitmap(bitmapDefaultOrigin!!, 0F, 0F, paintDraw)

        // This builds a full-size copy of bitmapFilterTone, leaving the view-sized one for
        // onDraw.
        val toneFullSize =
            bitmapFilterTone?.let { getResizedBitmap(it, bitmapDefaultOrigin!!.height, bitmapDefaultOrigin!!.width!!) }
        paintDraw.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
        // Uses the same alpha as the screen, so the exported image matches the preview.
        paintDraw.alpha = alpha.toInt()
        toneFullSize?.let { canvas.drawBitmap(it, 0F, 0f, paintDraw) }
        return bitmap
    }

    /**
     * Takes height before width; returns the input unchanged when it is null or either size is not
     * positive. For example, a 2000x1000 bitmap sized to 500x250 is scaled by 0.25 on both axes
     * with filtering.
     */
    private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        var bit = bm
        if (bm != null && newHeight > 0 && newWidth > 0) {
            val width = bm.width
            val height = bm.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            bit = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }
        return bit
    }

    fun setDrawHairListener(callbacks: DrawHairListener) {
        drawHairListener = callbacks
    }

    interface DrawHairListener {
        fun updateSizeView(width: Int, height: Int, isResize: Boolean)
    }
}
