/*
 * When an AdMob native load fails, passes the held layout to the house-ads callback after the base
 * handling runs; other events keep the AdListener defaults.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAds180AdmobErrorListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout
) :
    AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
//        Show house ads
        callLoadNativeWithHouseAds(layoutAds)
    }
}
