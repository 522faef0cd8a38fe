package g3.magic.activity

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.orhanobut.hawk.Hawk
import g3.magic.AppConst
import g3.magic.AppOpenManager
import g3.magic.GlobalApplication
import g3.magic.R
import g3.magic.activity.AppStartTest.Companion.feedOnScreen
import g3.magic.activity.AppStartTest.Companion.launch
import g3.magic.activity.AppStartTest.Companion.servedFeed
import g3.magic.activity.AppStartTest.Companion.start
import g3.magic.enums.TypePhotoEditor
import g3.magic.magic.activity.AllFrameMagicActivity
import g3.magic.magic.activity.CameraMagicActivity
import g3.magic.magic.activity.DirectPickImageActivity
import g3.magic.magic.activity.StoryMagicActivity
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.notification.LocalNotification
import g3.magic.notification.LocalNotificationReceiver
import g3.magic.sky.module.entities.MGSItemSkyModel
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.dialog.BGChangeEmojiDetailActivity
import g3.module.effect.LooksHost.field
import g3.module.g3libfilter.data.entities.DataAllFilter
import g3.module.home.utils.HawkUtils
import g3.module.pickimage.activity.PickImageActivity
import g3.moduleadsmanager.AdsManager
import g3.modulestory.activity.StoryMainEditorFragment
import g3.modulestory.view.StoryMagicView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import g3.module.creativeframemagic.data.entities.creativeframe.DataAllFrame as FrameInFolder
import g3.module.pipframemagic.data.entities.DataAllFrame as PipInFolder
import java.io.File
import java.security.Permission
import java.time.Duration

