/*
 * Facebook native listener that acts only on errors, handing its stored layout to the house-ad
 * callback. Load, click, impression and media-download events do nothing. Its behavior is the same
 * as LagerStoryFacebookFailListener's.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class LagerStoryFacebookListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout
) : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad) {
        // Native ad finished downloading all assets
    }

    override fun onLoggingImpression(ad: Ad) {
        // Native ad impression
    }

    override fun onAdLoaded(ad: Ad) {

    }

    override fun onAdClicked(ad: Ad) {

    }

    override fun onError(ad: Ad, adError: AdError) {
        callLoadNativeWithHouseAds.invoke(layoutAds)
    }
}
