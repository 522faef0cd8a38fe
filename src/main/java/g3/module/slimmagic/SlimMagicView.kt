/*
 * Pinches a marked band of photo columns and shows the result live. setBitmap marks the middle
 * third and resets the seek bar. Releasing either bar marks the band again from where the two bars
 * stand. Every change of band or seek bar runs slim, which rebuilds the picture from bitmapOrigin,
 * so pinches never stack. slim leaves what it shows in bitmapResult, which the apply button hands
 * to the listener. The bars sit in view pixels and are turned into photo columns through the
 * ImageView's matrix.
 */
package g3.module.slimmagic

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
import g3.magic.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Slim: the bars rllLeft and rllRight mark a region of columns of the photo, and the seek bar
 * pinches that region narrower, down to half its width at 100; the columns on either side are
 * drawn out towards it, so the photo keeps its size.
 */
class SlimMagicView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var slimListener: SlimListener? = null
    private var bitmapOrigin: Bitmap? = null
    private var bitmapResult: Bitmap? = null

    /** The region's columns [regionLeft, regionRight) in the photo. */
    private var regionLeft = 0
    private var regionRight = 0

    private val imageView: ImageView
    private val seekBar: SeekBar

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_slim_magic, this, true)
        imageView = findViewById(R.id.imgSlim)
        seekBar = findViewById(R.id.sbSlim)
        findViewById<View>(R.id.imgCloseSlim).setOnClickListener { slimListener?.onCloseTone() }
        findViewById<View>(R.id.imgApplySlim).setOnClickListener {
            bitmapResult?.let { slimListener?.onApplyTone(it) }
        }
        dragBar(findViewById(R.id.rllLeft))
        dragBar(findViewById(R.id.rllRight))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                slim()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun setSlimListener(listener: SlimListener) {
        slimListener = listener
    }

    /** Shows the photo with the middle third of its columns marked and nothing pinched yet. */
    fun setBitmap(bitmap: Bitmap) {
        bitmapOrigin = bitmap
        regionLeft = bitmap.width / 3
        regionRight = bitmap.width * 2 / 3
        seekBar.progress = 0
        slim()
        // The image matrix and the bar widths are known only after layout, so the bars are placed
        // then. The listener removes itself, so it runs once per setBitmap.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                placeBar(findViewById(R.id.rllLeft), regionLeft)
                placeBar(findViewById(R.id.rllRight), regionRight)
            }
        })
        requestLayout()
    }

    private fun slim() {
        val origin = bitmapOrigin ?: return
        val width = origin.width
        val band = regionRight - regionLeft
        // At 100 the band is halved, so a band of 300 becomes 150; at 0 nothing changes and the
        // photo itself is shown.
        val newBand = (band * (1f - seekBar.progress / 200f)).roundToInt()
        if (newBand == band) {
            show(origin)
            return
        }
        // The columns the region gives up are shared by the two sides.
        val newLeft = regionLeft + (band - newBand) / 2
        val newRight = newLeft + newBand
        // For each output column, this gives the photo column it copies. With width 900, band
        // 300..600 and progress 100, newLeft is 375 and newRight is 525. Output 0..374 then
        // stretches photo 0..299, 375..524 takes every second column of 300..599, and 525..899
        // stretches 600..899. A division runs only for x inside its own span, so a span of zero
        // width is never divided by.
        val source = IntArray(width) { x ->
            when {
                x < newLeft -> x * regionLeft / newLeft
                x < newRight -> regionLeft + (x - newLeft) * band / newBand
                else -> regionRight + (x - newRight) * (width - regionRight) / (width - newRight)
            }.coerceIn(0, width - 1)
        }
        val result = Bitmap.createBitmap(width, origin.height, Bitmap.Config.ARGB_8888)
        val row = IntArray(width)
        val out = IntArray(width)
        // Only columns move, so the height stays the same and each row is remapped on its own.
        for (y in 0 until origin.height) {
            origin.getPixels(row, 0, width, 0, y, width, 1)
            for (x in 0 until width) out[x] = row[source[x]]
            result.setPixels(out, 0, width, 0, y, width, 1)
        }
        show(result)
    }

    private fun show(bitmap: Bitmap) {
        bitmapResult = bitmap
        imageView.setImageBitmap(bitmap)
    }

    /** The image's scale and left offset inside the view (fitCenter). */
    private fun imageValues() = FloatArray(9).also { imageView.imageMatrix.getValues(it) }

    private fun columnOf(bar: View): Int {
        val values = imageValues()
        // Turns the bar's centre in view pixels into a photo column: trans 40, scale 0.5 and a bar
        // 20 wide at x 190 give (200 - 40) / 0.5 = 320.
        val column = (bar.x + bar.width / 2f - values[Matrix.MTRANS_X]) / values[Matrix.MSCALE_X]
        return column.roundToInt().coerceIn(0, bitmapOrigin?.width ?: 0)
    }

    private fun placeBar(bar: View, column: Int) {
        val values = imageValues()
        bar.x = values[Matrix.MTRANS_X] + column * values[Matrix.MSCALE_X] - bar.width / 2f
    }

    /** A bar follows the finger across the photo; on release the region is marked again. */
    private fun dragBar(bar: View) {
        var lastX = 0f
        bar.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // rawX is in screen coordinates, so unlike event.x it does not shift as the bar
                // itself moves.
                MotionEvent.ACTION_DOWN -> lastX = event.rawX
                MotionEvent.ACTION_MOVE -> {
                    val values = imageValues()
                    val imageLeft = values[Matrix.MTRANS_X] - bar.width / 2f
                    val imageRight = imageLeft + (bitmapOrigin?.width ?: 0) * values[Matrix.MSCALE_X]
                    // The bar's centre stays over the photo. max keeps the range from being
                    // inverted, which coerceIn would reject with an exception.
                    bar.x = (bar.x + event.rawX - lastX).coerceIn(imageLeft, max(imageLeft, imageRight))
                    lastX = event.rawX
                }
                MotionEvent.ACTION_UP -> {
                    val left = columnOf(findViewById(R.id.rllLeft))
                    val right = columnOf(findViewById(R.id.rllRight))
                    // min and max let the bars cross; whichever bar stands further left gives
                    // regionLeft.
                    regionLeft = min(left, right)
                    regionRight = max(left, right)
                    slim()
                }
            }
            // Consuming every event keeps the MOVE and UP events coming to this bar.
            true
        }
    }

    interface SlimListener {
        fun onApplyTone(bitmap: Bitmap)
        fun onCloseTone()
    }
}
