/*
 * Handles a failed AdMob native load for the 50 layout by falling back to another source. If the
 * manager's control enables Facebook natives, it calls MyFacebookAds.loadNativeAd50 on the same
 * layout, with a listener that turns a Facebook error into house ads. Otherwise the layout goes
 * straight to the house-ads callback.
 */
package g3.moduleadsmanager

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import g3.module.libfacebookads.MyFacebookAds
import java.util.ArrayList

class NativeAds50AdListener(
    private val adsManager: AdsManager,
    private val activity: Activity,
    private val listIdNativeFacebook: ArrayList<String>,
    private val layoutAds: LinearLayout,
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit
) :
    AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
//            show native ads facebook, otherwise house ads
        if (adsManager.adsControl!!.isNativeFacebook) {
            MyFacebookAds.loadNativeAd50(
                activity,
                listIdNativeFacebook,
                layoutAds,
                NativeAds50FacebookListener(callLoadNativeWithHouseAds, layoutAds)
            )
        } else {
            callLoadNativeWithHouseAds(layoutAds)
        }
    }
}
