package g3.module.filtermodule.ui.view

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff.Mode
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import g3.module.effect.LooksHost
import g3.module.filtermodule.R
import g3.module.filtermodule.utils.UtilsFilterNew
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The preset filter tab as FilterNewUtils builds it in PresetActivity's layout, over a served
 * catalogue of the shape PresetFactory reads (the sky catalogue: two folders, modes SRC_OVER).
 */
@RunWith(RobolectricTestRunner::class)
class ViewTabFilterNewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /** A screen that is created but not yet shown: the lists are filled but not laid out. */
    private fun screen(): Activity = Robolectric.buildActivity(Activity::class.java).create().get()

    /** The filter screen's folder strip, once FilterNewUtils has built the tab. */
    private fun folders(activity: Activity): RecyclerView {
        activity.setContentView(R.layout.mp_preset_layout_preset_activity)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RelativeLayout
        FilterNewUtils(activity, {}, {}, {}).createFilter(
            LooksHost.photo(20, 20, Color.RED, Color.BLUE), root,
            "https://firebasestorage.googleapis.com/v0/b/storage-a.example/",
            "o/API%2Fg3.camerafilter.photofilter.photoeffect%2Fv2%2Fsky.json?alt=media"
        )
        val strip = activity.findViewById<RecyclerView>(R.id.mpPresetRcApiFolderFilter)
        LooksHost.idleUntil { strip.adapter != null }
        return strip
    }

    @Test
    fun presetsLoadedFromTheNetworkAreShownOnTheNextStartWithoutIt() {
        val first = folders(screen())
        LooksHost.idleUntil { first.adapter!!.itemCount == 2 }
        val next = screen()
        shadowOf(next.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(2, folders(next).adapter!!.itemCount)
    }

    @Test
    fun destinationAndSourceBlendModesAreFoundByTheirNames() {
        val names = listOf("DST_ATOP", "DST_IN", "DST_OUT", "DST_OVER", "DST", "SRC_ATOP", "SRC_IN", "SRC_OUT", "SRC_OVER", "SRC")
        assertEquals(names.map { Mode.valueOf(it) }, names.map { UtilsFilterNew.getMode(it) })
    }
}
