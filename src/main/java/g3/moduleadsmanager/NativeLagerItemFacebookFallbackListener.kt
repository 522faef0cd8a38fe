/*
 * Receives Facebook large native events for the item slot after the Google request failed. Only
 * onError acts, handing layoutAds to callLoadNativeWithHouseAds. Loads, clicks, impressions and
 * media downloads are ignored, so none reach the caller.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class NativeLagerItemFacebookFallbackListener(private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit, private val layoutAds: LinearLayout): NativeAdListener {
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
