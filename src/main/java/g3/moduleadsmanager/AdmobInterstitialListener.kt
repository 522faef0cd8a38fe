/*
 * Relays AdMob interstitial callbacks into the shared AdsManager. An impression or opening sets
 * its full-screen flag. A close starts its timer and clears the flag. A load success or failure
 * appends a note to the manager's interstitial log string.
 */
package g3.moduleadsmanager

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdmobInterstitialListener(private val adsManager: AdsManager) : AdListener() {

    override fun onAdClosed() {
        // Code to be executed when the interstitial ad is closed.
        super.onAdClosed()
        // The timer is started before the flag is reset, and only from the close callback.
        adsManager.startTimer()
        adsManager.isAdsFullScreenShowing = false
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsManager.isAdsFullScreenShowing = true
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsManager.isAdsFullScreenShowing = true
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adsManager.logInitInterstitial += "Interstitial onAdLoaded Admob"
        // Logs the whole accumulated string under the manager's tag, including notes from earlier
        // callbacks, not just this one.
        Log.d(adsManager.getTag(), adsManager.logInitInterstitial)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        adsManager.logInitInterstitial += "Interstitial onAdFailedToLoad Admob"
        Log.d(adsManager.getTag(), adsManager.logInitInterstitial)
    }

}
