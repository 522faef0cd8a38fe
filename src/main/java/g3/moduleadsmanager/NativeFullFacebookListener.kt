/*
 * Receives Facebook native ad events for the full layout after the Google request has failed.
 * Errors pass layoutAds to callLoadNativeWithHouseAds, loads and clicks forward to the callbacks
 * handed over by NativeFullAdListener, and impression and media events are ignored.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class NativeFullFacebookListener(private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout,
    private val callBackIsLoad: () -> Unit,
    private val callBackIsClick: () -> Unit
) :
    NativeAdListener {
    override fun onError(ad: Ad, adError: AdError) {
        callLoadNativeWithHouseAds(layoutAds)
    }

    override fun onAdLoaded(ad: Ad) {
        callBackIsLoad()
    }

    override fun onAdClicked(ad: Ad) {
        callBackIsClick()
    }

    override fun onLoggingImpression(ad: Ad) {
    }

    override fun onMediaDownloaded(ad: Ad) {
    }
}
