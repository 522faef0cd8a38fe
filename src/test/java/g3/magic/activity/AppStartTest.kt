/*
 * Runs the app from its manifest's launcher entry through each activity it starts until
 * MenuActivity, then checks the home screen. It covers the served feed's sections, the splash and
 * intro pager of a first start, the permission request and the intents of the fixed buttons. start
 * builds an activity from an intent's component as the system would; launch follows the chain and
 * asserts each screen before home finished; feedOnScreen waits until the feed adapter holds as
 * many sections as the served feed. MenuActivityTest reuses all three. A second test removes the
 * network and expects the launcher screen to toast and finish without starting anything.
 */
package g3.magic.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.AppOpenManager
import g3.magic.R
import g3.magic.magic.activity.DirectMoreToolsActivity
import g3.magic.magic.activity.DirectPickImageActivity
import g3.magic.magic.activity.SettingMagicActivity
import g3.magic.module.homescreen.ui.MagicHomeScreenView
import g3.module.home.dialog.HDPhotoVipDialog
import g3.moduleadsmanager.AdsManager
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start the app"): the app from its manifest's launcher entry, with the
 * catalogue server up, through each screen it starts to the home screen; prints each screen reached.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    companion object {
        /** The home feed the catalogue server serves at the URL MenuActivity.setUrl gives. */
        val servedFeed = JSONObject(File(System.getProperty("catalogue.dir", "stubs"),
            "data/firebasestorage.googleapis.com/storage-a.example/API/g3.camerafilter.photofilter.photoeffect/v2/magic_home_v2.json")
            .readText()).getJSONArray("data")

        /** Starts the activity the intent names, as Android does, and reports it. */
        fun start(intent: Intent): ActivityController<out Activity> {
            // The component must name an Activity subclass; otherwise asSubclass throws
            // ClassCastException.
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
                .setup().visible()
            println("Screen reached: ${screen.get().javaClass.name}")
            return screen
        }

        /** The launcher entry of the manifest, started and followed through the activities it starts, to home. */
        fun launch(): ActivityController<out Activity> {
            // AdsManager is reset and AppOpenManager.Instance cleared so each launch starts from
            // fresh ad singletons.
            AdsManager.reset() // the ad singletons outlive one test's application
            AppOpenManager.Instance = null
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Ui.app.packageName)
            // single() fails the test unless exactly one activity answers MAIN/LAUNCHER in the
            // app's package.
            val launcher = Ui.app.packageManager.queryIntentActivities(main, 0).single().activityInfo
            var screen = start(Intent(main).setClassName(launcher.packageName, launcher.name))
            while (screen.get() !is MenuActivity) {
                // Each screen before home must have started the next one and be finishing; a null
                // intent fails when it is passed to start.
                val next = shadowOf(screen.get()).nextStartedActivity
                assertTrue("${screen.get().javaClass.name} finished", screen.get().isFinishing)
                screen = start(next)
            }
            return screen
        }

        fun feedOnScreen(home: Activity): RecyclerView {
            val feed = home.findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView)
            // Waits for the adapter to reach the served count; a missing adapter counts as 0.
            Ui.idleUntil { (feed.mHomeRvAdapter?.itemCount ?: 0) == servedFeed.length() }
            println("Home feed on screen: ${servedFeed.length()} sections")
            return feed.findViewById(R.id.homeRVFunction)
        }
    }

    private fun shown(home: Activity, id: Int) = home.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun launcherOpensHomeWithTheServedFeedThenTheIntroThenAsksPermissionsAndWiresTheButtons() {
        val home = launch().get()
        // The served feed, section by section (slide top 0, VIP 2, list 3, banner 4).
        val rv = feedOnScreen(home)
        val types = mapOf("SLIDE_TOP" to 0, "ADS" to 1, "VIP" to 2, "LIST" to 3)
        for (i in 0 until servedFeed.length()) {
            // Types outside the map must give view type 4. For example, a "LIST" section must
            // report 3, while a section whose type is not named here must report 4.
            assertEquals(types[servedFeed.getJSONObject(i).getString("type")] ?: 4, rv.adapter!!.getItemViewType(i))
        }
        // The home loading cover must go before the splash and intro are checked.
        Ui.idleUntil { home.findViewById<View>(R.id.layoutLoadingHome).visibility == View.GONE }

        // First start: the splash, then (no ad fills) the intro pager.
        assertTrue(shown(home, R.id.llViewLoading))
        Ui.idleUntil { shown(home, R.id.llViewIntro) }
        println("Intro overlay: pager shown")
        // The fixed buttons answer only once the permissions were asked.
        home.findViewById<View>(R.id.mgLayoutPhotoEditor).performClick()
        // No intent yet: the tap is ignored until the permissions have been asked.
        assertNull(shadowOf(home).nextStartedActivity)
        // Each page lets the user go on after its timer; Next on the last page closes the intro.
        repeat(5) {
            // Each intro page enables Next after its timer, so 1100 ms of looper time precede
            // every tap; the fifth tap closes the intro.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            Ui.tap(home.findViewById(R.id.mpOpenAppLayoutNextOne))
        }
        // Closing the intro triggers the permission request.
        Ui.idleUntil { shadowOf(home).lastRequestedPermission != null }
        val asked = shadowOf(home).lastRequestedPermission
        println("Permission request: ${asked.requestedPermissions.toList()}")
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            asked.requestedPermissions.toList())
        Ui.idleUntil { !shown(home, R.id.rootViewTutorial) }
        shadowOf(Ui.app).grantPermissions(*asked.requestedPermissions)
        // Robolectric records the request but does not answer it, so granting the permissions and
        // calling onRequestPermissionsResult plays the user's yes.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(home).clearNextStartedActivities() // the system's permission prompt

        // The fixed buttons.
        fun tapAndSent(id: Int): Intent? {
            Ui.tap(home.findViewById(id))
            return shadowOf(home).nextStartedActivity
        }
        val picker = tapAndSent(R.id.mgLayoutPhotoEditor)!!
        assertEquals(DirectPickImageActivity::class.java.name, picker.component!!.className)
        assertEquals("PICK_A_PHOTO", picker.getStringExtra("KEY_PICK_IMAGE"))
        assertEquals(DirectMoreToolsActivity::class.java.name, tapAndSent(R.id.mgLayoutMoreTools)!!.component!!.className)
        val settings = tapAndSent(R.id.homeIvMenu)!!
        assertEquals(SettingMagicActivity::class.java.name, settings.component!!.className)
        assertEquals(g3.magic.AppConst.PATH_FILE_SAVE_PHOTO, settings.getStringExtra("INTENT_KEY_PATH_FOLDER"))
        // VIP starts no activity; it opens a dialog on home instead.
        assertNull(tapAndSent(R.id.homeIvVip))
        assertTrue(ShadowDialog.getLatestDialog() is HDPhotoVipDialog)
        println("Home buttons: editor picker, more tools, settings, VIP")
    }

    @Test
    fun withoutNetworkTheLauncherShowsTheMessageAndCloses() {
        // With no active network the launcher's own check fails at once.
        shadowOf(Ui.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Ui.app.packageName)
        val launcher = Ui.app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        val loading = start(Intent(main).setClassName(launcher.packageName, launcher.name)).get()
        assertEquals(Ui.app.getString(R.string.message_network_not_available), ShadowToast.getTextOfLatestToast())
        assertTrue(loading.isFinishing)
        // Nothing is started: the app ends at the launcher screen.
        assertNull(shadowOf(loading).nextStartedActivity)
        println("No network: \"${ShadowToast.getTextOfLatestToast()}\", ${loading.javaClass.simpleName} finished")
    }
}
