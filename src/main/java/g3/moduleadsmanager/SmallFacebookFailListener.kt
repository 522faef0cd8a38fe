/*
 * Facebook native listener used in the last step of the small ad fallback chain. An error of any
 * kind passes the stored layout to the house-ad callback. Load, click, impression and media events
 * do nothing.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class SmallFacebookFailListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout
) : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {
        // Native ad finished downloading all assets
    }

    override fun onLoggingImpression(ad: Ad) {
        // Native ad impression
    }

    /**
     * The error code is not checked, so every failure leads to house ads.
     */
    override fun onError(ad: Ad, adError: AdError) {
        callLoadNativeWithHouseAds.invoke(layoutAds)
    }

    override fun onAdLoaded(ad: Ad) {

    }

    override fun onAdClicked(ad: Ad) {

    }
}
