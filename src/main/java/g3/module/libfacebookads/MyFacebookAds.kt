/*
 * One instance, from getInstance1, holds the interstitial and its state, while native ads live in
 * the companion, one per target layout. loadInterstitial copies the id list and walks it through
 * loadInterstitialAt, each step wrapping the caller's listener. showInterstitial redirects the
 * loaded ad's events to its own listener until dismissal, which clears the state so the next load
 * starts fresh. resetInstance destroys everything held and drops the instance, so the next
 * getInstance1 builds a new one.
 */
package g3.module.libfacebookads

import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener

/**
 * Facebook Audience Network loader used by AdsManager: native ads for each slot size and one
 * interstitial. Each load tries the placement ids in order and moves to the next id on error;
 * the caller's listener hears onError only when the last id fails.
 */
class MyFacebookAds private constructor() {
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set by showInterstitial; while set, display, click, impression and dismiss events go here
     * instead of to the load listener.
     */
    private var showListener: InterstitialAdListener? = null

    /** True from a loaded interstitial until it is dismissed. */
    var isLoadedInterstitial = false
        private set

    /**
     * Only logs; no SDK setup happens here.
     */
    fun init(activity: Activity, isRelease: Boolean) {
        Log.d(TAG, "init ${activity.localClassName} isRelease = $isRelease")
    }

    fun loadInterstitial(activity: Activity, listIdInterstitial: ArrayList<String>, listener: InterstitialAdListener) {
        // An interstitial already waiting is reported to the new listener at once instead of
        // loading again; that listener does not replace the one wired at load.
        if (isLoadedInterstitial) {
            interstitialAd?.let { listener.onAdLoaded(it) }
            return
        }
        // The ids are copied, so later changes to the caller's list do not affect the fallback.
        loadInterstitialAt(activity, ArrayList(listIdInterstitial), 0, listener)
    }

    private fun loadInterstitialAt(activity: Activity, ids: List<String>, index: Int, listener: InterstitialAdListener) {
        val ad = InterstitialAd(activity, ids.getOrElse(index) { "" })
        ad.setAdListener(object : InterstitialAdListener {
            override fun onError(ad: Ad, adError: AdError) {
                Log.e(TAG, "interstitial ${ad.placementId} onError ${adError.errorMessage}")
                ad.destroy()
                // With ids A, B, C: A fails and B is tried, B fails and C is tried, and only when
                // C fails does the caller hear onError; each failed ad is destroyed first.
                if (index + 1 < ids.size) loadInterstitialAt(activity, ids, index + 1, listener)
                else listener.onError(ad, adError)
            }

            override fun onAdLoaded(ad: Ad) {
                // Kept so showInterstitial has an ad to show.
                interstitialAd = ad as InterstitialAd
                isLoadedInterstitial = true
                listener.onAdLoaded(ad)
            }

            override fun onInterstitialDisplayed(ad: Ad) {
                (showListener ?: listener).onInterstitialDisplayed(ad)
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // The listener is taken before the state is cleared; clearing before the callback
                // means a load started from the dismiss callback finds nothing loaded and fetches
                // a new ad.
                val l = showListener ?: listener
                interstitialAd = null
                isLoadedInterstitial = false
                showListener = null
                ad.destroy()
                l.onInterstitialDismissed(ad)
            }

            override fun onAdClicked(ad: Ad) {
                (showListener ?: listener).onAdClicked(ad)
            }

            override fun onLoggingImpression(ad: Ad) {
                (showListener ?: listener).onLoggingImpression(ad)
            }
        })
        ad.loadAd()
    }

    /** Shows the loaded interstitial; its display and dismiss events go to [listener]. */
    fun showInterstitial(listener: InterstitialAdListener) {
        val ad = interstitialAd
        // With no interstitial loaded nothing happens and no callback runs.
        if (!isLoadedInterstitial || ad == null) return
        showListener = listener
        // When show() refuses, the listener hears onError with the NO_FILL code and the ad stays
        // loaded for a later try.
        if (!ad.show()) {
            showListener = null
            listener.onError(ad, AdError(AdError.NO_FILL.errorCode, "Interstitial not shown"))
        }
    }

    companion object {
        private const val TAG = "MyFacebookAds"
        private var instance: MyFacebookAds? = null
        private var nativeAdsManager: Any? = null
        /**
         * Held in the companion, not the instance; resetInstance destroys and clears them all.
         */
        private val loadedNativeAds = HashMap<LinearLayout, NativeAd>()

        /**
         * Created on first call and kept until resetInstance.
         */
        @JvmStatic
        fun getInstance1(): MyFacebookAds = instance ?: MyFacebookAds().also { instance = it }

        @JvmStatic
        fun resetInstance() {
            // The waiting interstitial and every held native ad are destroyed before their
            // references go, so a new instance starts with nothing loaded.
            instance?.interstitialAd?.destroy()
            instance = null
            loadedNativeAds.values.forEach { it.destroy() }
            loadedNativeAds.clear()
        }

        @JvmStatic
        fun setNativeAdsManager(manager: Any?) {
            nativeAdsManager = manager
        }

        /**
         * All five sizes load the same way from the first id; the layout only keys the held ad.
         */
        @JvmStatic
        fun loadNativeAdSmall(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNative(activity, ArrayList(listIdNative), 0, layoutAds, listener)

        @JvmStatic
        fun loadNativeAd50(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNative(activity, ArrayList(listIdNative), 0, layoutAds, listener)

        @JvmStatic
        fun loadNativeAd180(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNative(activity, ArrayList(listIdNative), 0, layoutAds, listener)

        @JvmStatic
        fun loadNativeAdLager(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNative(activity, ArrayList(listIdNative), 0, layoutAds, listener)

        @JvmStatic
        fun loadNativeAdFull(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNative(activity, ArrayList(listIdNative), 0, layoutAds, listener)

        /**
         * Loads the id at [index]; on error the next id is tried. A loaded ad replaces (and
         * destroys) the one held for the same layout.
         */
        private fun loadNative(activity: Activity, ids: List<String>, index: Int, layoutAds: LinearLayout, listener: NativeAdListener) {
            val nativeAd = NativeAd(activity, ids.getOrElse(index) { "" })
            nativeAd.setAdListener(object : NativeAdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    Log.e(TAG, "native ${ad.placementId} onError ${adError.errorMessage}")
                    ad.destroy()
                    if (index + 1 < ids.size) loadNative(activity, ids, index + 1, layoutAds, listener)
                    else listener.onError(ad, adError)
                }

                override fun onAdLoaded(ad: Ad) {
                    // put returns the ad held before for this layout, which is destroyed, so
                    // loading twice into one layout keeps only the newest.
                    loadedNativeAds.put(layoutAds, ad as NativeAd)?.destroy()
                    listener.onAdLoaded(ad)
                }

                // Click, impression and media events go straight through to the caller.
                override fun onAdClicked(ad: Ad) = listener.onAdClicked(ad)

                override fun onLoggingImpression(ad: Ad) = listener.onLoggingImpression(ad)

                override fun onMediaDownloaded(ad: Ad) = listener.onMediaDownloaded(ad)
            })
            nativeAd.loadAd()
        }
    }
}
