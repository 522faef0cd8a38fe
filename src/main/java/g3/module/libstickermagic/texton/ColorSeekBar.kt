/*
 * A SeekBar limited to 0..360 whose progress is used as an HSV hue with saturation and value of 1,
 * so 0 and 360 both give pure red and 120 gives pure green. Only changes made by the user are
 * reported, so setting the progress in code stays silent.
 */
package g3.module.libstickermagic.texton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A colour slider: its position is a hue (0 to 360) of full saturation and brightness, and every
 * move by the user reports that colour to the listener.
 */
class ColorSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    interface OnColorChangeListener {
        fun onColorChangeListener(color: Int)
    }

    init {
        max = 360
    }

    /**
     * Installs the seek bar's change listener, replacing any listener set earlier through
     * setOnSeekBarChangeListener.
     */
    fun setOnColorChangeListener(listener: OnColorChangeListener) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener.onColorChangeListener(Color.HSVToColor(floatArrayOf(progress.toFloat(), 1f, 1f)))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
