/*
 * Runs the VIP purchase flow for one activity, using a VIP dialog and an InApp billing helper.
 * creative builds the dialog and attaches its button listener, then creates and initializes InApp;
 * once init reports ready, product details are queried and a formatted price and period are
 * written into the dialog. showVip, buyVipInApp and restoreVip rely on that setup: the dialog is
 * force-unwrapped, and InApp calls are skipped while it is null. VIP state reaches the caller
 * through the isVip lambda, and restore results appear as toasts on the UI thread.
 */
package g3.magic.magic.vip

import android.app.Activity
import android.util.Log
import android.widget.Toast
import g3.magic.GlobalApplication
import g3.magic.R
import g3.module.home.dialog.HDPhotoVipDialog
import g3.module.home.dialog.IntroVipDialogListener
import mylibsutil.util.ExtraUtils
import mylibsutil.util.UtilLib

/**
 * isVip receives the VIP state: false when the dialog is closed, and the InApp.isVip() result when
 * checkShowAdsPayPremium runs.
 */
class VipUtils(private val activity: Activity, private val isVip: (Boolean) -> Unit) {

    var hdPhotoVipDialog: HDPhotoVipDialog? = null
    private var inApp: InApp? = null

    /**
     * The dialog must exist before setCallbackVip force-unwraps it; calling this again replaces
     * both the dialog and the InApp instance.
     */
    fun creative(
        removeVideoSuccess: (() -> Unit)?
    ) {
        hdPhotoVipDialog = HDPhotoVipDialog(activity)
        setCallbackVip(activity)
    }

    fun setKey(key:String,removeVideoSuccess: () -> Unit) {
        creative(removeVideoSuccess)
    }

    /**
     * Does nothing until creative has created inApp. The first two callbacks only log, while the
     * third and fourth both re-read InApp.isVip(), so the toast shown depends on the stored VIP
     * state rather than on which callback fired.
     */
    fun restoreVip() {
        Log.d("restoreVip", "inApp =$inApp")
        inApp?.connect(
            {
                activity.runOnUiThread {
                    Log.d("restoreVip", "Connect success" )
                }
            },
            {
                activity.runOnUiThread {
                    Log.d("restoreVip", "Connect failed" )
                }
            },

            {
                // Toasts and views are touched only from the UI thread, so each callback posts its
                // work there.
                activity.runOnUiThread {
                    Log.d("restoreVip", "VIP" )
                    if(InApp.isVip()) {
                        UtilLib.getInstance().showToast(activity, activity.resources.getString(R.string.txt_vip_restore_success))
                    }else {
                        Toast.makeText(activity, activity.resources.getString(R.string.txt_vip_restore_un_success), Toast.LENGTH_SHORT).show()
                    }
                }
            },
            {
                activity.runOnUiThread {
                    Log.d("restoreVip", "NOT VIP" )

                    if(InApp.isVip()) {
                        UtilLib.getInstance().showToast(activity, activity.resources.getString(R.string.txt_vip_restore_success))
                    }else {
                        Toast.makeText(activity, activity.resources.getString(R.string.txt_vip_restore_un_success), Toast.LENGTH_SHORT).show()
                    }
                }

            }
        )
    }


    /**
     * Close reports non-VIP, buy starts billing, policy opens the browser, and the sale and price
     * hooks do nothing; initPremium runs last, so inApp exists only after the listener is
     * attached.
     */
    private fun setCallbackVip(activity: Activity) {
        hdPhotoVipDialog!!.setCallback(object : IntroVipDialogListener {

            override fun onCloseClick() {
                isVip(false)
            }

            override fun onBuyClick() {
                inApp?.launchBilling()
            }

            override fun onPolicy() {
                ExtraUtils.openBrowser(activity, "https://policy.example/")
            }

            override fun onSaleChange() {
            }

            override fun onBeforePrice() {
            }

            override fun onAfterPrice() {
            }

        })
        initPremium(activity)

    }
    fun buyVipInApp(){
        inApp?.launchBilling()
    }
    /**
     * Every read takes the first offer's first pricing phase. For example, billingPeriod "P1Y"
     * gives the year1 label, which is formatted with formattedPrice into the dialog's price line.
     * A product with no offer or no phase makes the !! or the index throw.
     */
    private fun initPremium(activity: Activity) {
        inApp = InApp()
        inApp?.init(
            activity,
            {
                inApp?.querySkuDetailsAsync {
                    activity.runOnUiThread {
                        val freeTrialPeriod = it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].billingPeriod
                        convertTextFreeTrialPeriod(freeTrialPeriod)
                        val subscriptionPeriod = it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].billingPeriod
                        val subscriptionPeriodText = convertTextSubscriptionPeriod(subscriptionPeriod)

                        val priceText = it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        activity.runOnUiThread {
                            hdPhotoVipDialog!!.setPrice(
                                String.format(activity.getString(R.string.only_2_00_after_trial_for_year),priceText, subscriptionPeriodText)
                            )
                        }
                    }

                }
            }, {

            }, {

            }
        )
    }

    /**
     * Only "P3D" and "P7D" map to labels; any other code gives an empty string.
     */
    private fun convertTextFreeTrialPeriod(freeTrialPeriod: String): String {
        return if (freeTrialPeriod == "P3D") {
            //3 day
            activity.getString(R.string.day3)
        } else if (freeTrialPeriod == "P7D") {
            //7 day
            activity.getString(R.string.day7)
        } else {
            ""
        }
    }

    /**
     * For example, "P6M" returns the month6 string, while an unlisted code such as "P2W" returns
     * "", which leaves the period slot in the price line empty.
     */
    private fun convertTextSubscriptionPeriod(subscriptionPeriod: String): String {
        return when (subscriptionPeriod) {
            "P1W" -> {
                //1 week
                activity.getString(R.string.week1)
            }

            "P1M" -> {
                //1 month
                activity.getString(R.string.month1)
            }

            "P6M" -> {
                //6 month
                activity.getString(R.string.month6)
            }

            "P3M" -> {
                //3 month
                activity.getString(R.string.month3)
            }

            "P1Y" -> {
                //1 year
                activity.getString(R.string.year1)
            }

            else -> {
                ""
            }
        }
    }
    /**
     * Requires creative to have run first; the loading dialog uses GlobalApplication.timeCloseVip
     * and is skipped while the activity is finishing.
     */
    fun showVip(){
        if (!activity.isFinishing) {
            hdPhotoVipDialog!!.loadingDialog(GlobalApplication.timeCloseVip).show()
        }
    }

    /**
     * Passes the stored InApp.isVip() state straight to the callback.
     */
    private fun checkShowAdsPayPremium() {
        if (InApp.isVip()) {
            isVip(true)
        }else {
            isVip(false)
        }
    }

}
