package g3.module.libdispersioneffect

import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.idleUntil
import g3.module.libdispersioneffect.ui.customview.DispersionCustomView
import g3.module.libdispersioneffect.ui.customview.DrawImageCustomView
import g3.module.libdispersioneffect.ui.customview.OnListenerApplyDispersion
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The editor's Dispersion tool (J13) as showDispersion opens it, over the served
 * photo_motion_mask.json. The photo is as wide as the view (320 px), so the view's fitting is 1:1
 * and Robolectric keeps its pixels; the served masks are the size of the pieces of the 35 x 35 grid
 * (9 x 6 px cells). Robolectric's canvas copies a cropped cell from the top row of the photo (its
 * raw copy ignores the crop's offset), so the photo is all subject but a 3 px ground corner: then
 * every cell holds subject pixels here as on a device, and every cell becomes a piece.
 */
@RunWith(RobolectricTestRunner::class)
class DispersionCustomViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()
    private val applied = ArrayList<Bitmap?>()

    private fun open(): DispersionCustomView {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, DispersionCustomView(activity, LooksHost.attrs()))
        view.setListenerCancelAndApply(object : OnListenerApplyDispersion {
            override fun onClickApply(bitmap: Bitmap?) { applied.add(bitmap) }
            override fun onClickCancel() {}
        })
        view.visibility = View.VISIBLE
        val photo = Bitmap.createBitmap(320, 210, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            for (x in 0 until 3) for (y in 0 until 3) setPixel(x, y, Color.WHITE)
        }
        view.initViewDispersion(photo, "https://media-bucket.example/PhotoMotion/", "API/photo_motion_mask.json")
        return view
    }

    @Test
    fun piecesOfTheSubjectFlyOntoTheGround() {
        val view = open()
        val draw = view.findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
        idleUntil { view.findViewById<RecyclerView>(R.id.mgDispersionRcvEffect).adapter!!.itemCount == 3 }
        // The first served shape is picked by itself; the pieces then fly, some past their cell.
        idleUntil { draw.getListBitmapDrawSize().any { it.isStartDraw && it.xDraw > it.xOld + 9 } }
        LooksHost.press(view.findViewById(R.id.mpDispersionIvTick))
        // Every cell of the grid is a piece of the subject.
        val pieces = draw.getListBitmapChildSize()
        assertEquals(35 * 35, pieces.size)
        assertTrue(pieces.all { piece -> IntArray(36).also { piece.bitmap.getPixels(it, 0, 6, 0, 0, 6, 6) }.any { it == Color.RED } })
        // Robolectric's canvas copies no pixels for matrix draws, so the applied bitmap is checked
        // through its drawing record: the photo at its size, then the flying pieces by their matrices.
        val drawn = shadowOf(applied.single()).description.lines()
        assertEquals("Bitmap (320 x 210)", drawn[0])
        assertEquals("Bitmap (320, 210) erased with 0xffff0000", drawn[1])
        assertTrue(drawn.size > 2 && drawn.drop(2).all { it.contains("with width 9 and height 6 transformed by Matrix") })
    }

    @Test
    fun withNoNetworkItSaysSo() {
        shadowOf(LooksHost.activity().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val view = open()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(view.context.getString(R.string.general_util_no_internet), ShadowToast.getTextOfLatestToast())
    }
}
