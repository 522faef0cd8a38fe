/*
 * Robolectric test that picks a tone, waits for its filtered bitmap, then returns to the first
 * item and checks that apply hands back the unfiltered photo. The listener stores each applied
 * bitmap, and LooksHost supplies the host activity, the taps and the waits.
 */
package g3.module.tonemagic

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.module.effect.LooksHost
import g3.module.tonemagic.view.ToneView
import g3.module.tonemagic.view.customview.DrawToneView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tone tool opened as BeautyEditorActivity.showTone opens it: the first item, none, leaves the photo. */
@RunWith(RobolectricTestRunner::class)
class ToneViewTest {
    private val photo = LooksHost.photo(40, 30, Color.GRAY, Color.GREEN)
    private val applied = ArrayList<Bitmap>()

    @Test
    fun noToneGivesThePhotoBack() {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, ToneView(activity, LooksHost.attrs()))
        view.setToneListener(object : ToneView.ToneListener {
            override fun onApplyTone(bitmap: Bitmap) { applied.add(bitmap) }
            override fun onCloseTone() {}
        })
        view.visibility = View.VISIBLE
        view.setBitmap(photo)
        LooksHost.idle()
        val list = view.findViewById<RecyclerView>(R.id.rcTone)
        LooksHost.tap(list, 2)
        // Waits until DrawToneView holds a filtered bitmap, so going back to item 0 has a tone to
        // undo rather than racing the filter.
        LooksHost.idleUntil { LooksHost.field(view.findViewById<DrawToneView>(R.id.drawToneView), "bitmapFilterTone") != null }
        LooksHost.tap(list, 0)
        view.findViewById<View>(R.id.imgApplyTone).performClick()
        // Pins the shadow bitmap's description at two lines, so a change in how the returned
        // bitmap is produced shows here as well as in its pixels.
        assertEquals(2, shadowOf(applied.last()).description.lines().size)
        // The photo's two colours must come back unchanged, grey at (5, 5) and green at (35, 25).
        assertEquals(Color.GRAY, applied.last().getPixel(5, 5))
        assertEquals(Color.GREEN, applied.last().getPixel(35, 25))
    }
}
