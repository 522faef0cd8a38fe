/*
 * Overrides only onAdFailedToLoad of a Google AdListener for the item slot and sends layoutAds to
 * callLoadNativeWithHouseAds. A successful load keeps the base class behaviour and calls back
 * nothing.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeLagerItemFallbackAdListener(private val callLoadNativeWithHouseAds: (layoutAds: LinearLayout) -> Unit, private val layoutAds: LinearLayout): AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callLoadNativeWithHouseAds(layoutAds)
    }
}
