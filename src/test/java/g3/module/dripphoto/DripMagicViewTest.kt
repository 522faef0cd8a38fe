/*
 * Opens the Drip tool on a made photo and waits until the grounds list is filled and the subject
 * has been cut out. It then switches to the background tab. The tests pick grounds by adapter
 * position, press save, and read pixels of the saved bitmaps. One pixel lies on the photo's ground
 * and one on the subject, so together they show what was laid under the subject. Private fields
 * are read through LooksHost.field to tell when loads have finished.
 */
package g3.module.dripphoto

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.module.dripphoto.ui.DripMagicView
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.idleUntil
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The editor's Drip tool as showDrip opens it, over the served drip.json: a red subject on a
 * white ground is cut out by the colour-key stand-in, then a served ground is laid under it.
 */
@RunWith(RobolectricTestRunner::class)
class DripMagicViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * Each save appends here; the tests check the latest entry.
     */
    private val saved = ArrayList<Bitmap>()

    /** Opens the tool on a white photo with a red subject, on its background tab once the grounds are listed. */
    private fun open(): DripMagicView {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, DripMagicView(activity, LooksHost.attrs()))
        view.setDripListener(object : DripMagicView.DripListener {
            override fun onSaveDrip(bitmap: Bitmap) { saved.add(bitmap) }
            override fun onCloseDrip() {}
        })
        view.visibility = View.VISIBLE
        // The photo is 40×30 white with a red 10×10 square at x 20..29, y 10..19. Pixel (25,15) is
        // on the subject and (0,0) on the ground.
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 20 until 30) for (y in 10 until 20) setPixel(x, y, Color.RED)
        }
        view.setBitmap(photo)
        val grounds = view.findViewById<RecyclerView>(R.id.rcBackgroundDrip)
        // "none" and the two folders' two backgrounds each.
        idleUntil { grounds.adapter!!.itemCount == 5 && field(view, "bitmapSubject") != null }
        // The tab is chosen only after loading, so the list it shows is already complete.
        view.findViewById<View>(R.id.txtBackgroundTab).performClick()
        return view
    }

    @Test
    fun aServedGroundReplacesThePhotosAndNoneBringsItBack() {
        val view = open()
        val grounds = view.findViewById<RecyclerView>(R.id.rcBackgroundDrip)
        // The first neon background (cyan) goes under the subject; "none" brings the photo back.
        LooksHost.tap(grounds, 1)
        // Saving before the ground bitmap arrives would still give the photo's white ground.
        idleUntil { field(view, "bitmapBackground") != null }
        view.findViewById<View>(R.id.txtSaveDrip).performClick()
        // Position 1's ground replaces the white at (0,0) while the red subject stays on top.
        assertEquals(Color.parseColor("#00E5FF"), saved.last().getPixel(0, 0))
        assertEquals(Color.RED, saved.last().getPixel(25, 15))
        // Position 0 is "none", so the original white ground returns.
        LooksHost.tap(grounds, 0)
        view.findViewById<View>(R.id.txtSaveDrip).performClick()
        assertEquals(Color.WHITE, saved.last().getPixel(0, 0))
        assertEquals(Color.RED, saved.last().getPixel(25, 15))
    }

    @Test
    fun aGroundLeftForNoneBeforeItHasLoadedIsNotLaidUnderTheSubject() {
        val view = open()
        val grounds = view.findViewById<RecyclerView>(R.id.rcBackgroundDrip)
        // Gives the list 400 ms to lay out rows 0 and 2, so their holders exist without scrolling.
        LooksHost.idle(400)
        // The second neon ground is picked and, while it still loads, "none" is picked instead.
        grounds.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        grounds.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Keeps the reference of the result composed for "none", so a later recomposition can be
        // detected.
        val none = field(view, "bitmapResult")
        // The neon ground's load ends later and the picture is composed again.
        idleUntil { field(view, "bitmapResult") !== none }
        view.findViewById<View>(R.id.txtSaveDrip).performClick()
        // White at (0,0) shows that the late ground was not applied over the "none" choice.
        assertEquals(Color.WHITE, saved.last().getPixel(0, 0))
        assertEquals(Color.RED, saved.last().getPixel(25, 15))
    }
}
