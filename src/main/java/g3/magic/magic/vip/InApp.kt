/*
 * Connects to the Play billing service, checks whether the "subscription" product is owned, and
 * stores the answer as a persistent VIP flag in Hawk that the companion's isVip reads from
 * anywhere. init builds the client with this object as its purchase listener and starts the
 * connection. A successful setup runs isBuy and rewrites the flag. querySkuDetailsAsync must fill
 * productDetailsList before launchBilling can open the purchase screen. Results of that flow
 * arrive in onPurchasesUpdated, which hands each purchase to handlePurchase to acknowledge it and
 * set the flag.
 */
package g3.magic.magic.vip

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.orhanobut.hawk.Hawk
import g3.magic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InApp : PurchasesUpdatedListener {
    val tag = "InApp"
    /**
     * Stays null until init runs. Calls go through ?. so they do nothing before that, except
     * isBuy, which reports not bought.
     */
    var billingClient: BillingClient? = null
    /**
     * Set only by init; used for the toast and to launch the billing flow.
     */
    var activity: Activity? = null
    private var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    /**
     * Cache filled by querySkuDetailsAsync; launchBilling reads only index 0.
     */
    private val productDetailsList = ArrayList<ProductDetails>()

    /**
     * Call this before any other member. notVip is not forwarded, so connect gets null for it
     * here.
     */
    fun init(
        activity: Activity,
        onConnectSuccess: (() -> Unit)? = null,
        onConnectFail: (() -> Unit)? = null,
        onVip: (() -> Unit)? = null,
    ) {
        this.activity = activity
        purchasesUpdatedListener = this
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener!!)
            .enablePendingPurchases()
            .build()

        connect(onConnectSuccess, onConnectFail, onVip)
    }

    /**
     * Each successful connection rewrites the flag, so a subscription that is no longer listed
     * turns VIP back to false. A disconnect only reports through onConnectFail; reconnecting means
     * calling this again.
     */
    fun connect(
        onConnectSuccess: (() -> Unit)?,
        onConnectFail: (() -> Unit)?,
        onVip: (() -> Unit)?,
        notVip: (() -> Unit)? = null,
    ) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onConnectSuccess?.invoke()
                    isBuy("subscription", {
                        setVip(true)
                        onVip?.invoke()
                    }, {
                        setVip(false)
                        notVip?.invoke()
                    })
                } else {
                    onConnectFail?.invoke()
                }
            }

            override fun onBillingServiceDisconnected() {
                onConnectFail?.invoke()
            }
        })

    }

    fun launchBilling() {
        // Empty until querySkuDetailsAsync returns at least one product, so the toast is shown
        // instead of the flow.
        if (productDetailsList.isEmpty()) {
            //error
            Toast.makeText(activity, activity?.getString(R.string.eff_inapp), Toast.LENGTH_SHORT)
                .show()
        } else {
            // Uses the first offer of the first product; the !! throws if that product has no
            // subscription offers.
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailsList[0])
                    .setOfferToken(productDetailsList[0].subscriptionOfferDetails!![0].offerToken)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The outcome is delivered to onPurchasesUpdated, not returned here.
            billingClient?.launchBillingFlow(activity!!, billingFlowParams)
        }
    }

    /**
     * Only OK results act; cancellation and other codes leave the flag unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase -> handlePurchase(purchase) }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user canceling the purchase flow.
            }

            else -> {
                // Handle other errors here.
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending and unspecified states are skipped, so only completed payments set the flag.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                // Runs the suspending acknowledgePurchase on IO and sets the flag only on an OK
                // result. If acknowledgement fails or the client is null, VIP stays as it was
                // until the next connect finds the purchase through isBuy.
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build())
                    }.also { billingResult ->
                        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                            setVip(true)
                        }
                    }
                }
            } else {
                // Already acknowledged, so the flag is set directly.
                setVip(true)
            }
        }
    }

    /**
     * The response code is ignored. Only a non-empty list updates the cache and calls onSuccess
     * with the first product. Otherwise onSuccess never runs, and launchBilling keeps showing the
     * toast.
     */
    fun querySkuDetailsAsync(onSuccess: (ProductDetails) -> Unit) {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SKU_SUBSCRIPTION)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, _productDetailsList ->
            if (_productDetailsList.isNotEmpty()) {
                // Replacing instead of appending keeps index 0 pointing at the latest result
                // across repeated queries.
                productDetailsList.clear()
                productDetailsList.addAll(_productDetailsList)
                Log.d("InApp", "setVip = ${_productDetailsList[0]}")
                onSuccess(_productDetailsList[0])
            }
        }
    }

    /**
     * Invokes exactly one of the two callbacks. If the client is missing or not ready, that is
     * onNotBoughtYet, called synchronously.
     */
    fun isBuy(sku: String, onAlreadyBought: () -> Unit, onNotBoughtYet: () -> Unit) {
        if (billingClient == null || !(billingClient!!.isReady)) {
            Log.d("isBuy", "itemSku b")
            onNotBoughtYet.invoke()
            return
        }
        Log.d("isBuy", "itemSku a")
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult, list ->
            Log.d("isBuy", "itemSku =c")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Matches on product id only, whatever the purchase state. Example: one purchase
                // with products ["subscription"] and sku "subscription" leads to onAlreadyBought.
                for (purchase in list) {
                    val skus = purchase.skus
                    for (itemSkuInFor in skus) {
                        Log.d("isBuy", "itemSku = $itemSkuInFor")
                        if (itemSkuInFor == sku) {
                            onAlreadyBought.invoke()
                            // The labelled return leaves only the lambda, which skips the
                            // onNotBoughtYet call below.
                            return@queryPurchasesAsync
                        }
                    }
                }
            }
            Log.d("isBuy", "itemSku = d")
            // Reached on a non-OK result or when no purchase lists the sku.
            onNotBoughtYet()
        }
    }

    /**
     * Initializes Hawk once and seeds the flag with false if it is absent.
     */
    init {
        if (!Hawk.isBuilt()) Hawk.init(activity).build()
        if (!Hawk.contains(KEY_SAVE_VIP)) Hawk.put(KEY_SAVE_VIP, false)


    }

    companion object {
        //Xoa video
        fun isRemoveVideo(): Boolean {
            // Always returns false.
            return false
        }

        const val SKU_SUBSCRIPTION = "subscription"
        const val KEY_SAVE_VIP = "KEY_SAVE_VIP"
        const val TEST_PURCHASED = "android.test.purchased"
        /**
         * Falls back to false when the key is missing.
         */
        fun isVip() = Hawk.get(KEY_SAVE_VIP, false) as Boolean
        fun setVip(isVip: Boolean) {
            Hawk.put(KEY_SAVE_VIP, isVip)
            Log.d("InApp", "setVip = $isVip")
        }
    }
}
