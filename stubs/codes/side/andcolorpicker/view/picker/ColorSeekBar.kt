// Stands in for codes.side.andcolorpicker.view.picker.ColorSeekBar (andcolorpicker 0.6.x, not served).
package codes.side.andcolorpicker.view.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A seek bar that edits one component of a colour of type [C]. Every change of the picked colour,
 * by the user or by [setPickedColor], is reported to the listeners with the bar's value.
 */
abstract class ColorSeekBar<C>(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs),
    SeekBar.OnSeekBarChangeListener {

    interface OnColorPickListener<C> {
        fun onColorChanged(picker: ColorSeekBar<C>, color: C, value: Int)
    }

    private val listeners = mutableListOf<OnColorPickListener<C>>()
    private var applying = false

    /** A copy of the colour this bar currently shows. */
    abstract val pickedColor: C

    /** Copies [color] in, moves the bar to its component and reports the change. */
    fun setPickedColor(color: C) {
        applying = true
        copyIn(color)
        progress = componentValue()
        applying = false
        onColorUpdated()
        notifyListeners()
    }

    fun addListener(listener: OnColorPickListener<C>) {
        listeners.add(listener)
    }

    protected abstract fun copyIn(color: C)
    protected abstract fun componentValue(): Int
    protected abstract fun setComponentValue(value: Int)
    /** Redraws the bar for the current colour. */
    protected abstract fun onColorUpdated()

    protected fun startTracking() {
        setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (applying) return
        setComponentValue(progress)
        onColorUpdated()
        notifyListeners()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    private fun notifyListeners() {
        val color = pickedColor
        listeners.toList().forEach { it.onColorChanged(this, color, progress) }
    }
}
