/*
 * Starts the home feed's own test activity by intent and checks that it shows its served feed in
 * the served order. The served JSON is read from the catalogue directory first, so the section
 * count and view types are compared with what the server actually sends.
 */
package g3.magic.module.homescreen.ui

import android.content.Intent
import g3.magic.module.homescreen.R
import g3.testing.CatalogueServerRule
import g3.testing.Screens.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The home feed's own test screen, started by intent against the catalogue server. */
@RunWith(RobolectricTestRunner::class)
class MagicTestHomeActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Test
    fun feedOfItsOwnUrlIsShown() {
        val served = JSONObject(File(System.getProperty("catalogue.dir", "stubs"),
            "data/firebasestorage.googleapis.com/YOUR_PROJECT_ID.appspot.com/API/g3.imageeditor/magic_home_v2.json").readText())
            .getJSONArray("data")
        val intent = Intent(RuntimeEnvironment.getApplication(), MagicTestHomeActivity::class.java)
        val screen = Robolectric.buildActivity(MagicTestHomeActivity::class.java, intent).setup().get()
        val feed = screen.findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView)
        // Waits until the adapter exists and holds at least one section. The safe call treats a
        // missing adapter as zero.
        idleUntil { (feed.mHomeRvAdapter?.itemCount ?: 0) > 0 }
        // SLIDE_TOP, BANNER and LIST sections, in the served order.
        assertEquals(served.length(), feed.mHomeRvAdapter!!.itemCount)
        // View types 0, 4 and 3 match the section order given in the comment above: slide top,
        // banner and list.
        assertEquals(listOf(0, 4, 3), (0 until served.length()).map { feed.mHomeRvAdapter!!.getItemViewType(it) })
    }
}
