package g3.moduleadsmanager

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

/**
 * Keeps AdsManager's full-screen flag in step with the Facebook interstitial, so other code can
 * tell an ad covers the screen.
 */
class FacebookInterstitialListener(private val adsManager: AdsManager) : InterstitialAdListener {

    override fun onInterstitialDisplayed(ad: Ad) {
        // Interstitial ad displayed callback
        adsManager.isAdsFullScreenShowing = true
    }

    override fun onInterstitialDismissed(ad: Ad) {
        // Interstitial dismissed callback
        adsManager.isAdsFullScreenShowing = false
    }

    /**
     * Load result is appended to logInitInterstitial, so the logged string accumulates every event
     * since it was last reset.
     */
    override fun onError(ad: Ad, adError: AdError) {
        // Ad error callback
        adsManager.logInitInterstitial += " interstitial Facebook onError"
        Log.d(adsManager.getTag(), adsManager.logInitInterstitial)
    }

    override fun onAdLoaded(ad: Ad) {
        // Interstitial ad is loaded and ready to be displayed
        adsManager.logInitInterstitial += " interstitial Facebook onAdLoaded"
        Log.d(adsManager.getTag(), adsManager.logInitInterstitial)
    }

    /**
     * Clicks and impressions leave the full-screen flag unchanged.
     */
    override fun onAdClicked(ad: Ad) {
        // Ad clicked callback
    }

    override fun onLoggingImpression(ad: Ad) {
        // Ad impression logged callback
    }
}
