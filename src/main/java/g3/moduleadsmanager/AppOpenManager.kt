/*
 * Loads and shows AdMob app-open ads when the app process returns to the foreground. Construction
 * sets the static instance and registers the object as both process lifecycle observer and
 * activity lifecycle callback. The activity callbacks keep currentActivity, the host that show()
 * needs. The first onStart only starts fetchAd; later ones show the cached ad once AdsManager
 * reports no full-screen ad showing and its wait check passes. fetchAd tries ad ids in order until
 * one loads, and showAdIfAvailable fetches again after a dismissal, a failed show or a call with
 * nothing to show.
 */
package g3.moduleadsmanager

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
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import java.util.Date
import lib.admob.IdAdsModel

class AppOpenManager(private val myApplication: Application,private val isRelease : Boolean) : LifecycleObserver, Application.ActivityLifecycleCallbacks{
    /**
     * The loaded ad waiting to be shown; null means none is ready.
     */
    private var appOpenAdCurrent: AppOpenAd? = null
    /**
     * Epoch millis of the last successful load; it drives the four-hour expiry in isAdAvailable.
     */
    private var loadTime: Long = 0
    private val tag = "AppOpenManager"
    /**
     * The host for show(), updated on create, start and resume and never cleared here.
     */
    private var currentActivity: Activity? = null
    /**
     * Set true on the first successful load and never reset in this class.
     */
    var isFirstLoadOpenAds = false
    private val timeDefault = 90000
    var typeEcpmOpenAds = IdAdsModel.getValue("ALL_PRICES_ECPM")
    /**
     * False until the first onStart, which fetches instead of showing.
     */
    var isFirstFetchAds = false

    init {
        Log.d(tag, "init")
        // The most recently constructed manager replaces any earlier instance.
        instance = this
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver( this )
    }

    /** Create the request for AppOpen Ads */
    private val adRequest: AdRequest
        /**
         * A fresh request is built on every access.
         */
        private get() = AdRequest.Builder().build()

    /** Utility method to check if ad was loaded less than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: loaded three hours ago and numHours 4 gives 10,800,000 < 14,400,000, so the ad
        // is still fresh.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if Adsdata to be shown exists. */
    val isAdAvailable: Boolean
        get() = appOpenAdCurrent != null && wasLoadTimeLessThanNHoursAgo(4)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d(tag, "onStart")
        // adsControl must be set before the first foreground, or the !! throws.
        val timeWaitForShowAppOpen = AdsManager.getInstance().adsControl!!.timeWaitForShowAppOpen
        if (!AdsManager.getInstance().isAdsFullScreenShowing && AdsManager.getInstance().checkTime(timeWaitForShowAppOpen)) {

            /** Show the ad (if available) when the app moves to foreground. */
            if (isFirstFetchAds)showAdIfAvailable(null)
        }
        // Runs once; each later fetch comes from showAdIfAvailable.
        if (!isFirstFetchAds) {
            isFirstFetchAds = true
            fetchAd(AdsManager.getInstance().getListIdOpenAdsAdMob(isRelease))
        }
    }

    /** Shows the ad if one isn't already showing. */
    fun showAdIfAvailable(onContinueListener : (() -> Unit)?) {
        // Premium users, or ads switched off, continue at once with no show and no fetch.
        if (AdsManager.getInstance().isPremium()
            || !AdsManager.getInstance().adsControl!!.isAds
            || !AdsManager.getInstance().adsControl!!.isOpenAppAdmob) {
            onContinueListener?.invoke()
            return
        }

        if (!AdsManager.getInstance().isAdsFullScreenShowing && isAdAvailable && currentActivity != null) {
            Log.d(tag, "Will show ad.")
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAdCurrent = null
                    fetchAd(AdsManager.getInstance().getListIdOpenAdsAdMob(isRelease))
                    // The flag is cleared only after a dismissal, before startTimer and the
                    // continuation.
                    AdsManager.getInstance().isAdsFullScreenShowing = false
                    AdsManager.getInstance().startTimer()

                    onContinueListener?.invoke()
                }

                // A failure to show leaves the full-screen flag untouched, drops the ad, fetches
                // another and invokes onContinueListener.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAdCurrent = null
                    fetchAd(AdsManager.getInstance().getListIdOpenAdsAdMob(isRelease))
                    onContinueListener?.invoke()
                }
                override fun onAdShowedFullScreenContent() {
                    // This flag blocks onStart and other callers from showing a second ad.
                    AdsManager.getInstance().isAdsFullScreenShowing = true
                }
            }
            appOpenAdCurrent?.fullScreenContentCallback = fullScreenContentCallback
            appOpenAdCurrent?.show(currentActivity!!)
        } else {
            // Nothing fresh to show, or another ad is on screen: refetch (this returns at once if
            // a fresh ad exists) and continue without waiting.
            fetchAd(AdsManager.getInstance().getListIdOpenAdsAdMob(isRelease))
            onContinueListener?.invoke()
        }
    }

    /** Request an ad */
    fun fetchAd(listIdAds: ArrayList<IdAdsModel>) {
        // A fresh cached ad is kept rather than replaced.
        if (isAdAvailable) {
            return
        }
        // An empty list ends the chain of retries.
        if (listIdAds.size == 0){
            return
        }
        var idAds: String = listIdAds[0].idAds
        val typeEcpmLocal = listIdAds[0].typeECPM
        // This changes the caller's list. Example: [A, B, C] loads A, and on failure retries with
        // [B, C], then [C], then stops.
        listIdAds.removeAt(0)
        // A non-release build loads a fixed id but keeps each entry's typeECPM, so retries still
        // walk the list.
        if (!isRelease) {
            idAds = "ca-app-pub-3940256099942544/3419835294"
        }
        // The failure callback gets its own copy of the remaining ids.
        val listIdAdsNew = ArrayList<IdAdsModel>()
        listIdAdsNew.addAll(listIdAds)
        val loadCallback: AppOpenAdLoadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(openAdParam: AppOpenAd) {
                appOpenAdCurrent = openAdParam
                typeEcpmOpenAds = IdAdsModel.getValue(typeEcpmLocal)
                loadTime = Date().time
                isFirstLoadOpenAds = true
                Log.d(tag, "fetchAd onAppOpenAdLoaded idAds = $idAds typeECPM = $typeEcpmLocal")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(tag, "fetchAd onAdFailedToLoad idAds = $idAds typeECPM = $typeEcpmLocal")
                // Each failure retries with the next id in the list.
                fetchAd(listIdAdsNew)
            }
        }
        val request = adRequest
        AppOpenAd.load(
            myApplication, idAds, request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
    }

    /**
     * Each of the created, started and resumed callbacks records the activity for showing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        //unused
    }

    override fun onActivityDestroyed(activity: Activity) {
        //unused
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}


    companion object {
        /**
         * Set by the constructor and null until then.
         */
        var instance : AppOpenManager? = null
    }
}
