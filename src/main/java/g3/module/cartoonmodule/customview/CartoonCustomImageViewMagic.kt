/*
 * Callers hand in the photo and its styled version with a frame size. setFrame stores that size
 * and requests a layout, and onMeasure then shrinks the frame to the set ratio. Opacity and blend
 * mode live only on paintStyle, so the photo underneath is always drawn fully opaque. Every draw
 * stretches both bitmaps to the measured bounds and then calls drawSuccess, so the listener hears
 * of each redraw, not only the first.
 */
package g3.module.cartoonmodule.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * The style transfer preview: the photo, with the styled photo drawn over it at the chosen
 * opacity (0..100) and blend mode, both scaled to the view. The view takes the photo's ratio
 * (width / height) inside the frame size it was given, and tells its listener after each draw.
 */
class CartoonCustomImageViewMagic @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface CartoonCustomListener {
        fun drawSuccess()
    }

    private var bitmapOrigin: Bitmap? = null
    private var bitmapStyle: Bitmap? = null
    private var ratio = 1f
    private var frameWidth = 0
    private var frameHeight = 0
    private var listener: CartoonCustomListener? = null
    private val paintStyle = Paint(Paint.FILTER_BITMAP_FLAG)
    private val paintOrigin = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setCartoonCustomListener(listener: CartoonCustomListener) {
        this.listener = listener
    }

    /**
     * This does not request a layout; the new ratio takes effect at the next measure, such as the
     * one that setBitmapOrigin or the sized setBitmapStyle triggers.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    fun setBitmapOrigin(bitmap: Bitmap, width: Int, height: Int) {
        bitmapOrigin = bitmap
        setFrame(width, height)
    }

    fun setBitmapStyle(bitmap: Bitmap, width: Int, height: Int) {
        setFrame(width, height)
        setBitmapStyle(bitmap)
    }

    fun setBitmapStyle(bitmap: Bitmap) {
        bitmapStyle = bitmap
        invalidate()
    }

    fun setOpacity(opacity: Int) {
        // Maps 0..100 to a Paint alpha of 0..255 with integer division, e.g. 50 gives 50*255/100 =
        // 127 and 100 gives 255.
        paintStyle.alpha = opacity * 255 / 100
        invalidate()
    }

    fun setPorterDuffXfermode(mode: PorterDuff.Mode) {
        paintStyle.xfermode = PorterDuffXfermode(mode)
        invalidate()
    }

    private fun setFrame(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A frame side of zero or less falls back to the size the parent offers.
        val w = if (frameWidth > 0) frameWidth else MeasureSpec.getSize(widthMeasureSpec)
        val h = if (frameHeight > 0) frameHeight else MeasureSpec.getSize(heightMeasureSpec)
        // With a zero side there is no ratio to apply, so the size is kept as it is.
        if (w == 0 || h == 0) return setMeasuredDimension(w, h)
        // A frame wider than the ratio keeps its height and narrows: 1000x800 with ratio 1 gives
        // 800x800. Otherwise the width is kept: 600x900 with ratio 1.5 gives 600x400.
        if (w.toFloat() / h > ratio) setMeasuredDimension((h * ratio).toInt(), h)
        else setMeasuredDimension(w, (w / ratio).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null source rect takes the whole bitmap, so a bitmap with a different ratio is
        // stretched into the bounds rather than cropped.
        val target = Rect(0, 0, width, height)
        bitmapOrigin?.let { canvas.drawBitmap(it, null, target, paintOrigin) }
        bitmapStyle?.let { canvas.drawBitmap(it, null, target, paintStyle) }
        listener?.drawSuccess()
    }
}
