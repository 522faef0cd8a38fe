package g3.magic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import g3.moduleadsmanager.AdsManager
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start command: the app starts as the launcher starts it, from the manifest's MAIN/LAUNCHER
 * entry, with the catalogue server up, and prints the screen it reaches. No activity is destroyed
 * (the last destroy would end the process).
 */
@Ignore("LoadingActivity and MenuActivity are still on the exclude list: MenuActivity names activities that don't compile yet")
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Before
    fun freshAdsSingletons() {
        AdsManager.reset()
    }

    /** The activity the launcher would start, resolved through the PackageManager. */
    private fun launch(): Pair<Activity, Intent> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(info.packageName, info.name)
        val activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent)
            .setup().get()
        println("Launcher activity: ${activity.javaClass.name}")
        return activity to intent
    }

    @Test
    fun launchReachesTheHomeScreen() {
        val (loading, _) = launch()
        assertEquals("g3.magic.activity.LoadingActivity", loading.javaClass.name)
        val next = shadowOf(loading).nextStartedActivity
        println("Next started activity: ${next.component!!.className}")
        assertEquals("g3.magic.activity.MenuActivity", next.component!!.className)
        assertTrue(loading.isFinishing)

        val menu = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        println("Screen shown: ${menu.javaClass.name} (home feed ${menu.findViewById<View>(R.id.homeHomeScreenView).javaClass.name})")
        assertTrue(menu.findViewById<View>(R.id.homeHomeScreenView).isShown)
    }

    @Test
    fun withoutNetworkTheLoadingScreenShowsTheToastAndCloses() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        val (loading, _) = launch()
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.message_network_not_available),
            ShadowToast.getTextOfLatestToast()
        )
        assertTrue(loading.isFinishing)
        assertNull(shadowOf(loading).nextStartedActivity)
        println("No network: toast shown, ${loading.javaClass.name} finishing")
    }
}
