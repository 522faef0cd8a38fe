/*
 * When an AdMob native load fails, runs the base AdListener handling, then forwards the stored
 * layout to the house-ads callback; every other event keeps its default.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAds180LoadFailedListener(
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
