/*
 * Robolectric test that drags one boundary bar of the slim tool and checks which columns the pinch
 * changes. open() hosts the view, collects each onApplyTone bitmap and feeds the photo. redColumns
 * reads row 10 of the result and lists the columns still red, so the width of the red band shows
 * how far the body was narrowed.
 */
package g3.module.slimmagic

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import g3.magic.R
import g3.module.effect.LooksHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The slim tool opened as BeautyEditorActivity.showSlimMagic opens it, on a 60 x 20 photo that is
 * blue with a red body in its middle third (columns 20 to 39).
 */
@RunWith(RobolectricTestRunner::class)
class SlimMagicViewTest {
    /**
     * Pixel i lies in column i % 60. For example, index 85 is column 25 of row 1, which falls in
     * 20..39 and is red.
     */
    private val photo = Bitmap.createBitmap(IntArray(60 * 20) { if (it % 60 in 20..39) Color.RED else Color.BLUE }, 60, 20, Bitmap.Config.ARGB_8888)
    private val applied = ArrayList<Bitmap>()

    private fun open(): SlimMagicView {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, SlimMagicView(activity, LooksHost.attrs()))
        view.setSlimListener(object : SlimMagicView.SlimListener {
            override fun onApplyTone(bitmap: Bitmap) { applied.add(bitmap) }
            override fun onCloseTone() {}
        })
        view.visibility = View.VISIBLE
        view.setBitmap(photo)
        LooksHost.idle()
        return view
    }

    /**
     * Only row 10 is scanned; every row of the photo is the same, so one row stands for all.
     */
    private fun redColumns(bitmap: Bitmap) = (0 until bitmap.width).filter { bitmap.getPixel(it, 10) == Color.RED }

    @Test
    fun draggingABarMarksAnotherRegion() {
        val view = open()
        // The strength is set before the drag, so apply uses it on the widened region.
        view.findViewById<SeekBar>(R.id.sbSlim).progress = 100
        // The right bar, on column 40, is dragged past the photo's right edge: the region now
        // reaches from column 20 to the end, and only its red part is pinched.
        val bar = view.findViewById<View>(R.id.rllRight)
        // All three events share down time t. The move and the up are at x 2000, far past the
        // 60-pixel photo, so the bar is pushed beyond its right edge.
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 2000f, 5f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 2000f, 5f, 0))
        view.findViewById<View>(R.id.imgApplySlim).performClick()
        // single() also requires exactly one apply. The twenty red columns, 20 to 39, come back as
        // ten, 30 to 39.
        assertEquals((30..39).toList(), redColumns(applied.single()))
    }
}
