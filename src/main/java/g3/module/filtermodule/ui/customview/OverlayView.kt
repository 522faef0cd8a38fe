/*
 * Draws one overlay bitmap stretched to cover the view. setWidthHeightScreen fixes the view's
 * size, and setMatrixOverlay builds the matrix from that size. The overlay is drawn with a shared
 * paint whose alpha setAlphaOverlay controls, and only while mShowOverlay is true.
 */
package g3.module.filtermodule.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * OverlayView
 */
class OverlayView(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {
    private var mBitmapOverlayDraw: Bitmap? = null
    private var mMatrixOverlay = Matrix()
    private var mPaintOverlay = Paint()
    private var mShowOverlay = true

    private var mNewWidth = 0
    private var mNewHeight = 0

    /**
     * These must be set before setMatrixOverlay, which reads mNewWidth and mNewHeight.
     */
    fun setWidthHeightScreen(width: Int, height: Int) {
        mNewWidth = width
        mNewHeight = height
        requestLayout()
    }

    fun setMatrixOverlay(widthOverlay: Int, heightOverlay: Int) {
        mMatrixOverlay.reset()

        // Both overlay axes are scaled to the larger view dimension, so the overlay covers the
        // view and the overflow is clipped.
        val maxWidthHeightScreen = if (mNewWidth < mNewHeight) mNewHeight else mNewWidth

        // For a 1080x1920 view and a 500x1000 overlay, max = 1920, scaleWidth = 3.84 and
        // scaleHeight = 1.92. Both give a 1920x1920 image, which then shifts by (-420, 0) to stay
        // centered.
        val scaleWidth = maxWidthHeightScreen.toFloat() / (1f * widthOverlay.toFloat())
        val scaleHeight = maxWidthHeightScreen.toFloat() / (1f * heightOverlay.toFloat())

        mMatrixOverlay.setTranslate(0f, 0f)
        mMatrixOverlay.postScale(scaleWidth, scaleHeight)
        mMatrixOverlay.postTranslate(
            (mNewWidth.toFloat() - widthOverlay.toFloat() * scaleWidth) / 2f,
            (mNewHeight.toFloat() - heightOverlay.toFloat() * scaleHeight) / 2f
        )
    }

    fun setBitmapOverlay(bitmapOverlay: Bitmap?) {
        mBitmapOverlayDraw = bitmapOverlay
        invalidate()
    }

    fun setShowOverlay(isShowOverlay: Boolean) {
        mShowOverlay = isShowOverlay
        invalidate()
    }

    fun enableShowOverlay(): Boolean {
        return mShowOverlay
    }

    fun setAlphaOverlay(alpha: Int) {
        // A 0..100 value becomes a 0..255 alpha, so 40 gives 102.
        mPaintOverlay.alpha = (alpha * 2.55).toInt()
        invalidate()
    }

    /**
     * Returns the live paint, so changes made by callers affect later draws.
     */
    fun getPaintOverlay(): Paint {
        return mPaintOverlay
    }

    override fun onDraw(canvas: Canvas) {
        System.gc()
        canvas.save()
        mBitmapOverlayDraw?.let {
            if (mShowOverlay) {
                canvas.drawBitmap(it, mMatrixOverlay, mPaintOverlay)
            }
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The stored size is forced only when both dimensions are nonzero.
        if (mNewWidth != 0 && mNewHeight != 0) {
            val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mNewWidth, MeasureSpec.EXACTLY)
            val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mNewHeight, MeasureSpec.EXACTLY)
            super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
