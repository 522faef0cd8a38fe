/*
 * Listens for a Google full native ad request. A load calls callBackIsLoad, and a failure hands
 * layoutAds to callLoadNativeWithHouseAds, so house ads are the only next step with no Facebook
 * attempt.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeFullFallbackAdListener(private val callBackIsLoad: () -> Unit, private val callLoadNativeWithHouseAds: (layoutAds: LinearLayout) -> Unit, private val layoutAds: LinearLayout): AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        callBackIsLoad()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callLoadNativeWithHouseAds(layoutAds)
    }
}
