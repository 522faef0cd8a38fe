/*
 * Image view that fills its area with a repeated watermark bitmap, tiled through a BitmapShader.
 * tileChange stores the bitmap, opacity, scale and rotation, then calls invalidate. onDraw applies
 * the scale and rotation around the centre of the background drawable's size, or of the view's
 * size, and paints one oversized rectangle with the shader.
 */
package g3.module.backgroundchanger.reskin.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log

import androidx.appcompat.widget.AppCompatImageView

class CustomBGEmojiView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    /**
     * Carries the tiling shader and opacity used by onDraw.
     */
    private var paintAlpha = Paint()
    private var paintLine = Paint()
    /**
     * Angle in degrees, applied around the centre in onDraw.
     */
    private var rotateCanvas = 0
    /**
     * Last non-null watermark, so later calls can pass null and keep it.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * Canvas scale factor. It stays 0 until tileChange succeeds, so before that the drawn tile
     * collapses to nothing.
     */
    private var spacingCanvas = 0f
    private var bitmapObject: Bitmap? = null
    private var mCurrentBitmap: Drawable? = null

    init {
        Log.d("TTTT", "init customwatermark called")
        paintAlpha.isAntiAlias = true
        paintLine.isAntiAlias = true
        paintLine.color = Color.WHITE
        paintLine.strokeWidth = 5f
    }

    /**
     * spacing maps to a scale around 1, rotate is in degrees, and opacity becomes the paint alpha.
     * If no bitmap has been supplied yet, bitmapOrigin!! throws, the catch prints the stack trace,
     * and the earlier values are kept.
     */
    fun tileChange(spacing: Int, rotate: Int, opacity: Int, bitmapWatermark: Bitmap?) {
        try {
            Log.v("sddwdwdwdwdwd", "tileChange")
            if (bitmapWatermark != null) {
                bitmapOrigin = bitmapWatermark
            }
            paintAlpha.setShader(
                BitmapShader(
                    bitmapOrigin!!,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT
                )
            )
            paintAlpha.isFilterBitmap = true
            paintAlpha.alpha = opacity

            // Both branches reduce to 1 + (spacing - 50) / 100. For example, 30 gives 0.8, 50
            // gives 1.0 and 70 gives 1.2.
            spacingCanvas = if (spacing < 50) {
                1 - (50 - spacing) / 100f
            } else {
                1 + (spacing - 50) / 100f
            }

            rotateCanvas = rotate
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only records the drawable for its intrinsic size; it is not set as the image.
     */
    fun setBitmapBackground(resource: Drawable?) {

        mCurrentBitmap = resource
    }


    /**
     * The drawable's intrinsic width when one is set, otherwise the view's measured width.
     */
    val widthView: Int
        get() = if (mCurrentBitmap != null) {
            mCurrentBitmap!!.intrinsicWidth
        } else width

    val heightView: Int
        get() = if (mCurrentBitmap != null) {
            mCurrentBitmap!!.intrinsicHeight
        } else height

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var widthCanvas = widthView
        var heightCanvas = heightView

        Log.v("snsnsnsnsnsn", "$widthCanvas - $heightCanvas")

        // Scale and then rotate about the same centre point, so the tiles shrink or grow and turn
        // in place.
        canvas.scale(spacingCanvas, spacingCanvas, widthCanvas / 2f, heightCanvas / 2f)
        canvas.rotate(
            rotateCanvas.toFloat(), widthCanvas / 2f,
            heightCanvas / 2f
        )
        // The rectangle spans from -2 to 4 times each dimension, so it still covers the view after
        // rotation or a scale below 1.
        canvas.drawRect(
            -widthCanvas * 2f,
            -heightCanvas * 2f,
            widthCanvas * 4f,
            heightCanvas * 4f, paintAlpha
        )
    }

}
