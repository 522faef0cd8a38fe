/*
 * Declares one callback that receives the BillingResult when a billing operation succeeds.
 */
package g3.inapppurchase.helper.callback

import com.android.billingclient.api.BillingResult

interface IBillingHelperCallBack {
    fun onSuccess(billingResult: BillingResult)
}
