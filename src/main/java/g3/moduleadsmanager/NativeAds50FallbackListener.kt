/*
 * Facebook native listener that hands its layout to the house-ads callback when a load errors. Its
 * media, load, click and impression callbacks do nothing, so success needs no handling here.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class NativeAds50FallbackListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout
) :
    NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {
    }

    override fun onError(ad: Ad, adError: AdError) {
        callLoadNativeWithHouseAds(layoutAds)
    }

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }
}
