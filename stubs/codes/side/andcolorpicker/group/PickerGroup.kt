// Stands in for codes.side.andcolorpicker.group.PickerGroup and its registerPickers extension
// (andcolorpicker 0.6.x, not served).
package codes.side.andcolorpicker.group

import codes.side.andcolorpicker.view.picker.ColorSeekBar

/**
 * Keeps several pickers on one colour: a change on one bar is copied into the others, then the
 * group's listeners hear about it. setColor() pushes a colour into every picker.
 */
class PickerGroup<C> {
    private val pickers = mutableListOf<ColorSeekBar<C>>()
    private val listeners = mutableListOf<ColorSeekBar.OnColorPickListener<C>>()
    private var syncing = false

    private val relay = object : ColorSeekBar.OnColorPickListener<C> {
        override fun onColorChanged(picker: ColorSeekBar<C>, color: C, value: Int) {
            if (syncing) return
            syncing = true
            pickers.filter { it !== picker }.forEach { it.setPickedColor(color) }
            syncing = false
            listeners.toList().forEach { it.onColorChanged(picker, color, value) }
        }
    }

    fun registerPicker(picker: ColorSeekBar<C>) {
        if (pickers.contains(picker)) return
        pickers.add(picker)
        picker.addListener(relay)
    }

    fun addListener(listener: ColorSeekBar.OnColorPickListener<C>) {
        listeners.add(listener)
    }

    fun setColor(color: C) {
        syncing = true
        pickers.forEach { it.setPickedColor(color) }
        syncing = false
        pickers.forEach { picker ->
            listeners.toList().forEach { it.onColorChanged(picker, picker.pickedColor, picker.progress) }
        }
    }
}

fun <C> PickerGroup<C>.registerPickers(vararg pickers: ColorSeekBar<C>) {
    pickers.forEach { registerPicker(it) }
}
