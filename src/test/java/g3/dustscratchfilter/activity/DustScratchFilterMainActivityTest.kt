/*
 * Tests the dust-scratch filter screen by starting it the way the app does. A host activity calls
 * DustScratchFilterMainActivity.startActivity with a generated photo, and the intent the host
 * recorded builds the screen under test. Both tests go through open(), which first grants the
 * storage permissions and a named Wi-Fi connection, then waits for the loading view to go. The
 * catalogue server rule serves the filter catalogue that both tests count.
 */
package g3.dustscratchfilter.activity

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import g3.dustscratchfilter.R
import g3.testing.CatalogueServerRule
import g3.testing.Screens
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dust-scratch filter screen, started by the intent its own startActivity sends. */
@RunWith(RobolectricTestRunner::class)
class DustScratchFilterMainActivityTest {
    @get:Rule
    val server = CatalogueServerRule()

    private fun open(): DustScratchFilterMainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Ui.onNamedWifi()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = Screens.photo("dust.png", 40, 30, Color.WHITE)
        // This only records the intent on the host; nothing is created until the next line builds
        // the screen from nextStartedActivity.
        DustScratchFilterMainActivity.startActivity(photo.path, host)

        val screen = Robolectric.buildActivity(DustScratchFilterMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The loading view turns GONE only after the catalogue has arrived, so the adapters read
        // below are already filled when open returns.
        Screens.idleUntil { screen.findViewById<View>(R.id.mdsf_act_main_loading).visibility == View.GONE }
        return screen
    }

    @Test
    fun theScreenListsTheServedFilterCategoriesForThePhotoItIsSent() {
        val screen = open()
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rvChangeTitle).adapter!!.itemCount)
        assertEquals(2, screen.findViewById<ViewPager>(R.id.vpChangePhoto).adapter!!.count)
    }

    /** Opened again, the catalogue comes from the cache at once, before the pager has laid out its pages. */
    @Test
    fun theScreenOpenedAgainListsTheFirstCategorysFilters() {
        // The first open fills the cache that the second open reads from.
        open().finish()
        val screen = open()
        val firstPage = (screen.findViewById<ViewPager>(R.id.vpChangePhoto).adapter as FragmentPagerAdapter).getItem(0)
        Screens.idleUntil { firstPage.view?.findViewById<RecyclerView>(R.id.rcViewAllFilterCate)?.adapter?.itemCount == 2 }
    }
}
