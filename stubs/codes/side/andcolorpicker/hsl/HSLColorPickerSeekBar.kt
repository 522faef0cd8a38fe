// Stands in for codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar (andcolorpicker 0.6.x, not served).
package codes.side.andcolorpicker.hsl

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import codes.side.andcolorpicker.converter.toColorInt
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

/**
 * Edits the hue (0..360), saturation or lightness (0..100) of an HSL colour; the track shows the
 * colours the bar can reach. The layout chooses the component with app:hslMode
 * (hue, saturation, lightness; default hue).
 */
class HSLColorPickerSeekBar(context: Context, attrs: AttributeSet?) :
    ColorSeekBar<IntegerHSLColor>(context, attrs) {

    enum class Mode { MODE_HUE, MODE_SATURATION, MODE_LIGHTNESS }

    open class DefaultOnColorPickListener : OnColorPickListener<IntegerHSLColor> {
        /**
         * Only onColorChanged is offered here; the library's listener also has onColorPicking and
         * onColorPicked, which carry a fromUser flag.
         */
        override fun onColorChanged(picker: ColorSeekBar<IntegerHSLColor>, color: IntegerHSLColor, value: Int) {}
    }

    private val color = IntegerHSLColor()
    private val track = GradientDrawable().apply {
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        cornerRadius = 4f * context.resources.displayMetrics.density
    }
    private val mode: Mode

    init {
        val attr = context.resources.getIdentifier("hslMode", "attr", context.packageName)
        mode = if (attrs != null && attr != 0) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(attr))
            Mode.values()[a.getInt(0, 0).coerceIn(0, 2)].also { a.recycle() }
        } else Mode.MODE_HUE
        max = if (mode == Mode.MODE_HUE) 360 else 100
        progress = componentValue()
        progressDrawable = track
        onColorUpdated()
        startTracking()
    }

    override val pickedColor: IntegerHSLColor
        get() = color.copy()

    override fun copyIn(color: IntegerHSLColor) = this.color.setFrom(color)

    override fun componentValue(): Int = when (mode) {
        Mode.MODE_HUE -> color.hue
        Mode.MODE_SATURATION -> color.saturation
        Mode.MODE_LIGHTNESS -> color.lightness
    }

    override fun setComponentValue(value: Int) {
        when (mode) {
            Mode.MODE_HUE -> color.hue = value
            Mode.MODE_SATURATION -> color.saturation = value
            Mode.MODE_LIGHTNESS -> color.lightness = value
        }
    }

    override fun onColorUpdated() {
        val probe = color.copy().apply { alpha = 255 }
        val stops = if (mode == Mode.MODE_HUE) (0..6).map { it * 60 } else listOf(0, 50, 100)
        track.colors = stops.map { v ->
            when (mode) {
                Mode.MODE_HUE -> probe.hue = v
                Mode.MODE_SATURATION -> probe.saturation = v
                Mode.MODE_LIGHTNESS -> probe.lightness = v
            }
            probe.toColorInt()
        }.toIntArray()
        invalidate()
    }
}
