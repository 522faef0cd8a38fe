/*
 * Tests DialogHouseAds against a more-app list put straight into SharePrefUtils, read from the
 * served catalogue file under the catalogue.dir directory (default "stubs"). The first test
 * installs the list's first app, so the dialog must advertise the next one and open its store page
 * on install. Its close button must appear only after two seconds. The second test shows that an
 * empty list closes the dialog from its constructor, before show is ever called.
 */
package g3.magic

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import g3.testing.CatalogueServerRule
import mylibsutil.util.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The house-ad dialog over the more-app list that ControlMoreApp caches from the server. */
@RunWith(RobolectricTestRunner::class)
class DialogHouseAdsTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun firstAppNotInstalledIsShownAndItsStorePageOpens() {
        val served = File(System.getProperty("catalogue.dir", "stubs"),
            "data/firebasestorage.googleapis.com/your-project-id.appspot.com/API/AllApp/list_more_app_v2.json").readText()
        SharePrefUtils.putString("KEY_SAVE_DATA_MORE_APP", served)
        // With the first app already installed, the headline and store link checked below belong
        // to the second entry.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.moreapp1" })
        // Counts the calls of the close callback; a second call would fail the final assertEquals.
        var closed = 0
        val dialog = DialogHouseAds(activity) { closed++ }
        dialog.show()
        assertTrue(dialog.isLoadAds.not()) // reset once shown
        assertEquals("Video Editor", dialog.findViewById<TextView>(R.id.houseAdsHeadline).text.toString())
        dialog.findViewById<View>(R.id.ad_layout_install).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().contains("com.example.moreapp2"))

        val close = dialog.findViewById<View>(R.id.houseAdsClose)
        assertEquals(View.INVISIBLE, close.visibility)
        // The close button stays INVISIBLE until this two-second delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        close.performClick()
        assertEquals(1, closed)
    }

    @Test
    fun noCachedListClosesAtOnce() {
        SharePrefUtils.putString("KEY_SAVE_DATA_MORE_APP", "")
        var closed = 0
        DialogHouseAds(activity) { closed++ }
        assertEquals(1, closed)
    }
}
