/*
 * Handles a Google large native ad request. Success runs only the base class handling, so no load
 * callback reaches the caller. On failure, when isNativeFacebook is set, it tries
 * MyFacebookAds.loadNativeAdLager with a NativeLagerFacebookFallbackListener; otherwise it calls
 * callLoadNativeWithHouseAds. Both paths use the same layoutAds.
 */
package g3.moduleadsmanager

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import g3.module.libfacebookads.MyFacebookAds

class NativeLagerAdListener(
    private val adsManager: AdsManager,
    private val activity: Activity,
    private val listIdNativeFacebook: ArrayList<String>,
    private val layoutAds: LinearLayout,
    private val callLoadNativeWithHouseAds: (layoutAds: LinearLayout) -> Unit
): AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    /**
     * adsControl must already be set on adsManager, since the !! below throws on null.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // Try Facebook native ads next, otherwise go straight to house ads
        if (adsManager.adsControl!!.isNativeFacebook) {
            MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds, NativeLagerFacebookFallbackListener(callLoadNativeWithHouseAds, layoutAds))
        } else {
            callLoadNativeWithHouseAds(layoutAds)
        }
    }
}
