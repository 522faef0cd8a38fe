// Stands in for the IntegerHSLColor converter extensions of andcolorpicker 0.6.x
// (codes.side.andcolorpicker.converter.toColorInt / setFromColorInt, not served).
package codes.side.andcolorpicker.converter

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import codes.side.andcolorpicker.model.IntegerHSLColor
import kotlin.math.roundToInt

fun IntegerHSLColor.toColorInt(): Int {
    val rgb = ColorUtils.HSLToColor(floatArrayOf(hue.toFloat(), saturation / 100f, lightness / 100f))
    return ColorUtils.setAlphaComponent(rgb, alpha)
}

fun IntegerHSLColor.setFromColorInt(color: Int) {
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(color, hsl)
    hue = hsl[0].roundToInt()
    saturation = (hsl[1] * 100f).roundToInt()
    lightness = (hsl[2] * 100f).roundToInt()
    alpha = Color.alpha(color)
}
