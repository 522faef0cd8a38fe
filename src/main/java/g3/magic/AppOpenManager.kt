/*
 * Keeps one app open ad loaded and shows it when the whole process returns to the foreground.
 * Construction stores itself in the companion Instance and registers for two kinds of events.
 * Activity callbacks track the latest activity to show on, and the process ON_START event drives
 * display. The first ON_START only starts loading through fetchAd. Later ones call
 * showAdIfAvailable when AdsManager reports no full-screen ad showing and its time check passes.
 * fetchAd walks a list of ad unit ids in order and retries with the rest after each load failure.
 * Dismissal or a failed show clears the ad and fetches again.
 */
package g3.magic

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import g3.moduleadsmanager.AdsManager

import java.util.ArrayList
import java.util.Date

import lib.admob.IdAdsModel

/** Loads and shows app open ads for GlobalApplication. */

class AppOpenManager(private val myApplication: GlobalApplication) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private val tag = "AppOpenManager"
    private var appOpenAdCurrent: AppOpenAd? = null
    private var currentActivity: Activity? = null
    /**
     * Becomes true on the first ON_START; until then onStart fetches instead of showing.
     */
    var isFirstFetchAds = false
    /**
     * Wall-clock milliseconds of the last successful load, set in onAdLoaded.
     */
    private var loadTime: Long = 0

    private val timeDefault = 90000;

    /**
     * Overwritten in onAdLoaded with the loaded entry's typeECPM, so it follows the unit that
     * actually filled.
     */
    var typeEcpmOpenAds = IdAdsModel.getValue("ALL_PRICES_ECPM")

    init {
        Log.d(tag, "init")
        Instance = this
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Request an ad. */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /** Utility method to check if ad was loaded more than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // For numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000 ms)
        // passes and one loaded 5 hours ago does not.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if ad exists and can be shown. */
    val isAdAvailable: Boolean get() {
        return appOpenAdCurrent != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d(tag, "onStart");
        // The double-bang throws if AdsManager has no adsControl yet, so ON_START must not arrive
        // before it is set.
        val adsControl = AdsManager.instance.adsControl!!;

        val timeForShowAppOpen: Int = adsControl.timeWaitForShowAppOpen;
        if (!AdsManager.instance.isAdsFullScreenShowing && AdsManager.instance.checkTime(
                timeForShowAppOpen
            )
        ) {
            if (isFirstFetchAds) {
                showAdIfAvailable()
            }
        }

        // This check comes after the show check, so on the first start the flag is still false:
        // nothing is shown and only the initial fetch begins.
        if (!isFirstFetchAds) {
            isFirstFetchAds = true;
            fetchAd(AdsManager.instance.getListIdOpenAdsAdMob(true))

        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(onContinueListener: (() -> Unit)? = null) {
        // Each early return still invokes onContinueListener, so callers waiting on it proceed
        // when no ad will be shown.
        if (AdsManager.instance.isPremium()) {
            onContinueListener?.invoke()
            return
        }

        val adsControl = AdsManager.instance.adsControl!!;
        if (!adsControl.isAds) {
            onContinueListener?.invoke()
            return
        }

        if (!adsControl.isOpenAppAdmob) {
            onContinueListener?.invoke()
            return
        }

        // If the app open ad is already showing, do not show the ad again.
        if (AdsManager.instance.isAdsFullScreenShowing || !isAdAvailable || currentActivity == null) {
            // Tries to refill before continuing; fetchAd returns at once if an ad is already
            // available.
            fetchAd(AdsManager.instance.getListIdOpenAdsAdMob(true));
            onContinueListener?.invoke()
            return
        }
        Log.d(tag, "Will show ad.")
        val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAdCurrent = null
                fetchAd(AdsManager.instance.getListIdOpenAdsAdMob(true));
                // Clearing the shared flag lets later ON_START checks and other full-screen ads
                // proceed.
                AdsManager.instance.isAdsFullScreenShowing = false
                AdsManager.instance.startTimer()
                onContinueListener?.invoke()
            }

            // The listener is also invoked here, so a caller waiting on it continues if showing
            // fails.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Ad failed to show.
                appOpenAdCurrent = null
                fetchAd(AdsManager.instance.getListIdOpenAdsAdMob(true));
                onContinueListener?.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                AdsManager.instance.isAdsFullScreenShowing = true
            }
        }
        if (appOpenAdCurrent != null) {
            appOpenAdCurrent!!.fullScreenContentCallback = fullScreenContentCallback
        }

        if (appOpenAdCurrent != null) {
            appOpenAdCurrent!!.show(currentActivity!!)
        }
    }

    /**
     * Request an ad
     */
    fun fetchAd(listIdAds: ArrayList<IdAdsModel>) {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable || listIdAds.size == 0) {
            return
        }
        // Takes the first id and removes it from the caller's list itself. The copy made next
        // carries the remaining ids into the failure callback.
        val idAds = listIdAds[0].idAds
        val typeEcpmLocal = listIdAds[0].typeECPM
        listIdAds.removeAt(0);

        val listIdAdsNew: ArrayList<IdAdsModel> = ArrayList();
        listIdAdsNew.addAll(listIdAds);
        val onAppOpenAdLoadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(openAdParam: AppOpenAd) {
                appOpenAdCurrent = openAdParam
                typeEcpmOpenAds = IdAdsModel.getValue(typeEcpmLocal)
                loadTime = Date().time;

                Log.d(tag, "fetchAd onAppOpenAdLoaded idAds = $idAds typeECPM = $typeEcpmLocal")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(tag, "fetchAd onAdFailedToLoad idAds = $idAds typeECPM = $typeEcpmLocal")
                // Recursion ends at the size check once the copy is empty. For example, with three
                // ids that all fail, three loads are attempted and then nothing more.
                fetchAd(listIdAdsNew);
            }
        }
        val request = getAdRequest()
        // The result arrives asynchronously through the callback above, and isAdAvailable stays
        // false until onAdLoaded runs.
        AppOpenAd.load(myApplication, idAds, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, onAppOpenAdLoadCallback)
    }

    /**
     * Created, started and resumed all overwrite currentActivity, so it holds the most recent of
     * these; the other callbacks leave it unchanged.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        // Do nothing.
    }

    override fun onActivityPaused(activity: Activity) {
        // Do nothing.
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // Do nothing.
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Do nothing.
    }

    companion object {
        /**
         * Set from init, so it refers to the most recently constructed instance and stays null
         * until one exists.
         */
        var Instance: AppOpenManager? = null
        /**
         * Renamed for the JVM because the Instance property already generates a getter with the
         * signature getInstance.
         */
        @JvmName("getInstance1") fun getInstance(): AppOpenManager? = Instance
    }
}