/** The home screen reached from the launcher: its feed's items, Back and the reminder, the ads around the start. */
@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * Three photos in the media store: a red subject under a sky-blue sky. LEGACY graphics keep no
     * pixels of a bitmap scaled through a Matrix, which the background changer does to a photo wider
     * than half the screen and the PIP to one smaller than its frame: the second photo is large.
     */
    private val photos by lazy {
        PickImageActivity.clearCache()
        Ui.putPhotos("Camera/home_1.png", "Camera/home_2.png", "Camera/home_3.png").onEachIndexed { i, path ->
            val (w, h) = if (i == 1) 400 to 320 else 120 to 90
            File(path).writeBytes(Screens.photo("home.png", w, h, SKY_BLUE, Color.RED, intArrayOf(w * 3 / 8, h * 3 / 8, w * 5 / 8, h)).readBytes())
        }
    }

    /** The intent home sends after a tap; a picker it opens is answered through the app's picker: the photo at `pick` tapped, or all. */
    private fun sent(home: Activity, pick: Int = 0): Intent {
        var next: Intent? = null
        Ui.idleUntil { next = next ?: shadowOf(home).nextStartedActivity; next != null }
        if (next!!.component!!.className != DirectPickImageActivity::class.java.name) return next!!
        val many = next!!.getStringExtra("KEY_PICK_IMAGE") == "PICK_MULTIPLE_PHOTO"
        val picked = photos.indices.filter { many || it == pick } // the photos go into the media store before the picker opens
        val picker = Robolectric.buildActivity(DirectPickImageActivity::class.java, next).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.mgRcvPhotoPick)
        Ui.idleUntil { grid.adapter?.itemCount == photos.size }
        picked.forEach { Ui.item(grid, it).performClick() }
        if (many) picker.findViewById<View>(R.id.mgLayoutDonePick).performClick()
        shadowOf(home).receiveResult(next, Activity.RESULT_OK, shadowOf(picker).resultIntent)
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
            Kind("view all COLLAGE_1", { section(it, "COLLAGE_1").findViewById(R.id.homeItemListTvViewAll) }, StoryMagicActivity::class.java,
                mapOf("BEAUTY_CATE" to "STORY_TAB_COLLAGE", "DATA_FRAME_INDEX" to -1, "DATA_FRAME_CATE" to "Grid")),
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

    /** A tap on the second item of each kind of list section opens its tool (through the picker where it asks for a photo) on that item. */
    @Test
    @Config(instrumentedPackages = ["retrofit2"])
    fun eachKindOfListItemOpensItsToolOnTheItemItNames() {
        Ui.retrofitAsOnAndroid()
        Ui.onNamedWifi()
        val home = launch().get()
        val feed = feedOnScreen(home)
        Ui.idleUntil { (Ui.app as GlobalApplication).isSetupForAds }
        for ((function, item) in secondItems) {
            shadowOf(home).clearNextStartedActivities()
            Ui.tap(Ui.item(section(feed, function).findViewById(R.id.homeItemListRvDemo), 1))
            assertOpensOn(start(sent(home, if (function == "PIP_1") 1 else 0)).get(), function, item) // the PIP gets the large photo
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
    fun homeKillingTheAppStillSchedulesTheReminder() {
        val alarms = shadowOf(Ui.app.getSystemService(AlarmManager::class.java))
        val screen = launch()
        // Leaving through the exit dialog kills the app while home is on screen.
        screen.get().onBackPressed()
        val leave = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogMagicBtnBackLeave)
        assertEquals(0, exitStatus { leave.performClick() })
        assertEquals(1, alarms.scheduledAlarms.size)

        // Home destroyed behind another screen of the app, with the flag false, kills the app too.
        screen.pause().stop()
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(0, exitStatus { screen.destroy() })
        assertEquals(1, alarms.scheduledAlarms.size)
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
        // The served ads control (its native ads' colours, which neither AdsControl nor the app sets) and the country from the IP lookup.
        assertEquals("#383838", AdsManager.getInstance1().adsControl!!.customNativeAds?.bgColor)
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

    /** A list item's tool: its view on the screen, the loading cover over it, the row of the item it opened, and the item it shows selected. */
    private class Tool(val view: Int, val cover: Int, val row: (AppCompatActivity, View) -> View, val shows: (AppCompatActivity, View) -> String?)

    companion object {
        val SKY_BLUE = Color.rgb(0x87, 0xCE, 0xEB)

        /** The second item of each kind of list section of the served feeds, as its tool shows it. */
        val secondItems = mapOf("MAGIC_FRAMES" to "Nature 1", "PHOTO_FILTER" to "Warm 2", "SKY_1" to "blue 2", "PIP_1" to "Round 1",
            "BACKGROUND_CHANGER_1" to "Forest", "BACKGROUND_EMOJI_1" to "2/3", "STORY_1" to "Love 2", "COLLAGE_1" to "Grid 2")

        /** The item at the position that the list's adapter holds selected (none below `first`). */
        @Suppress("UNCHECKED_CAST")
        private fun <T> selected(tool: View, list: Int, items: String, at: String, first: Int = 0): T? =
            tool.findViewById<RecyclerView>(list).adapter?.let { (field(it, items) as List<T>).getOrNull((field(it, at) as Int).takeIf { p -> p >= first } ?: -1) }

        /** The row of the list at the position that its adapter holds selected. */
        private fun row(root: View, list: Int, at: String): View = root.findViewById<RecyclerView>(list).let { Ui.item(it, field(it.adapter!!, at) as Int) }

        /** The marks that the tools' rows show on an item that asks an unpaid user to unlock (a tap on it opens the unlock dialog). */
        private val lockMarks = intArrayOf(R.id.imgVipStart, R.id.imgVipCenter, R.id.imgVipEnd, R.id.ivUnlockStoryItem, R.id.ivUnlockBgItem)

        /** Whether the row shows a lock mark: the mark and each part of the row that holds it are on. */
        private fun locked(row: View) = lockMarks.any { id ->
            row.findViewById<View>(id)?.let { mark -> generateSequence(mark) { (it.parent as View).takeIf { _ -> it !== row } }.all { it.visibility == View.VISIBLE } } == true
        }

        private fun editor(screen: AppCompatActivity) = screen.supportFragmentManager.fragments.firstOrNull { it is StoryMainEditorFragment } as StoryMainEditorFragment?

        /** The story and collage editor; the opened template's row stays in the list of the tab under it. */
        private val story = Tool(android.R.id.content, R.id.story_act_main_layout_loading, { screen, _ ->
            screen.findViewById<StoryMagicView>(R.id.storyMagicView).run { listOfNotNull(fragmentStory, fragmentCollage).first { !it.isHidden } }
                .let { Ui.item(it.requireView().findViewById(R.id.recycleStaticPhoto), editor(screen)!!.mPositionTemplate) } }) { screen, _ ->
            editor(screen)?.mDataPhotoObject?.run { "$category $folderName" }
        }

        /** Each kind of list item's tool; it shows its folder and the item's number there (from 1), the category's page, or the counter. */
        private val tools = mapOf(
            "MAGIC_FRAMES" to Tool(R.id.creativeFrameMagicView, R.id.layoutLoadingFrame, { _, tool -> row(tool, R.id.rcAllData, "positionSelect") }) { _, tool ->
                selected<FrameInFolder>(tool, R.id.rcAllData, "listDataFrame", "positionSelect")?.run { "$nameFolder $index" } },
            "PHOTO_FILTER" to Tool(R.id.filterBeautyView, R.id.fbLoading, { _, tool -> row(tool, R.id.fbRcvFilter, "positionSelect") }) { _, tool -> // 0 is "none"; the folder's filters count from 0
                selected<DataAllFilter>(tool, R.id.fbRcvFilter, "mListData", "positionSelect", 1)?.run { "$nameFolder ${index + 1}" } },
            "SKY_1" to Tool(R.id.mSkyCustomView, R.id.mgSkyProgressBarLoading, { _, tool -> row(tool, R.id.mpSkyRcvItemSky, "mPositionCheck") }) { _, tool ->
                selected<MGSItemSkyModel>(tool, R.id.mpSkyRcvItemSky, "mListItem", "mPositionCheck")?.run { "$nameFolder $index" } },
            "PIP_1" to Tool(R.id.pipMagicView, R.id.layoutLoadingPip, { _, tool -> row(tool, R.id.rcAllData, "positionSelect") }) { _, tool ->
                selected<PipInFolder>(tool, R.id.rcAllData, "listDataFrame", "positionSelect")?.run { "$nameFolder $index" } },
            "BACKGROUND_CHANGER_1" to Tool(R.id.viewBgChange, R.id.layoutLoadingCenter, { _, tool -> // the category's first photo
                (tool as BGChangeMagicView).wallpaperHomeModule!!.bgChangeChangeBgTabFragment.requireView().findViewById<ViewPager2>(R.id.vpChangePhoto)
                    .let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it.currentItem)!!.itemView }
                    .let { Ui.item(it.findViewById(R.id.recycleStaticPhoto), 0) } }) { _, tool ->
                (tool as BGChangeMagicView).wallpaperHomeModule?.bgChangeChangeBgTabFragment?.view?.findViewById<ViewPager2>(R.id.vpChangePhoto)
                    ?.let { BackgroundChangerPresenterV2.listBgBgChange?.getOrNull(it.currentItem)?.nameEn } },
            "BACKGROUND_EMOJI_1" to Tool(R.id.viewBgChange, R.id.layoutLoadingCenter, { screen, _ ->
                row(screen.supportFragmentManager.fragments.first { it is BGChangeEmojiDetailActivity }.requireView(), R.id.rvListEmojiDetail, "mCurrentPosition") }) { screen, _ ->
                screen.supportFragmentManager.fragments.firstOrNull { it is BGChangeEmojiDetailActivity }?.view
                    ?.takeIf { it.findViewById<View>(R.id.bgChangeLoadingItemDialog).visibility == View.GONE }
                    ?.findViewById<TextView>(R.id.txtNumber)?.text?.toString() },
            "STORY_1" to story, "COLLAGE_1" to story,
        )

        /** The screen that a list item of the section `function` opened shows `item` selected in its tool, with no loading cover left, and free to an unpaid user. */
        fun assertOpensOn(screen: Activity, function: String, item: String) {
            val tool = tools.getValue(function)
            val view = screen.findViewById<View>(tool.view)
            val state = { tool.shows(screen as AppCompatActivity, view) to view.findViewById<View>(tool.cover)?.visibility }
            try { Ui.idleUntil { state() == item to View.GONE } } catch (notYet: AssertionError) {}
            assertEquals(function, item to View.GONE, state())
            assertFalse("$function: $item asks an unpaid user to unlock", locked(tool.row(screen as AppCompatActivity, view)))
        }
    }
}
