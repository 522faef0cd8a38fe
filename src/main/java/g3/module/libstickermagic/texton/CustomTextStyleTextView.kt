/*
 * Draws text with an outline. Each draw pass renders the text with the stroke color and width in
 * STROKE style, then again in FILL style with the fill color on top. setStroke and setColorForText
 * only store values that the next draw pass reads.
 */
package g3.module.libstickermagic.texton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomTextStyleTextView(context: Context?, attrs: AttributeSet?) :
    AppCompatTextView(context!!, attrs) {

    private var mStrokeColor = Color.WHITE
    private var mStrokeWidth = 0f
    private var mTextColor = Color.WHITE

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val textView = paint
        textView.isAntiAlias = true

        // Draw the outline first, then the fill on top of it
        textView.style = Paint.Style.STROKE
        textView.strokeJoin = Paint.Join.ROUND
        textView.strokeMiter = 0f
        // Calling setTextColor inside onDraw switches the paint color between passes; the fill
        // pass runs last, so mTextColor remains the view's text color afterwards.
        setTextColor(mStrokeColor)
        textView.strokeWidth = mStrokeWidth
        super.onDraw(canvas)

        textView.style = Paint.Style.FILL
        setTextColor(mTextColor)
        super.onDraw(canvas)
    }

    fun getStrokeWidth(): Float {
        return mStrokeWidth
    }

    /**
     * Does not invalidate the view, so the new stroke appears only when something else triggers a
     * redraw.
     */
    fun setStroke(width: Float, color: Int) {
        mStrokeWidth = width
        mStrokeColor = color
    }

    fun setColorForText(textColor: Int) {
        mTextColor = textColor
    }
}
