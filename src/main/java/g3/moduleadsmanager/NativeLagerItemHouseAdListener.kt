/*
 * Handles only the failure of a Google item-slot native request and routes layoutAds to
 * callLoadNativeWithHouseAds. Success runs the default AdListener handling and reports nothing to
 * the caller.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeLagerItemHouseAdListener(private val callLoadNativeWithHouseAds: (layoutAds: LinearLayout) -> Unit, private val layoutAds: LinearLayout): AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callLoadNativeWithHouseAds(layoutAds)
    }
}
