/*
 * Facebook native listener built by the 180 AdMob failure path. On an error it passes the held
 * layout to the house-ads callback. It ignores media, load, click and impression events.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class NativeAds180FacebookListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout
) : NativeAdListener {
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
