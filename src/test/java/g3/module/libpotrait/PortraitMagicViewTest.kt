package g3.module.libpotrait

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.idleUntil
import g3.module.libpotrait.ui.view.PortraitMagicView
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The editor's Portrait tool (J13) as showPortrait opens it, over the served portrait.json and
 * define_color_portrait.json: a red subject on a white ground is cut out by the colour-key
 * stand-in and set in a served portrait frame over a coloured ground.
 */
@RunWith(RobolectricTestRunner::class)
class PortraitMagicViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Test
    fun subjectStandsInThePickedPortrait() {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, PortraitMagicView(activity, LooksHost.attrs()))
        val applied = ArrayList<Bitmap>()
        view.setPortraitBeautyListen(object : PortraitMagicView.PortraitBeautyListener {
            override fun onApply(bitmap: Bitmap) { applied.add(bitmap) }
            override fun onClose() {}
        })
        view.visibility = View.VISIBLE
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 20 until 30) for (y in 10 until 20) setPixel(x, y, Color.RED)
        }
        view.setBitmapOrigin(photo)
        val portraits = view.findViewById<RecyclerView>(R.id.rcImagePortrait)
        val colours = view.findViewById<RecyclerView>(R.id.rcImageColor)
        // "none", "random" and the served frames but the first; "random" and the three served colours.
        idleUntil {
            portraits.adapter?.itemCount == 4 && colours.adapter?.itemCount == 4 &&
                view.findViewById<View>(R.id.llViewLoadingPortrait).visibility == View.GONE
        }
        portraits.scrollToPosition(3)
        LooksHost.idle(400)
        portraits.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.rlImagePortrait).performClick()
        idleUntil { field(portraits.adapter!!, "checkColorPosition") == 3 }
        view.findViewById<View>(R.id.txtColorPortrait).performClick()
        LooksHost.tap(colours, 2)
        assertEquals(2, field(colours.adapter!!, "checkColorPosition"))
        view.findViewById<View>(R.id.btnSavePortrait).performClick()
        // Robolectric's canvas copies no pixels for matrix draws and no gradients, so the portrait
        // is checked through its drawing record: at the draw area's size, the served 40 px frame
        // centred, then over it the 40 x 30 cut-out fitted to the area's 320 px width and centred
        // (294 - 240 = 2 x 27), then the ground's cover, moved half the area down.
        val drawn = shadowOf(applied.single()).description.lines()
        assertEquals("Bitmap (320 x 294)", drawn[0])
        val frame = drawn.indexOf(" transformed by Matrix[pre=[], set={translate=140.0 127.0}, post=[]]")
        val subject = drawn.indexOfFirst {
            it.contains("with width 40 and height 30 using matrix Matrix[pre=[], set={}, post=[scale 8.0 8.0]]") &&
                it.endsWith("transformed by Matrix[pre=[], set={translate=0.0 27.0}, post=[]]")
        }
        assertTrue(frame in 1 until subject)
        assertTrue(drawn[subject + 1].endsWith("post=[scale 120.0 73.5]] with filter transformed by Matrix[pre=[], set={translate=-320.0 147.0}, post=[]]"))
    }
}
