// Stands in for codes.side.andcolorpicker.model.IntegerHSLColor (andcolorpicker 0.6.x, not served).
package codes.side.andcolorpicker.model

/** An HSL colour in whole numbers: hue 0..360, saturation and lightness 0..100, alpha 0..255. */
class IntegerHSLColor {
    var hue = 0
        set(value) { field = value.coerceIn(0, 360) }
    var saturation = 100
        set(value) { field = value.coerceIn(0, 100) }
    var lightness = 50
        set(value) { field = value.coerceIn(0, 100) }
    var alpha = 255
        set(value) { field = value.coerceIn(0, 255) }

    fun setFrom(other: IntegerHSLColor) {
        hue = other.hue
        saturation = other.saturation
        lightness = other.lightness
        alpha = other.alpha
    }

    fun copy(): IntegerHSLColor = IntegerHSLColor().also { it.setFrom(this) }
}
