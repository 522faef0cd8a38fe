package g3.magic

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.orhanobut.hawk.Hawk
import g3.magic.magic.vip.InApp
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.testing.CatalogueServerRule
import lib.admob.MyAdMob
import lib.admob.OnContinueListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app from its manifest (GlobalApplication) with the ads and billing stand-ins and the
 * catalogue server. No activity is destroyed but by a rotation: the last destroy would end the process.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalApplicationTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private val keyControl = AdsManager.KEY_SAVE_DATA_CONTROL_ADS_VIA_API
    private val apiControlAds = AppConst.API_CONTROL_ADS

    @Before
    fun freshAdsSingletons() {
        // The ad singletons are static and outlive one test's application.
        AdsManager.reset()
    }

    @After
    fun restore() {
        AppConst.API_CONTROL_ADS = apiControlAds
        BillingClient.setTestPurchases(null)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("condition not reached in time", condition())
    }

    /** Starts an activity and lets the app run its start-up to the end of setupForAds. */
    private fun startActivity(): Pair<GlobalApplication, Activity> {
        val app = RuntimeEnvironment.getApplication() as GlobalApplication
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { app.isSetupForAds }
        return app to activity
    }

    @Test
    fun cachedAdsControlIsUsedWhenTheServerHasNone() {
        val app = RuntimeEnvironment.getApplication() as GlobalApplication
        Hawk.init(app).build()
        Hawk.put(keyControl, """{"isAds": true, "priority": "FACEBOOK, ADMOB", "timeWaitForShowInterstitial30S": 31000, "timeWaitForShowAppOpen": 12345}""")
        AppConst.API_CONTROL_ADS = "/API/" + AppConst.FOLDER_API_S + "/missing_control_ads.json"

        startActivity()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val control = AdsManager.getInstance1().adsControl!!
        assertEquals("FACEBOOK, ADMOB", control.priority)
        assertEquals(12345, control.timeWaitForShowAppOpen)
        assertEquals(31000, InstanceConnectLibWithAds.time30s)
        var continued = false
        InstanceConnectLibWithAds.showInterstitial { continued = true }
        idleUntil { continued }
    }

    /** A rotation destroys the only screen before creating it again: the app goes on with its start-up kept. */
    @Test
    fun rotatingTheOnlyScreenKeepsTheAppRunning() {
        val app = RuntimeEnvironment.getApplication() as GlobalApplication
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { app.isSetupForAds }

        screen.recreate()
        assertEquals(1, app.countTotalActivityLive)
        assertTrue(app.isStartRequestAdsControl)
        assertEquals(screen.get(), app.activityCurrent)
    }

    @Test
    fun vipUserGetsNoAdCalls() {
        val (_, activity) = startActivity()
        BillingClient.setTestPurchases(listOf(Purchase("""{"productIds": ["subscription"], "purchaseToken": "t", "acknowledged": true}""", "")))
        var vip = false
        InApp().init(activity, onVip = { vip = true })
        idleUntil { vip }

        var continued = false
        InstanceConnectLibWithAds.showInterstitial { continued = true }
        // Premium: the action goes on at once, before any ad request could answer.
        assertTrue(continued)
        assertTrue(AdsManager.getInstance1().isPremium)
        val layoutAds = LinearLayout(activity)
        InstanceConnectLibWithAds.loadAdsNative(layoutAds, InstanceConnectLibWithAds.nativeLager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, layoutAds.childCount)
    }

    /** Ads loaded again and again with the app's stored id lists: every load runs its whole chain. */
    @Test
    fun reloadingAdsWithTheStoredIdListsKeepsThem() {
        val (_, activity) = startActivity()
        GlobalApplication.initKeyAds(activity)
        val ids = AdsManager.getInstance1().adsControl!!.adMobID!!
        var failed = 0
        val counting = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) { failed++ }
        }
        repeat(4) { time ->
            MyAdMob.reloadInterstitial(activity, ids.listIdInterstitial, counting)
            MyAdMob.loadNativeSizeLager(activity, LinearLayout(activity), null, ids.listIdNative, counting, MyAdMob.nativeLager)
            MyAdMob.loadVideoAndShow(activity, null, ids.listIdVideo, "", null, {}, { failed++ })
            idleUntil { failed == 3 * (time + 1) }
        }
        assertEquals(listOf(3, 3, 3), listOf(ids.listIdInterstitial.size, ids.listIdNative.size, ids.listIdVideo.size))
    }

    /** An interstitial asked for with no network: the caller hears that it failed and the load timer is cleared. */
    @Test
    fun interstitialAskedForOfflineFails() {
        val (_, activity) = startActivity()
        GlobalApplication.initKeyAds(activity)
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        var failed = false
        MyAdMob.reloadInterstitial(activity, AdsManager.getInstance1().adsControl!!.adMobID!!.listIdInterstitial, object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) { failed = true }
        })
        idleUntil { failed }
        assertEquals(0L, MyAdMob.timeLoadInterstitial)
    }

    /** Ads asked for with an empty id list: each caller hears the end, and no video loading is left on. */
    @Test
    fun adsAskedForWithNoIdsEnd() {
        val (_, activity) = startActivity()
        var ended = 0
        val counting = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) { ended++ }
        }
        MyAdMob.reloadInterstitial(activity, ArrayList(), counting)
        MyAdMob.loadNativeSizeLager(activity, LinearLayout(activity), null, ArrayList(), counting, MyAdMob.nativeLager)
        AdsManager.getInstance1().loadAndShowVideo(activity, null, ArrayList(), "", object : OnContinueListener {
            override fun onContinue() { ended++ }
        }, null)
        idleUntil { ended == 3 }
        assertFalse(AdsManager.getInstance1().isShowLoadingVideo())
    }

    /** A native ad whose every id fails: the loading view given with it is hidden. */
    @Test
    fun nativeAdThatFailsHidesItsLoadingView() {
        val (_, activity) = startActivity()
        GlobalApplication.initKeyAds(activity)
        val loading = View(activity)
        var failed = false
        MyAdMob.loadNativeSizeLager(activity, LinearLayout(activity), loading, AdsManager.getInstance1().adsControl!!.adMobID!!.listIdNative, object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) { failed = true }
        }, MyAdMob.nativeLager)
        idleUntil { failed }
        assertEquals(View.GONE, loading.visibility)
    }
}
