/*
 * Listens for Facebook large native events for an item slot and acts only on onError, which passes
 * layoutAds to callLoadNativeWithHouseAds. All other events are empty, matching
 * NativeLagerItemFacebookFallbackListener.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class NativeLagerItemFacebookListener(private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit, private val layoutAds: LinearLayout): NativeAdListener {
    override fun onError(ad: Ad, adError: AdError) {
        callLoadNativeWithHouseAds(layoutAds)
    }

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }

    override fun onMediaDownloaded(ad: Ad) {
    }
}
