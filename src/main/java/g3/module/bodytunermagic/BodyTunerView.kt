/*
 * Keeps two bitmaps: bitmapReal, the source with earlier stretches baked in, and bitmapResult, the
 * one on screen. Each seek bar change rebuilds bitmapResult from bitmapReal, and each bar release
 * makes bitmapResult the new bitmapReal. Bars and bitmap rows are converted through the
 * ImageView's matrix, so they only line up after layout. setBitmap must come first; until then the
 * seek bar and bar releases change nothing.
 */
package g3.module.bodytunermagic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Body tuner: the bars rllTop and rllBottom mark a band of rows of the photo, and the seek bar
 * stretches that band from half to one and a half times its height (50 leaves it as it is); the
 * rows above and below it stay as they are. Moving a bar keeps the stretch made so far and marks
 * the new band on it (cutViewsOnTopBarRelease and cutViewsOnBottomBarRelease).
 */
class BodyTunerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var bodyListener: BodyTunerListener? = null

    /** The photo with the stretches kept so far, and the band's rows [bandTop, bandBottom) in it. */
    private var bitmapReal: Bitmap? = null
    private var bandTop = 0
    private var bandBottom = 0

    /** What is shown and what apply hands on: bitmapReal with the band stretched as the bar says. */
    private var bitmapResult: Bitmap? = null

    private val imageView: ImageView
    private val seekBar: SeekBar

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_body_tuner, this, true)
        imageView = findViewById(R.id.imgBodyTuner)
        seekBar = findViewById(R.id.sbBodyTuner)
        findViewById<View>(R.id.imgCloseBodyTuner).setOnClickListener { bodyListener?.onCloseBodyTuner() }
        findViewById<View>(R.id.imgApplyBodyTuner).setOnClickListener {
            // Hands on only once something has been shown; with no stretch, that is the very
            // bitmap given to setBitmap.
            bitmapResult?.let { bodyListener?.onApplyBodyTuner(it) }
        }
        // Both releases run the same cut, whichever bar moved.
        dragBar(findViewById(R.id.rllTop)) { cutViewsOnTopBarRelease(this) }
        dragBar(findViewById(R.id.rllBottom)) { cutViewsOnBottomBarRelease(this) }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Also fires when code sets the progress to a new value, not only on drags.
                stretch(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun setOnBodyListener(listener: BodyTunerListener) {
        bodyListener = listener
    }

    /** Shows the photo with the middle third of its rows marked as the band. */
    fun setBitmap(bitmap: Bitmap?) {
        bitmap ?: return
        bitmapReal = bitmap
        // For example, a photo 900 rows high gets the band 300..600.
        bandTop = bitmap.height / 3
        bandBottom = bitmap.height * 2 / 3
        // If the seek bar is already at 50, no change event fires; the show call below covers that
        // case.
        seekBar.progress = 50
        show(bitmap)
        // The image matrix is only valid after layout, so the bars are placed in the next layout
        // pass, and the listener then removes itself.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                placeBar(findViewById(R.id.rllTop), bandTop)
                placeBar(findViewById(R.id.rllBottom), bandBottom)
            }
        })
        // Forces that layout pass even when the size has not changed.
        requestLayout()
    }

    /** Takes the shown photo as the one to stretch, with the band between the two bars' rows. */
    fun cutViewBitmap(top: View, bottom: View) {
        // Bakes in the current stretch: a 300-row band stretched to 450 makes the photo 150 rows
        // taller for the next band.
        val bitmap = bitmapResult ?: return
        bitmapReal = bitmap
        // min and max let the bars cross: a top bar dragged below the bottom one still gives a
        // positive band.
        bandTop = min(rowOf(top), rowOf(bottom))
        bandBottom = max(rowOf(top), rowOf(bottom))
    }

    /** Shows the photo just cut, with no stretch yet on its new band. */
    fun cutViewReal() {
        // Resets the bar, then shows bitmapReal directly, since no change event fires if the
        // progress was already 50.
        seekBar.progress = 50
        bitmapReal?.let { show(it) }
    }

    private fun stretch(progress: Int) {
        val real = bitmapReal ?: return
        val band = bandBottom - bandTop
        // Progress p gives band*(0.5 + p/100): with a 300-row band, 0 gives 150, 80 gives 390 and
        // 100 gives 450.
        val newBand = (band * (0.5f + progress / 100f)).roundToInt()
        // A band of 0 (both bars on one row) or an unchanged height shows the source as it is,
        // without copying.
        if (band == 0 || newBand == band) {
            show(real)
            return
        }
        val width = real.width
        // Only the height changes: a 900-row photo with its 300-row band stretched to 390 becomes
        // 990 rows high, always in ARGB_8888.
        val result = Bitmap.createBitmap(width, real.height - band + newBand, Bitmap.Config.ARGB_8888)
        val row = IntArray(width)
        for (y in 0 until result.height) {
            // Each output row reads one source row. Rows above the band are read as they are. Band
            // rows are scaled to the nearest row, so row bandTop+10 of a 390-row band reads
            // 10*300/390 = 7 rows into the source band; a shrinking band skips rows. Rows below
            // the band move by the growth, so output row 989 reads 989-390+300 = 899.
            val source = when {
                y < bandTop -> y
                y < bandTop + newBand -> bandTop + (y - bandTop) * band / newBand
                else -> y - newBand + band
            }
            // Copies one full-width row at a time through a single buffer.
            real.getPixels(row, 0, width, 0, source, width, 1)
            result.setPixels(row, 0, width, 0, y, width, 1)
        }
        show(result)
    }

    private fun show(bitmap: Bitmap) {
        bitmapResult = bitmap
        imageView.setImageBitmap(bitmap)
    }

    /** The image's scale and top offset inside the view (fitCenter). */
    private fun imageValues() = FloatArray(9).also { imageView.imageMatrix.getValues(it) }

    private fun rowOf(bar: View): Int {
        val values = imageValues()
        // Maps the bar's centre line back to a bitmap row: a centre at 500 px, with the image top
        // at 50 and a scale of 1.5, sits on row (500-50)/1.5 = 300.
        val row = (bar.y + bar.height / 2f - values[Matrix.MTRANS_Y]) / values[Matrix.MSCALE_Y]
        // Clamped to 0..height of bitmapResult, the bitmap the bars sit over; cutViewBitmap then
        // uses that bitmap as the source, so the rows match it.
        return row.roundToInt().coerceIn(0, bitmapResult?.height ?: 0)
    }

    private fun placeBar(bar: View, row: Int) {
        val values = imageValues()
        // The inverse of rowOf: puts the bar's centre on the row's position on screen.
        bar.y = values[Matrix.MTRANS_Y] + row * values[Matrix.MSCALE_Y] - bar.height / 2f
    }

    /** A bar follows the finger up and down over the photo; on release the band is cut again. */
    private fun dragBar(bar: View, onRelease: () -> Unit) {
        var lastY = 0f
        bar.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Uses screen coordinates, since the bar moves under the finger and its own
                // coordinates would shift with it.
                MotionEvent.ACTION_DOWN -> lastY = event.rawY
                MotionEvent.ACTION_MOVE -> {
                    val values = imageValues()
                    // Keeps the bar's centre between the shown image's first and last rows on
                    // screen.
                    val imageTop = values[Matrix.MTRANS_Y] - bar.height / 2f
                    val imageBottom = imageTop + (bitmapResult?.height ?: 0) * values[Matrix.MSCALE_Y]
                    // max keeps the range from being reversed, which would make coerceIn throw.
                    bar.y = (bar.y + event.rawY - lastY).coerceIn(imageTop, max(imageTop, imageBottom))
                    lastY = event.rawY
                }
                // Only a lift of the finger cuts; a cancelled gesture leaves the band as it was.
                MotionEvent.ACTION_UP -> onRelease()
            }
            // Always consumes the touch, so the bar gets the whole gesture.
            true
        }
    }
}
