/*
 * Forwards a Google full native ad result. Success calls callBackIsLoad, and any load failure
 * passes layoutAds to callLoadNativeWithHouseAds, the same behaviour as
 * NativeFullFallbackAdListener.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeFullHouseAdListener(private val callBackIsLoad: () -> Unit, private val callLoadNativeWithHouseAds: (layoutAds: LinearLayout) -> Unit, private val layoutAds: LinearLayout): AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        callBackIsLoad()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callLoadNativeWithHouseAds(layoutAds)
    }
}
