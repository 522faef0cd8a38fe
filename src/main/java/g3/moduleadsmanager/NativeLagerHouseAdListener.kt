/*
 * Overrides only the failure event of a Google large native request and routes layoutAds to
 * callLoadNativeWithHouseAds. Success keeps the base AdListener behaviour and reports nothing to
 * the caller.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeLagerHouseAdListener(private val callLoadNativeWithHouseAds: (layoutAds: LinearLayout) -> Unit, private val layoutAds: LinearLayout): AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callLoadNativeWithHouseAds(layoutAds)
    }
}
