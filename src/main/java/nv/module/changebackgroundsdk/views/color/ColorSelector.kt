/*
 * Draws its colours as equal-width vertical strips across the view and maps a touch's x position
 * to a strip index. A gesture reports start on down, a colour on down and on every other event
 * except up and cancel, and stop on up or cancel. setColors replaces the palette and redraws;
 * initData empties it and sets up the fill paint.
 */
package nv.module.changebackgroundsdk.views.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A bar of colour swatches side by side; touching or dragging along it picks the swatch under the
 * finger and reports it to the listener.
 */
class ColorSelector(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint()
    private var colors = IntArray(0)
    private var listener: OnColorSelectorChangeListener? = null

    interface OnColorSelectorChangeListener {
        fun onColorChanged(picker: ColorSelector, color: Int)
        fun onStartColorSelect(picker: ColorSelector)
        fun onStopColorSelect(picker: ColorSelector)
    }

    /**
     * Leaves no swatches, so touches are ignored until setColors runs.
     */
    fun initData() {
        colors = IntArray(0)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    fun setColors(vararg colors: Int) {
        this.colors = colors
        invalidate()
    }

    fun setOnColorSelectorChangeListener(listener: OnColorSelectorChangeListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strip width: 300 px over 3 colours gives 100 px each. coerceAtLeast(1) avoids dividing
        // by zero when the palette is empty, and in that case the loop below draws nothing anyway.
        val swatch = width.toFloat() / colors.size.coerceAtLeast(1)
        colors.forEachIndexed { i, color ->
            paint.color = color
            canvas.drawRect(i * swatch, 0f, (i + 1) * swatch, height.toFloat(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no colours or no width there is no index to pick, so the touch is not consumed and
        // goes to the parent.
        if (colors.isEmpty() || width == 0) return false
        when (event.action) {
            // Down falls through to pick a colour as well, so a single tap reports one.
            MotionEvent.ACTION_DOWN -> listener?.onStartColorSelect(this)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onStopColorSelect(this)
                return true
            }
        }
        // Scales x to an index: with width 300 and 3 colours, x 250 gives 250 * 3 / 300 = 2.5,
        // truncated to 2. Dragging past either edge clamps to the first or the last colour.
        val index = (event.x * colors.size / width).toInt().coerceIn(0, colors.size - 1)
        listener?.onColorChanged(this, colors[index])
        return true
    }
}
