/*
 * Wraps the shared image picker by adding a native ad and hiding ads for VIP users. The VIP check
 * runs when the VipUtils callback fires and again on every resume, so a purchase made elsewhere
 * takes effect on return.
 */
package g3.magic.magic.activity

import android.os.Bundle
import android.widget.LinearLayout

import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.module.pickimage.activity.PickImageActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class DirectPickImageActivity : PickImageActivity() {
    private var vipUtils: VipUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(g3.magic.R.id.mgLayoutAds),
            InstanceConnectLibWithAds.native180
        )
        initVip()
    }

    private fun initVip() {
        // The lambda is the callback VipUtils invokes; it re-runs the VIP check.
        vipUtils = VipUtils(this) { checkShowAdsPayPremium() }
        vipUtils?.creative(null)
    }

    private fun checkShowAdsPayPremium() {
        if (InApp.isVip()) {
            hideAds()
        }
    }

    override fun onResume() {
        super.onResume()
        checkShowAdsPayPremium()
    }
}
