/*
 * Reacts to a failed Google ad load for a small layout by trying a fallback. When the manager's
 * control has the native Facebook flag set, it requests a small Facebook native ad; otherwise it
 * hands the layout directly to the house-ad callback.
 */
package g3.moduleadsmanager

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import g3.module.libfacebookads.MyFacebookAds
import java.util.ArrayList

class SmallAdListener(
    private val adsManager: AdsManager,
    private val activity: Activity,
    private val listIdNativeFacebook: ArrayList<String>,
    private val layoutAds: LinearLayout,
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // adsControl is read only when the failure arrives, so it must be non-null by then or the
        // !! throws.
        adsManager.adsControl!!.let { control ->
            if (control.isNativeFacebook) {
                // The fail listener receives the same callback and layout, so a Facebook error
                // ends in house ads on this layout.
                MyFacebookAds.loadNativeAdSmall(activity, listIdNativeFacebook, layoutAds,SmallFacebookFailListener(callLoadNativeWithHouseAds, layoutAds))
            } else {
                callLoadNativeWithHouseAds.invoke(layoutAds)
            }
        }
    }
}
