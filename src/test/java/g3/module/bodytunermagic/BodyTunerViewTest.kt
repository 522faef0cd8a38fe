/*
 * Checks the body tuner's stretch of the band between its two bars on a photo whose row y has red
 * 4·y, so row() reads back the source row of any result row. drag moves a bar with a touch
 * sequence, the seek bar sets the stretch and apply hands the result to the listener, whose
 * bitmaps collect in applied.
 */
package g3.module.bodytunermagic

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import g3.module.effect.LooksHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The body tuner opened as BeautyEditorActivity.showBodyTone opens it, on a photo whose rows each
 * have their own colour, so that every row of the result tells which photo row it came from.
 */
@RunWith(RobolectricTestRunner::class)
class BodyTunerViewTest {
    /**
     * Pixel index it lies in row it / 30; row 59 gives red 236, within 255, so every row keeps its
     * own value.
     */
    private val photo = Bitmap.createBitmap(IntArray(30 * 60) { Color.rgb(it / 30 * 4, 0, 0) }, 30, 60, Bitmap.Config.ARGB_8888)
    private val applied = ArrayList<Bitmap>()

    /**
     * The gesture starts at y 500 and moves by dy; a dy of -1000 goes past the top.
     */
    private fun drag(bar: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 500f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 5f, 500f + dy, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 5f, 500f + dy, 0))
        LooksHost.idle()
    }

    /**
     * Reads the source row from the middle column, undoing the factor of 4.
     */
    private fun row(bitmap: Bitmap, y: Int) = Color.red(bitmap.getPixel(15, y)) / 4

    @Test
    fun theBandBetweenTheBarsIsStretchedAndTheStretchIsKeptWhenABarMoves() {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, BodyTunerView(activity, LooksHost.attrs()))
        view.setOnBodyListener(object : BodyTunerListener {
            override fun onApplyBodyTuner(bitmap: Bitmap) { applied.add(bitmap) }
            override fun onCloseBodyTuner() {}
        })
        view.visibility = View.VISIBLE
        view.setBitmap(photo)
        LooksHost.idle()

        // The bars start on rows 20 and 40; the top one is dragged up to the photo's top edge.
        drag(view.findViewById(R.id.rllTop), -1000f)
        view.findViewById<SeekBar>(R.id.sbBodyTuner).progress = 100
        view.findViewById<View>(R.id.imgApplyBodyTuner).performClick()
        val stretched = applied.last()
        // With progress 100 the 40 rows between the top edge and the bottom bar become 60, and 60
        // + 20 untouched rows make 80.
        assertEquals(80, stretched.height)
        // Result rows 0 and 59 come from source rows 0 and 39, and rows 60 to 79 are source rows
        // 40 to 59 unchanged.
        assertEquals(listOf(0, 39, 40, 59), listOf(0, 59, 60, 79).map { row(stretched, it) })
        // Row 45 of the stretched band is 45 / 1.5 = 30 of the source.
        assertEquals(row(photo, 30), row(stretched, 45))

        // Touching a bar again keeps the stretched photo as the one to tune, at no extra stretch.
        drag(view.findViewById(R.id.rllBottom), 0f)
        // Progress returns to 50, and applying now gives back the 80-row stretched photo, not the
        // 60-row source.
        assertEquals(50, view.findViewById<SeekBar>(R.id.sbBodyTuner).progress)
        view.findViewById<View>(R.id.imgApplyBodyTuner).performClick()
        assertEquals(80, applied.last().height)
    }
}
