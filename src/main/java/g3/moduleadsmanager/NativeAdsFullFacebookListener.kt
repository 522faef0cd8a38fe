/*
 * Facebook native listener that reports each load and each click through two caller-supplied
 * callbacks. On an error it gives the layout to the house-ads callback instead. It ignores
 * impressions and media downloads, so callers learn only of load, click and error.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class NativeAdsFullFacebookListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout,
    private val callBackIsLoad: () -> Unit,
    private val callBackIsClick: () -> Unit
) :
    NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {
    }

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

}
