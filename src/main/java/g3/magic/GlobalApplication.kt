/*
 * Acts as the process-wide Application and as its own activity lifecycle observer: it sets up
 * storage, download, preference and ad helpers at startup, then tracks which activity is in front.
 * The first activity creation starts the ad bootstrap. That bootstrap runs an IP country lookup,
 * loads ad unit IDs from resources into AdsManager, and applies an ads control JSON, first from
 * the Hawk cache and then from the server. Both control paths lead to
 * wait3SecondToContinueSetupForAds, which runs setupForAds right away if a country code is known,
 * or after timeDelay otherwise. When the live activity count drops to zero outside a configuration
 * change, ad singletons are cleared and the process exits.
 */
package g3.magic

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.multidex.MultiDex

import com.downloader.PRDownloader
import com.orhanobut.hawk.Hawk

import g3.magic.magic.vip.InApp
import g3.magic.notification.LocalNotification
import g3.module.creativeframemagic.ui.utils.FileUtils
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.dripphoto.utils.ModelPreferencesManager
import g3.module.dripphoto.utils.PreferencesManager
import g3.module.libfacebookads.MyFacebookAds
import g3.moduleadsmanager.AdMobID
import g3.moduleadsmanager.AdsControl
import g3.moduleadsmanager.AdsManager
import g3.moduleadsmanager.FacebookID
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.musiceditor.util.location.IpManage

import lib.admob.IdAdsModel
import lib.admob.NativeLoaderCache
import lib.admob.OnContinueListener
import lib.managerstorage.ManagerStorage
import lib.managerstorage.OnGetStringFromUrlListener
import lib.mylibutils.MyLog
import lib.mylibutils.UtilLibSharePrefKotlin

import mylibsutil.util.L
import mylibsutil.util.SCREEN
import mylibsutil.util.SharePrefUtils
import mylibsutil.util.T

import java.util.Calendar

import kotlin.system.exitProcess

