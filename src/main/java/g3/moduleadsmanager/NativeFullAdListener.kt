/*
 * Reacts to the result of a full native ad request made through the Google ads SDK. A load calls
 * callBackIsLoad. A failure moves the same layoutAds to the next source:
 * MyFacebookAds.loadNativeAdFull with a NativeFullFacebookListener that reuses the load and click
 * callbacks, or, when Facebook native is off, callLoadNativeWithHouseAds.
 */
package g3.moduleadsmanager

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import g3.module.libfacebookads.MyFacebookAds

class NativeFullAdListener(
    private val callBackIsLoad: () -> Unit,
    private val adsManager: AdsManager,
    private val activity: Activity,
    private val listIdNativeFacebook: ArrayList<String>,
    private val layoutAds: LinearLayout,
    private val callLoadNativeWithHouseAds: (layoutAds: LinearLayout) -> Unit,
    private val callBackIsClick: () -> Unit
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        callBackIsLoad()
    }

    /**
     * adsManager.adsControl must be non-null by the time a load fails, because the !! below throws
     * on null instead of falling back.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // Try Facebook native ads next, otherwise go straight to house ads
        if (adsManager.adsControl!!.isNativeFacebook) {
            MyFacebookAds.loadNativeAdFull(
                activity,
                listIdNativeFacebook,
                layoutAds,
                NativeFullFacebookListener(
                    callLoadNativeWithHouseAds,
                    layoutAds,
                    callBackIsLoad,
                    callBackIsClick
                )
            )
        } else {
            callLoadNativeWithHouseAds(layoutAds)
        }
    }
}
