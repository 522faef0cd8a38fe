/*
 * Tests how often the home feed view asks the server for a new feed when a cached feed is already
 * stored. Each load inflates the layout again, sets it up with setUrl, the listener and createView
 * in that order, and reads the shared Hawk storage. The test then checks whether a load changed
 * the stored counter and whether the server's answer was written back to the cache. The local
 * idleUntil lets background work run and advances the main looper until a condition holds.
 */
package g3.magic.module.homescreen.ui

import android.app.Activity
import android.os.Looper
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import g3.magic.module.homescreen.R
import g3.magic.module.homescreen.appinterface.MagicHomeListener
import g3.magic.module.homescreen.entities.MagicHomeDataModel
import g3.magic.module.homescreen.entities.MagicHomeResponseModel
import g3.testing.CatalogueServerRule
import org.json.JSONArray
import org.json.JSONObject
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

/**
 * The home feed view inflated from its layout in a plain activity and set up the way
 * g3.module.home.activity.HomeActivity does (setUrl, listener, createView), against the catalogue
 * server. No activity is destroyed: the last destroy would end the process.
 */
@RunWith(RobolectricTestRunner::class)
class MagicHomeScreenViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    // What MenuActivity.setUrl gives its feed view (ConstantMagic after setFolder).
    private val baseUrlHome = "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
    /**
     * The path and query are URL-encoded, so %2F stands for the slashes of the catalogue path.
     */
    private val urlHomeOnline = "API%2Fg3.camerafilter.photofilter.photoeffect%2Fv2%2Fmagic_home_v2.json?alt=media&token=YOUR_HOME_TOKEN"
    /**
     * The server's own feed is read from the catalogue directory, so the tests compare against the
     * section count actually served.
     */
    private val serverFeed = JSONObject(
        File(
            System.getProperty("catalogue.dir", "stubs"),
            "data/firebasestorage.googleapis.com/storage-a.example/API/g3.camerafilter.photofilter.photoeffect/v2/magic_home_v2.json"
        ).readText()
    ).getJSONArray("data")
    /**
     * Both storage keys end with the suffix passed as the third argument of setUrl, which ties
     * these keys to this feed view.
     */
    private val keyCache = "HAWK_CACHE_DATA_HOME_HAWK_HOME"
    private val keyCount = "HAWK_KEY_COUNT_LOAD_DATA_HOME_HAWK_HOME"

    /**
     * Every callback is a no-op: these tests read only the adapter and the storage.
     */
    private val listener = object : MagicHomeListener {
        override fun onClickVip() {}
        override fun onClickSetting() {}
        override fun onClickSlideTop(homeDataModel: MagicHomeDataModel, position: Int) {}
        override fun onClickViewAll(homeDataModel: MagicHomeDataModel) {}
        override fun onClickList(homeDataModel: MagicHomeDataModel, position: Int) {}
        override fun onClickBanner(homeDataModel: MagicHomeDataModel) {}
        override fun onCallApiSuccess() {}
    }

    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Each turn sleeps 20 ms of real time, so background network threads can finish, then runs 50
     * ms of main-looper time. The final assertion fails the test if the 15-second limit passes
     * first.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue("condition not reached in time", condition())
    }

    /** One load of the home screen: a fresh feed view from the layout, set up as HomeActivity does. */
    private fun loadHome(): MagicHomeScreenView {
        // Setting the content view again gives each load a new feed view, as a fresh start of the
        // home screen would.
        activity.setContentView(R.layout.home_activity_main)
        val view = activity.findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView)
        view.setUrl(baseUrlHome, urlHomeOnline, "_HAWK_HOME")
        view.setMMagicHomeListener(listener)
        view.createView(null, null, null, null, null)
        return view
    }

    @Test
    fun cachedFeedIsShownAndTheServerIsAskedAgainOnEvery20thLoad() {
        // A cached feed of two sections, different from the server's.
        val cachedJson = JSONObject().put("start_link", "https://media-bucket.example/Home/")
            .put("data", JSONArray().put(serverFeed.getJSONObject(1)).put(serverFeed.getJSONObject(4)))
            .toString()
        val fetches = ArrayList<Int>()
        // Hawk is set up once here, before the loop, which reads and writes it on every load.
        Hawk.init(activity).build()
        for (load in 1..21) {
            // The cache is reset before each load, because a fetch replaces it with the server's
            // feed.
            Hawk.put(keyCache, Gson().fromJson(cachedJson, MagicHomeResponseModel::class.java))
            val count = Hawk.get(keyCount, 0)
            val view = loadHome()
            // The cached feed is on screen at once, fetch or not.
            assertEquals(2, view.mHomeRvAdapter!!.itemCount)
            // A counter that is still unchanged right after createView means this load went to the
            // server; the test then waits for the count to go up by one.
            if (Hawk.get(keyCount, 0) == count) {
                // No decision yet: this load asks the server; the answer goes to the cache only.
                idleUntil { Hawk.get(keyCount, 0) == count + 1 && Hawk.get<MagicHomeResponseModel>(keyCache).data.size == serverFeed.length() }
                // The view keeps showing the two cached sections even after the fetch, since the
                // answer goes to the cache only.
                assertEquals(2, view.mHomeRvAdapter!!.itemCount)
                fetches.add(load)
            }
        }
        // Only loads 1 and 21 ask the server, which is every 20th load.
        assertEquals(listOf(1, 21), fetches)
    }
}
