package g3.magic.activity

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.orhanobut.hawk.Hawk
import g3.magic.AppConst
import g3.magic.AppOpenManager
import g3.magic.GlobalApplication
import g3.magic.R
import g3.magic.activity.AppStartTest.Companion.feedOnScreen
import g3.magic.activity.AppStartTest.Companion.launch
import g3.magic.activity.AppStartTest.Companion.servedFeed
import g3.magic.enums.TypePhotoEditor
import g3.magic.magic.activity.AllFrameMagicActivity
import g3.magic.magic.activity.CameraMagicActivity
import g3.magic.magic.activity.DirectPickImageActivity
import g3.magic.magic.activity.StoryMagicActivity
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.notification.LocalNotification
import g3.magic.notification.LocalNotificationReceiver
import g3.module.home.utils.HawkUtils
import g3.moduleadsmanager.AdsManager
import g3.testing.CatalogueServerRule
import g3.testing.Screens
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.security.Permission
import java.time.Duration

/** The home screen reached from the launcher: its feed's items, Back and the reminder, the ads around the start. */
@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private val photos by lazy { (1..3).map { Screens.photo("home_$it.png", 8, 8, Color.BLUE).absolutePath } }

    /** The intent home sends after a tap; a picker is answered with the test's photos, as the picker does. */
    private fun sent(home: Activity): Intent {
        var next: Intent? = null
        Ui.idleUntil { next = next ?: shadowOf(home).nextStartedActivity; next != null }
        if (next!!.component!!.className != DirectPickImageActivity::class.java.name) return next!!
        val many = next!!.getStringExtra("KEY_PICK_IMAGE") == "PICK_MULTIPLE_PHOTO"
        shadowOf(home).receiveResult(next, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("KEY_GET_IMAGE", ArrayList(if (many) photos else photos.take(1))))
        return sent(home)
    }

    /** The feed's section whose function is given, scrolled to and laid out. */
    private fun section(feed: RecyclerView, function: String): View {
        val i = (0 until servedFeed.length()).first { servedFeed.getJSONObject(it).getJSONObject("property").getString("funtion") == function }
        feed.scrollToPosition(i)
        return Ui.item(feed, i)
    }

    private class Kind(val name: String, val tap: (RecyclerView) -> View, val screen: Class<*>, val extras: Map<String, Any?>)

    @Test
    fun eachKindOfFeedItemSendsItsScreen() {
        val home = launch().get()
        val feed = feedOnScreen(home)
        Ui.idleUntil { (Ui.app as GlobalApplication).isSetupForAds } // before it, actions behind an interstitial wait
        val editor = BeautyEditorActivity::class.java
        val kinds = listOf(
            Kind("slide SLIDE_MAGIC", { rv ->
                val pager = section(rv, "").findViewById<ViewPager>(R.id.homeItemSlideTopViewPager)
                pager.setCurrentItem(5 * (pager.currentItem / 5 + 1), false) // the user swipes to the first slide
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
            }, AllFrameMagicActivity::class.java, mapOf()),
            Kind("banner STORY_2", { section(it, "STORY_2") }, StoryMagicActivity::class.java,
                mapOf("BEAUTY_CATE" to "STORY_TAB_STORY", "DATA_FRAME_INDEX" to -1)),
            Kind("banner FILTER_1, picker", { section(it, "FILTER_1") }, editor,
                mapOf("BEAUTY_CATE" to "TYPE_BEAUTY_FILTER", "PATH_BEAUTY" to photos[0])),
            Kind("banner COLLAGE_CLASSIC_1, picker of many", { section(it, "COLLAGE_CLASSIC_1") }, PhotoEditorActivity::class.java,
                mapOf("BUNDLE_KEY_TYPE_PHOTO_EDITOR" to TypePhotoEditor.PHOTO_COLLAGE, "BUNDLE_KEY_GRID_STYLE" to 3, "BUNDLE_KEY_LIST_IMG_PICK" to photos)),
            Kind("list MAGIC_FRAMES", { Ui.item(section(it, "MAGIC_FRAMES").findViewById(R.id.homeItemListRvDemo), 1) }, editor,
                mapOf("BEAUTY_CATE" to "CATE_CREATIVE_FRAME", "DATA_FRAME_INDEX" to 1, "DATA_FRAME_CATE" to "Magic", "PATH_BEAUTY" to null)),
            Kind("list PHOTO_FILTER, picker", { Ui.item(section(it, "PHOTO_FILTER").findViewById(R.id.homeItemListRvDemo), 2) }, editor,
                mapOf("BEAUTY_CATE" to "TYPE_BEAUTY_LIST_FILTER", "DATA_FRAME_INDEX" to 2, "DATA_FRAME_CATE" to "Basic", "PATH_BEAUTY" to photos[0])),
            Kind("list STORY_1", { Ui.item(section(it, "STORY_1").findViewById(R.id.homeItemListRvDemo), 1) }, StoryMagicActivity::class.java,
                mapOf("BEAUTY_CATE" to "STORY_TAB_STORY", "DATA_FRAME_INDEX" to 1, "DATA_FRAME_CATE" to "Story")),
            Kind("view all COLLAGE_1", { section(it, "COLLAGE_1").findViewById(R.id.homeItemListTvViewAll) }, StoryMagicActivity::class.java,
                mapOf("BEAUTY_CATE" to "STORY_TAB_COLLAGE", "DATA_FRAME_INDEX" to -1, "DATA_FRAME_CATE" to "Collage")),
        )
        for (kind in kinds) {
            shadowOf(home).clearNextStartedActivities()
            Ui.tap(kind.tap(feed))
            val intent = sent(home)
            assertEquals(kind.name, kind.screen.name, intent.component!!.className)
            kind.extras.forEach { (key, value) -> assertEquals("${kind.name}: $key", value, intent.extras!!.get(key)) }
            println("Feed ${kind.name} -> ${intent.component!!.shortClassName}")
        }
    }

    /** Runs the action with System.exit turned into an exception; returns the exit status asked for. */
    private fun exitStatus(action: () -> Unit): Int? {
        var status: Int? = null
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) { status = code; throw SecurityException("exit $code") }
        })
        try { action() } catch (e: SecurityException) { } finally { System.setSecurityManager(before) }
        return status
    }

    @Test
    fun backOnHomeAsksBeforeLeavingAndAHomeLeftForLaterSchedulesTheReminder() {
        val alarms = shadowOf(Ui.app.getSystemService(AlarmManager::class.java))
        LocalNotification(Ui.app).startAlarm(System.currentTimeMillis() + 1000, "last session", "", R.drawable.icon_196, 0)
        val screen = launch()
        val home = screen.get()
        assertTrue("the reminder is dropped while the app is open", alarms.scheduledAlarms.isEmpty())

        home.onBackPressed()
        val stay = ShadowDialog.getLatestDialog()
        stay.findViewById<View>(R.id.dialogMagicBtnBackStay).performClick()
        assertFalse(stay.isShowing)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        val leave = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogMagicBtnBackLeave)
        assertEquals(0, exitStatus { leave.performClick() })
        assertEquals(false, Hawk.get("FOLDER_GO_TO_HOME", true))

        // The save screen's "home" sets the flag; the home it leaves behind schedules the reminder for a day later.
        Hawk.put("FOLDER_GO_TO_HOME", true)
        val now = System.currentTimeMillis()
        screen.pause().stop().destroy()
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertTrue(alarm.triggerAtTime - now in 86_000_000L..86_400_000L)
        assertEquals(home.getString(R.string.app_name), shadowOf(alarm.operation).savedIntent.getStringExtra(LocalNotificationReceiver.EXTRA_TITLE))
    }

    @Test
    fun leavingTheAppSchedulesTheReminderAndComingBackDropsIt() {
        val alarms = shadowOf(Ui.app.getSystemService(AlarmManager::class.java))
        val screen = launch()
        val now = System.currentTimeMillis()
        screen.pause().stop()
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertTrue(alarm.triggerAtTime - now in 86_400_000L..86_460_000L)
        assertEquals(screen.get().getString(R.string.app_name), shadowOf(alarm.operation).savedIntent.getStringExtra(LocalNotificationReceiver.EXTRA_TITLE))

        screen.restart().resume()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun returningUsersStartWaitsForTheAppOpenAdThenGoesOnWithTheServedAdsControl() {
        Hawk.init(Ui.app).build()
        HawkUtils<Boolean>("folderCacheTutorial").apply { addCacheItem(true); addCacheItem(true) } // two earlier starts
        val home = launch().get()
        // The splash waits for the app-open ad, which never fills, then closes and the permissions are asked.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llViewLoading).visibility)
        Ui.idleUntil { shadowOf(home).lastRequestedPermission != null }
        assertFalse(AppOpenManager.getInstance()!!.isAdAvailable)
        // The served ads control and the country from the IP lookup.
        assertEquals("ADMOB, FACEBOOK", AdsManager.getInstance1().adsControl!!.priority)
        assertEquals("US", AdsManager.getInstance1().countryCode)
        val asked = shadowOf(home).lastRequestedPermission
        shadowOf(Ui.app).grantPermissions(*asked.requestedPermissions)
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(home).clearNextStartedActivities()

        // The camera waits for an interstitial, which never fills, and goes on.
        Ui.tap(home.findViewById(R.id.mgLayoutCamera))
        val camera = sent(home)
        assertEquals(CameraMagicActivity::class.java.name, camera.component!!.className)
        assertEquals(AppConst.PATH_FILE_SAVE_PHOTO, camera.getStringExtra("PATH_FILE_SAVE_PHOTO"))
        println("Returning start: splash, no app-open ad, permissions, camera -> ${camera.component!!.shortClassName}")
    }

    @Test
    fun aSecondStartShowsTheRatePanelWhoseNextGoesOn() {
        Hawk.init(Ui.app).build()
        HawkUtils<Boolean>("folderCacheTutorial").addCacheItem(true) // one earlier start
        val home = launch().get()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llViewRateSplash).visibility)
        Ui.idleUntil { (Ui.app as GlobalApplication).isSetupForAds }
        Ui.tap(home.findViewById(R.id.rlNextRate))
        Ui.idleUntil { shadowOf(home).lastRequestedPermission != null }
        Ui.idleUntil { home.findViewById<View>(R.id.rootViewTutorial).visibility == View.GONE }
    }

    @Test
    fun withoutNetworkAFeedItemShowsTheMessageAndOpensNothing() {
        val home = launch().get()
        val feed = feedOnScreen(home)
        shadowOf(Ui.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        shadowOf(home).clearNextStartedActivities()
        Ui.tap(section(feed, "FILTER_1"))
        assertEquals(home.getString(R.string.message_network_not_available), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
