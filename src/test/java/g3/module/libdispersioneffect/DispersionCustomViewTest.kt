/*
 * Opens the Dispersion tool in a LooksHost activity on a 320 by 210 red photo, with
 * CatalogueServerRule answering the effect list request. Each case waits with idleUntil for a
 * toast and checks that it is the no-internet string. The toast appears in three cases: the
 * connectivity service reports no active network, the list path is unknown, or the network goes
 * away after the first effect is picked and play is pressed. After a failed list the loader must
 * also end up hidden.
 */
package g3.module.libdispersioneffect

import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.idleUntil
import g3.module.libdispersioneffect.ui.customview.DispersionCustomView
import g3.module.libdispersioneffect.ui.customview.OnListenerApplyDispersion
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The editor's Dispersion tool as showDispersion opens it, with no network. */
@RunWith(RobolectricTestRunner::class)
class DispersionCustomViewTest {
    /**
     * Serves the catalogue paths the view asks for; a path it does not hold makes that load fail.
     */
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * The listener is set before initViewDispersion, so apply and cancel have a receiver from the
     * start.
     */
    private fun open(url: String = "API/photo_motion_mask.json"): DispersionCustomView {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, DispersionCustomView(activity, LooksHost.attrs()))
        view.setListenerCancelAndApply(object : OnListenerApplyDispersion {
            override fun onClickApply(bitmap: Bitmap?) {}
            override fun onClickCancel() {}
        })
        view.visibility = View.VISIBLE
        val photo = Bitmap.createBitmap(320, 210, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            // Whitens a 3 by 3 block in the top-left corner of the otherwise red photo.
            for (x in 0 until 3) for (y in 0 until 3) setPixel(x, y, Color.WHITE)
        }
        view.initViewDispersion(photo, "https://media-bucket.example/PhotoMotion/", url)
        return view
    }

    @Test
    fun withNoNetworkItSaysSo() {
        // Clears the active network before the view opens, so the very first load already finds no
        // connection.
        shadowOf(LooksHost.activity().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val view = open()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(view.context.getString(R.string.general_util_no_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedEffectListHidesTheLoaderAndSaysSo() {
        val view = open("API/no_such_list.json")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(view.context.getString(R.string.general_util_no_internet), ShadowToast.getTextOfLatestToast())
        // The progress bar may still be showing when the toast appears, so this waits for it to
        // hide instead of asserting at once.
        idleUntil { view.findViewById<View>(R.id.mpDispersionProgressBarLoading).visibility == View.GONE }
    }

    @Test
    fun playAfterTheNetworkWentSaysSo() {
        val view = open()
        // The first served effect is picked by itself; then the connection goes and play is tapped.
        idleUntil { LooksHost.field(view, "mTypePlay") == 0 }
        shadowOf(view.context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        LooksHost.press(view.findViewById(R.id.mgDispersionIvPlay))
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(view.context.getString(R.string.general_util_no_internet), ShadowToast.getTextOfLatestToast())
    }
}
