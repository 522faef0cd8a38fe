/*
 * Catches Facebook large native ad events after a failed Google request. Only onError acts,
 * passing layoutAds to callLoadNativeWithHouseAds. The load, click, impression and media handlers
 * are empty, so the caller is not told when this ad loads.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class NativeLagerFacebookFallbackListener(private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit, private val layoutAds: LinearLayout): NativeAdListener {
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
