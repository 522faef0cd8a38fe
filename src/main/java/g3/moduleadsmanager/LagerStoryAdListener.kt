/*
 * Reacts to a failed Google ad load for a large story layout by trying a fallback. When the
 * manager's control has the native Facebook flag set, it requests a large Facebook native ad;
 * otherwise it hands the layout straight to the house-ad callback.
 */
package g3.moduleadsmanager

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import g3.module.libfacebookads.MyFacebookAds
import java.util.ArrayList

class LagerStoryAdListener(
    private val adsManager: AdsManager,
    private val activity: Activity,
    private val listIdNativeFacebook: ArrayList<String>,
    private val layoutAds: LinearLayout,
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // adsControl is read only when the failure arrives, so it must be non-null by then or the
        // !! throws.
        adsManager.adsControl!!.let { control ->
            if (control.isNativeFacebook) {
                // The fail listener receives the same callback and layout, so a Facebook error
                // ends in house ads on this layout.
                MyFacebookAds.loadNativeAdLager(activity, listIdNativeFacebook, layoutAds,LagerStoryFacebookFailListener(callLoadNativeWithHouseAds, layoutAds))
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        }
    }
}
