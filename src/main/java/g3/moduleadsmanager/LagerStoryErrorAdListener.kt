/*
 * On a Google ad load failure, this listener runs the base handling and then hands its stored
 * layout to the house-ad callback. Every other event keeps the base listener's behavior.
 */
package g3.moduleadsmanager

import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class LagerStoryErrorAdListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callLoadNativeWithHouseAds.invoke(layoutAds)
    }
}
