/*
 * Google ad listener that runs the base failure handling and then sends its stored layout to the
 * house-ad callback. Successful loads and all other events keep the base behavior.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class LagerStoryFallbackAdListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callLoadNativeWithHouseAds.invoke(layoutAds)
    }
}
