/*
 * Rating screen built on RateOpenActivity that fills a native ad slot sized to the display and
 * reacts to the rating callbacks. A rate request shows a confirmation dialog and then passes the
 * package name to UtilLib.showDetailApp. Finishing shows an interstitial and then moves to
 * MenuActivity, closing this screen. Feedback is ignored.
 */
package g3.magic.activity

import android.os.Bundle
import android.util.DisplayMetrics
import android.content.Intent
import android.widget.LinearLayout

import g3.magic.R
import g3.magic.dialog.DialogConfirmSure
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.movepic.module.openapp.activity.RateOpenActivity
import g3.movepic.module.openapp.appinterface.OnOpenRateListener

import lib.mylibutils.OnContinueListener

import mylibsutil.util.UtilLib

class AdsSettingActivity : RateOpenActivity() {
    var dialogConfirmSure: DialogConfirmSure? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogConfirmSure = DialogConfirmSure(this)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Screens taller than 1920 pixels get the larger native layout; for example, 2340 uses
        // nativeLager, while exactly 1920 uses native180.
        if (displayMetrics.heightPixels > 1920) {
            InstanceConnectLibWithAds.loadAdsNative(
                findViewById<LinearLayout>(R.id.llAdsRate),
                InstanceConnectLibWithAds.nativeLager
            )
        } else {
            InstanceConnectLibWithAds.loadAdsNative(findViewById<LinearLayout>(R.id.llAdsRate), InstanceConnectLibWithAds.native180)
        }
        initListener()
    }

    private fun initListener() {
        setOnRateListener(object : OnOpenRateListener {
            override fun onRate() {
                // dialogConfirmSure is assigned in onCreate before this listener is registered, so
                // the double-bang holds.
                dialogConfirmSure!!.show(object : OnContinueListener {
                    override fun onContinueListener() {
                        UtilLib.getInstance().showDetailApp(this@AdsSettingActivity, packageName)
                    }
                })
            }

            override fun onFinish() {
                nextMenuActivity(false)
            }

            override fun onFeedback(message: String) {
            }
        })
    }

    private fun nextMenuActivity(isShowFullDialogMyAds: Boolean) {
        // MenuActivity is started, and this screen finished, only inside the callback passed to
        // showInterstitial.
        InstanceConnectLibWithAds.showInterstitial {
            val menuActivity = Intent(this@AdsSettingActivity, MenuActivity::class.java)
            // The only caller here passes false.
            menuActivity.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowFullDialogMyAds)
            startActivity(menuActivity)
            finish()
        }
    }

    /**
     * The empty override keeps the back key from closing the screen, so the rate listener paths
     * are the way out.
     */
    override fun onBackPressed() {
    }
}