class GlobalApplication : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Log tag taken from the runtime class name, separate from the companion TAG constant.
     */
    val tag = javaClass.name
    /**
     * Updated when any activity is created, started or resumed, and read by every ad lambda at
     * call time. The setter mirrors each value into NativeLoaderCache so both point at the same
     * activity.
     */
    var activityCurrent: Activity? = null
        set(value) {
            field = value;NativeLoaderCache.activityCurrent = field
        }
    /**
     * Milliseconds to wait before setupForAds runs when no country code has arrived yet.
     */
    private val timeDelay: Long = 2000
    /**
     * Incremented in onActivityCreated and decremented in onActivityDestroyed; reaching zero
     * outside a configuration change ends the process.
     */
    var countTotalActivityLive: Int = 0
    /**
     * True from onActivityPaused until the next start or resume; the setter copies every value
     * into NativeLoaderCache.
     */
    var isPauseActivity: Boolean = false
        set(value) {
            field = value; NativeLoaderCache.isPauseActivity = value
        }

    /**
     * Main-looper handler, kept so onActivityDestroyed can remove a pending delayed setup.
     */
    private var handle: Handler? = null
    /**
     * Single listener slot: a new listener replaces the old one, and null clears it.
     */
    private var visibilityChangeListener: ValueChangeListener? = null


    /**
     * Hawk is built here before loadJsonAdsControl reads its cache. Registering this object for
     * lifecycle callbacks is what starts the ad bootstrap from onActivityCreated.
     */
    override fun onCreate() {
        super.onCreate()
        MyLog.setDebug(false)
        L.setDEBUG(false)
        Hawk.init(this).build()
        MultiDex.install(this)
        PRDownloader.initialize(applicationContext)
        registerActivityLifecycleCallbacks(this)

        TimeAdsManage.init(this)
        ManagerStorage.init()
        T.init(applicationContext)
        SharePrefUtils.init(applicationContext)
        UtilLibSharePrefKotlin.init(applicationContext)
        FileUtils.setPathFolderExtract(this)

        // Builds a VmPolicy with no detections enabled, replacing any VM policy set earlier.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build());
        ModelPreferencesManager.with(this)
        PreferencesManager.with(this)

        // A second observer, ActivityLifecycleHandler, receives the same activity callbacks
        // alongside this object.
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler(this))
        NativeLoaderCache.init()
    }



    /**
     * Applies the control JSON in two stages. A non-empty cached copy is applied at once and
     * onSuccess fires; an absent copy, which yields the "" default, triggers callSetupAdsNow
     * instead. The server request is then made in every case. A successful response overwrites the
     * control and calls onSuccess again, so callers must tolerate two calls. A failure only logs,
     * leaving whatever control was applied.
     */
    private fun loadJsonAdsControl(onSuccess: () -> Unit, callSetupAdsNow: () -> Unit) {
        val timeStart = System.currentTimeMillis()
        //load Ads Control From Hawk
        val adsControlJSONFromHawk =
            Hawk.get<String>("KEY_SAVE_DATA_CONTROL_ADS_VIA_API_V7", "")
        if (adsControlJSONFromHawk != null && adsControlJSONFromHawk.isNotEmpty()) {
            AdsManager.getInstance1().setAdsControl(adsControlJSONFromHawk)
            onSuccess()
        } else {
            callSetupAdsNow()
        }


        //call server lay json ads control
        ManagerStorage.getStringFromUrl(this, AppConst.API_CONTROL_ADS, object : OnGetStringFromUrlListener {
                override fun OnSuccessListener(content: String) {
                    AdsManager.getInstance1().setAdsControl(content)
                    onSuccess()
                    Log.d("loadJsonAdsControl", "Time load = " + (System.currentTimeMillis() - timeStart))
                }

                override fun OnFailListener() {
                    Log.d("loadJsonAdsControl", "OnFailListener")
                }
            })
    }

    /**
     * The isSetupForAds flag limits AppOpenManager creation and interstitial initialisation to the
     * first call. The rest of the method rebuilds the bridge lambdas and registers them again.
     */
    private fun setupForAds() {
        Log.d(tag, "LOCDV GLOBAL setupForAds")
        if (!isSetupForAds) {
            isSetupForAds = true
            AppOpenManager(this)
            AdsManager.getInstance1().initInterstitial(activityCurrent)
        }
        // Read after the control JSON has been applied, then handed to InstanceConnectLibWithAds
        // below.
        val timeWaitForShowInterstitial30S =
            AdsManager.getInstance1().timeWaitForShowInterstitial30S
        val timeWaitForShowInterstitial60S =
            AdsManager.getInstance1().timeWaitForShowInterstitial60S
        val timeWaitForShowInterstitial90S =
            AdsManager.getInstance1().timeWaitForShowInterstitial90S
        // Stored in the companion so showVideo can pass it as the load-failure message.
        messageLoadVideo = resources.getString(R.string.message_video_load_fail)

        // The native cache is set up only when an activity is current and the applied control
        // carries a native ID list.
        if (activityCurrent != null && (AdsManager.getInstance1().adsControl != null)) {
            val adsControl: AdsControl? = AdsManager.getInstance1().adsControl
            if (adsControl?.adMobID?.listIdNative != null) {
                NativeLoaderCache.init(1, null)
            }
        }

        //nhay vo day khi show loading views su dung Ads Manage
        val loadNative: (nativeId: Int?,
                         adsFrameLayout: LinearLayout?,
                         layoutMax: Int?,
                         timeLoadAdsCount: Int?,
                         useHouseAds:Boolean?,
                         houseAdsId: Int?) -> Unit =
            { nativeId, adsFrameLayout, layoutMax, timeLoadAdsCount, useHouseAds ,houseAdsId->
                AdsManager.getInstance1().setPremium(InApp.isVip())
                if (activityCurrent != null && AdsManager.getInstance1().adsControl != null && !AdsManager.getInstance1().isPremium) {
                    // Reached only when an activity is current, a control is loaded and the user
                    // isn't premium. Premium status is refreshed from InApp.isVip() just before,
                    // so a purchase made after setup takes effect on the next call.
                    NativeLoaderCache.displayAds(
                        nativeId,
                        adsFrameLayout,
                        layoutMax,
                        houseAdsId )
                }
            }

        //nhay vo day khi show loading views su dung Ads Manage
        val showInterstitial: (onContinue: () -> Unit, timeCheckShow: Int?) -> Unit =
            { onContinue, timeCheckShow ->
                AdsManager.getInstance1().setPremium(InApp.isVip())
                if (activityCurrent != null) {
                    // A non-zero timeCheckShow goes through showInterstitialWithTime with that
                    // value, while 0 shows without the time check. With no current activity
                    // neither branch runs and onContinue isn't invoked.
                    if (timeCheckShow != 0) {
                        Log.d(tag, "showInterstitial show check timeCheckShow")
                        AdsManager.getInstance1()
                            .showInterstitialWithTime(activityCurrent!!, {
                                onContinue()
                            }, timeCheckShow!!)
                    } else {
                        Log.d(tag, "showInterstitial show Not timeCheckShow")
                        AdsManager.getInstance1().showInterstitial(activityCurrent, {
                            onContinue()
                        })
                    }
                }
            }

        //nhay vo day khi show loading views su dung Ads Manage
        val showVideo: (onContinueFun: () -> Unit, onContinueFunReward: () -> Unit, loadingFrameLayout: FrameLayout?) -> Unit =
            { onContinueFun, onContinueFunReward, loadingFrameLayout ->
                AdsManager.getInstance1().setPremium(InApp.isVip())
                if (activityCurrent != null) {
                    // Uses AdsManager's AdMob video ID list and wraps each continuation in its own
                    // OnContinueListener: the first listener calls onContinueFun and the second
                    // calls onContinueFunReward.
                    AdsManager.getInstance1()
                        .loadAndShowVideo(activityCurrent,
                            loadingFrameLayout,
                            AdsManager.getInstance1().getListIdVideoAdMob(),
                            messageLoadVideo,
                            object : OnContinueListener {
                                override fun onContinue() {
                                    onContinueFun()
                                }
                            },
                            object : OnContinueListener {
                                override fun onContinue() {
                                    onContinueFunReward()
                                }
                            })
                }
            }

        // Returns false whenever no activity is current; otherwise it defers to AdsManager.
        val isShowLoadingVideo: () -> Boolean = {
            if (activityCurrent != null) {
                AdsManager.getInstance1().isShowLoadingVideo()
            } else
                false
        }

        // Registers the four lambdas and the three wait times. The lambdas read activityCurrent
        // from this Application when they run, so they follow the activity that is current at call
        // time.
        InstanceConnectLibWithAds.init(loadNative, showInterstitial, showVideo, isShowLoadingVideo,
            timeWaitForShowInterstitial30S,
            timeWaitForShowInterstitial60S,
            timeWaitForShowInterstitial90S)
        // Hook that immediately runs the function it receives.
        AdsManager.getInstance1().callLoadInterstitialWithHouseAds = {
            it()
        }
    }

    /**
     * Schedules one local notification at the current time plus 86400000 ms. It uses the app name
     * as both strings and icon_196 for both drawables.
     */
    fun startPushNotification() {
        LocalNotification(this).startAlarm(Calendar.getInstance().timeInMillis + 86400000, resources.getString(R.string.app_name), resources.getString(R.string.app_name), R.drawable.icon_196, R.drawable.icon_196)
    }

    /**
     * Cancels through a fresh LocalNotification instance.
     */
    fun cancelPushNotification() {
        LocalNotification(this).cancelAlarm()
    }

    fun setOnVisibilityChangeListener(listener: ValueChangeListener?) {
        visibilityChangeListener = listener
    }

    /**
     * Forwards the flag to the registered listener; does nothing when none is set.
     */
    private fun isAppInBackground(isBackground: Boolean) {
        visibilityChangeListener?.onChanged(isBackground)
    }

    /**
     * Installing MultiDex here, before onCreate runs, makes classes in secondary dex files
     * loadable during onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    //*************** LIFECYCLE **************
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(tag, "GLOBAL onActivityCreated")
        // Each created activity becomes current, re-initialises SCREEN and raises the live count.
        activityCurrent = activity
        SCREEN.init(activity)

        countTotalActivityLive++
        isPauseActivity = false
        // The flag is reset only in onActivityDestroyed just before exit, so the bootstrap runs
        // once per process. Ad IDs are loaded into AdsManager before the control JSON is
        // requested.
        if (!isStartRequestAdsControl) {
            isStartRequestAdsControl = true

            //1
            val ls2 = System.currentTimeMillis()
            // The lookup is asynchronous and its result lands in AdsManager.countryCode, which
            // wait3SecondToContinueSetupForAds checks. The failure callback is empty, so on
            // failure the code stays empty and setup waits the full delay.
            IpManage().getLocationIp({ countryCode ->
                AdsManager.getInstance1().countryCode = (countryCode)
                Log.d("IpManage", "Time get countryCode  = " + (System.currentTimeMillis() - ls2))
                Log.d(tag, "GLOBAL countryCode = " + (countryCode))
            }, {})



            // 2
            initKeyAds(activityCurrent!!)

            //3
            loadJsonAdsControl(
                onSuccess = {
                    Log.d(tag, "GLOBAL setupForAds onSuccess")
                    wait3SecondToContinueSetupForAds()
                },
                callSetupAdsNow = {
                    Log.d(tag, "GLOBAL setupForAds callSetupAdsNow")
                    wait3SecondToContinueSetupForAds()
                })
        }
    }

    /**
     * Delayed setup task; removed in onActivityDestroyed when the handler and runnable are both
     * set.
     */
    private var runnable: Runnable? = null
    /**
     * Set on the first activity creation so the bootstrap doesn't repeat.
     */
    var isStartRequestAdsControl = false
    /**
     * Set by setupForAds and checked here and inside the delayed runnable, so several triggers
     * lead to a single first setup.
     */
    var isSetupForAds = false

    /**
     * Example with no cache and no country code: callSetupAdsNow posts the runnable for 2000 ms.
     * If the server answers at 800 ms, a second runnable is posted. Whichever runs first calls
     * setupForAds, and the other returns on the isSetupForAds check. After the delay, setup goes
     * ahead even if the country code is still empty.
     */
    private fun wait3SecondToContinueSetupForAds() {
        if (isSetupForAds) {
            return
        }
        if (AdsManager.getInstance1().countryCode.isNotEmpty()) {
            setupForAds()
        } else {
            handle = Handler(Looper.getMainLooper())
            runnable = Runnable {
                if (isSetupForAds) {
                    return@Runnable
                }
                Log.d(tag, "GLOBAL wait3SecondToContinueSetupForAds end delay")
                setupForAds()
            }
            handle?.postDelayed(runnable!!, timeDelay)
        }
    }

    /**
     * Started and resumed both refresh the current activity and clear the pause flag, so returning
     * to an existing activity points the ad lambdas at it again.
     */
    override fun onActivityStarted(activity: Activity) {
        Log.d(tag, "GLOBAL onActivityStarted")
        activityCurrent = activity
        isPauseActivity = false
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(tag, "GLOBAL onActivityResumed")
        activityCurrent = activity
        isPauseActivity = false

        // Every resume asks the native cache to display all its ads.
        NativeLoaderCache.displayAll()
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(tag, "GLOBAL onActivityPaused")
        // Pausing doesn't clear activityCurrent; only the flag changes.
        isPauseActivity = true

    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(tag, "GLOBAL onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(tag, "GLOBAL onActivitySaveInstanceState")

    }

    /**
     * The native cache releases this activity first. Example: with one activity the count is 1. A
     * rotation destroys it with isChangingConfigurations true, so the count drops to 0 but the
     * exit is skipped, and the recreated activity raises it back to 1. Closing the last activity
     * for real reaches 0 with the flag false.
     */
    override fun onActivityDestroyed(activity: Activity) {
        NativeLoaderCache.activityDestroy(activity)
        countTotalActivityLive--
        Log.d(tag, "GLOBAL onActivityDestroyed countTotalActivityLive = $countTotalActivityLive")
        if (countTotalActivityLive <= 0 && !activity.isChangingConfigurations) {
            isStartRequestAdsControl = false
            // Removes the pending delayed setup so it can't fire during teardown.
            if (runnable != null && handle != null) {
                handle!!.removeCallbacks(runnable!!)
            }
            // Ad singletons are reset before exitProcess(0) ends the process at once.
            clearCache()
            NativeLoaderCache.destroy()
            exitProcess(0)
        }

    }

    /**
     * Clears AdsManager, the Facebook ad instance and its native manager, and the AppOpenManager
     * instance.
     */
    private fun clearCache() {
        AdsManager.reset()
        AdsManager.setInstance(null)

        MyFacebookAds.resetInstance()
        MyFacebookAds.setNativeAdsManager(null)
        AppOpenManager.Instance = null

    }

    /**
     * Receives the nullable value passed through isAppInBackground.
     */
    interface ValueChangeListener {
        fun onChanged(value: Boolean?)
    }

    override fun onTerminate() {
        Log.d("LOC_VP_DATA", "onTerminate")
        super.onTerminate()
    }

    companion object {
        const val TAG = "GlobalApplication"

        const val isRelease = true

        const val nativeSmall = 0
        const val native180 = 1
        const val nativeLager = 2
        const val native50 = 3
        const val nativeFull = 4
        const val nativeLagerItem = 6
        const val nativeLagerStory = 7

        var isMenu = false
        @JvmField
        var isCapView = false
        @JvmField
        var startCamera = false
        var timeCloseVip = 0
        @JvmField
        var startActivity = false

        var messageLoadVideo = ""

        var is_interstitial_startActivity = true
        var percent_interstitial_startActivity = 50
        var timeWaitForShowInterstitialStartActivity = 15000
        var timeClearAdsVideo = -1
        /**
         * Fixed at compile time to the value of isRelease.
         */
        const val isShowInterstitialAndVideo = isRelease

        @JvmField
        var isNextActivity = false
        val instance: GlobalApplication? = null

        /**
         * Builds the ad unit configuration entirely from string resources. The native, video,
         * interstitial and open-ad lists each get three entries, added in the order HIGH_ECPM,
         * MEDIUM_ECPM, ALL_PRICES_ECPM. Native image, native video, banner and reward interstitial
         * each get one ALL_PRICES_ECPM entry.
         */
        fun initKeyAds(activity: Activity) {
            val adMobID = AdMobID()
            adMobID.reset()
            adMobID.appID =
                activity.resources.getString(R.string.admob_app_id)


            // The variable is reassigned to a fresh IdAdsModel before each add, so every list
            // entry is a distinct object; reusing one instance would make entries share fields.
            var idAds: IdAdsModel = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_native_ecpm_high)
            idAds.typeECPM = "HIGH_ECPM"
            adMobID.listIdNative.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_native_ecpm_medium)
            idAds.typeECPM = "MEDIUM_ECPM"
            adMobID.listIdNative.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_native_ecpm_all_prices)
            idAds.typeECPM = "ALL_PRICES_ECPM"
            adMobID.listIdNative.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_native_image)
            idAds.typeECPM = "ALL_PRICES_ECPM"
            adMobID.listIdNativeImage.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_native_video)
            idAds.typeECPM = "ALL_PRICES_ECPM"
            adMobID.listIdNativeVideo.add(idAds)


            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_video_ecpm_high)
            idAds.typeECPM = "HIGH_ECPM"
            adMobID.listIdVideo.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_video_ecpm_medium)
            idAds.typeECPM = "MEDIUM_ECPM"
            adMobID.listIdVideo.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_video_ecpm_all_prices)
            idAds.typeECPM = "ALL_PRICES_ECPM"
            adMobID.listIdVideo.add(idAds)



            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_banner)
            idAds.typeECPM = "ALL_PRICES_ECPM"
            adMobID.listIdBanner.add(idAds)


            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_interstitial_ecpm_high)
            idAds.typeECPM = "HIGH_ECPM"
            adMobID.listIdInterstitial.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_interstitial_ecpm_medium)
            idAds.typeECPM = "MEDIUM_ECPM"
            adMobID.listIdInterstitial.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_interstitial_ecpm_all_prices)
            idAds.typeECPM = "ALL_PRICES_ECPM"
            adMobID.listIdInterstitial.add(idAds)


            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_open_ads_ecpm_high)
            idAds.typeECPM = "HIGH_ECPM"
            adMobID.listIdOpenAds.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_open_ads_ecpm_medium)
            idAds.typeECPM = "MEDIUM_ECPM"
            adMobID.listIdOpenAds.add(idAds)

            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_open_ads_ecpm_all_prices)
            idAds.typeECPM = "ALL_PRICES_ECPM"
            adMobID.listIdOpenAds.add(idAds)


            idAds = IdAdsModel()
            idAds.idAds = activity.resources.getString(R.string.admob_id_reward_interstitial)
            idAds.typeECPM = "ALL_PRICES_ECPM"
            adMobID.listIdRewardInterstitial.add(idAds)


            // Facebook receives one interstitial ID and one native ID, held as plain strings with
            // no ECPM tier.
            val facebookID = FacebookID()
            facebookID.listIdInterstitial.add(activity.resources.getString(R.string.facebook_interstitial))
            facebookID.listIdNative.add(activity.resources.getString(R.string.facebook_native))

            // Called from onActivityCreated before loadJsonAdsControl, so AdsManager holds the IDs
            // before any control JSON is applied.
            AdsManager.getInstance1().init(activity, adMobID, facebookID, true)
        }
    }
}
