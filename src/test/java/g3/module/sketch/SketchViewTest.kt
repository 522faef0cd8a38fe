/*
 * Robolectric tests that open the sketch tool, pick an item in its effect list and read the bitmap
 * that the apply button hands to the listener. open() hosts the view in an activity, records every
 * onSketchSuccess bitmap in results, feeds the photo and waits for the list to fill. apply()
 * clicks apply and returns the latest result, so each test must call open() before apply().
 */
package g3.module.sketch

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.tap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sketch tool opened as BeautyEditorActivity.showSketchMagic opens it, on a black|white photo. */
@RunWith(RobolectricTestRunner::class)
class SketchViewTest {
    /**
     * The checks read column 2, which is expected black, and column 30, which is expected white,
     * so one pixel shows whether the photo came back or a sketch replaced it.
     */
    private val photo = LooksHost.photo(40, 20, Color.BLACK, Color.WHITE)
    private val results = ArrayList<Bitmap>()

    private fun open(): SketchView {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, SketchView(activity, LooksHost.attrs()))
        view.setListenerSketch(object : SketchView.SketchListener {
            override fun onCloseSketch() {}
            override fun onSketchSuccess(bitmap: Bitmap) { results.add(bitmap) }
        })
        view.visibility = View.VISIBLE
        view.setBitmap(photo)
        // Lets posted work run before the list's item count of 14 is checked, so the taps in each
        // test find their rows.
        LooksHost.idle(300)
        assertEquals(14, view.findViewById<RecyclerView>(R.id.rcViewSketch).adapter!!.itemCount)
        return view
    }

    private fun apply(view: View): Bitmap {
        view.findViewById<View>(R.id.ic_apply_beauty).performClick()
        // last() throws on an empty list, so an apply click that produced no callback fails the
        // test instead of returning an older bitmap.
        return results.last()
    }

    @Test
    fun theStrengthDraggedToZeroGivesThePhotoBack() {
        val view = open()
        tap(view.findViewById(R.id.rcViewSketch), 1) // original to sketch, at full strength
        val bar = view.findViewById<SeekBar>(R.id.sbSketch)
        bar.progress = 0
        // Setting progress in code never calls onStopTrackingTouch, so it is called by hand for
        // the view to act on the new strength.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals(Color.BLACK, apply(view).getPixel(2, 10))
    }

    @Test
    fun anEffectTakenBackWithNoneGivesThePhotoBack() {
        val view = open()
        tap(view.findViewById(R.id.rcViewSketch), 1)
        view.findViewById<View>(R.id.mgLayoutNoneSketch).performClick()
        // The check is assertSame, not a pixel comparison: choosing none must give back the very
        // bitmap passed to setBitmap.
        assertSame(photo, apply(view))
    }

    @Test
    fun aGpuSketchReachesTheRendererAndApplyHandsItsImageBack() {
        val view = open()
        tap(view.findViewById(R.id.rcViewSketch), 4)
        // Item 4 renders through GPUImageView, so the filter check waits for a further idle.
        LooksHost.idle(300)
        val gpu = view.findViewById<GPUImageView>(R.id.gpuImageSketch)
        // The renderer's current filter is read by name through LooksHost.field.
        assertTrue(field(gpu.gpuImage, "filter") is GPUImageSketchFilter)
        assertEquals(Color.WHITE, apply(view).getPixel(30, 10))
    }
}
