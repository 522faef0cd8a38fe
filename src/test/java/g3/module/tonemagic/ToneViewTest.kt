package g3.module.tonemagic

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.module.effect.LooksHost
import g3.module.tonemagic.view.ToneView
import g3.module.tonemagic.view.customview.DrawToneView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tone tool opened as BeautyEditorActivity.showTone opens it. DrawToneView lays the tone over
 * the photo with an OVERLAY paint at the bar's strength, after scaling it through a Matrix; such
 * draws leave Robolectric's pixels as they are, so the test reads the result's drawing record.
 */
@RunWith(RobolectricTestRunner::class)
class ToneViewTest {
    private val photo = LooksHost.photo(40, 30, Color.GRAY, Color.GREEN)
    private val applied = ArrayList<Bitmap>()

    @Test
    fun theChosenToneIsLaidOverThePhotoAndNoneGivesThePhotoBack() {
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
        assertEquals(4, list.adapter!!.itemCount)

        LooksHost.tap(list, 2)
        LooksHost.idleUntil { LooksHost.field(view.findViewById<DrawToneView>(R.id.drawToneView), "bitmapFilterTone") != null }
        view.findViewById<View>(R.id.imgApplyTone).performClick()
        val toned = applied.last()
        assertEquals(40 to 30, toned.width to toned.height)
        // The photo, then the 32 x 32 tone scaled to the view and back to the photo's size.
        val record = shadowOf(toned).description.lines()
        assertEquals(listOf("Bitmap (40 x 30)", "Bitmap (40 x 30)"), record.take(2))
        val shown = view.findViewById<DrawToneView>(R.id.drawToneView)
        assertTrue(record[2].contains("with width 32 and height 32"))
        assertTrue(record[2].endsWith("scale ${40f / shown.width} ${30f / shown.height}]] with filter"))
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.viewToneSelect).visibility == View.VISIBLE)

        LooksHost.tap(list, 0)
        view.findViewById<View>(R.id.imgApplyTone).performClick()
        assertEquals(2, shadowOf(applied.last()).description.lines().size)
        assertEquals(Color.GRAY, applied.last().getPixel(5, 5))
        assertEquals(Color.GREEN, applied.last().getPixel(35, 25))
    }
}
