/*
 * Wraps a Play Billing client for purchases and SKU queries, reporting results through a
 * PurchaseHelperListener. The constructor builds the client and starts a connection, and a
 * successful setup sets the shared mIsServiceConnected flag and calls onServiceConnected. SKU
 * queries and billing flows go through executeServiceRequest, which runs them at once while
 * connected or otherwise starts a new connection and runs them after setup succeeds. Purchase
 * results from a billing flow come back asynchronously through the client's purchases-updated
 * listener, not from launchBillingFLow itself.
 */
package g3.inapppurchase.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import g3.inapppurchase.helper.callback.IBillingHelperCallBack;

import java.util.List;

public class PurchaseHelper {

    private String TAG = "G3PurchaseHelper";

    /**
     * Used for the package name, for starting activities and, cast to Activity, for launching the
     * billing flow, so launchBillingFLow needs this to be an Activity.
     */
    private Context context;
    private BillingClient mBillingClient;
    private PurchaseHelperListener purchaseHelperListener;
    /**
     * Set true only by a successful setup and false on disconnect; executeServiceRequest uses it
     * to choose between running a request and reconnecting first.
     */
    private boolean mIsServiceConnected;
    /**
     * Only written when setup returns OK, so onServiceConnected always receives the OK code.
     */
    private int billingSetupResponseCode;

    public PurchaseHelper(Context context,
                  PurchaseHelperListener helperListener) {
        this.context = context;
        // The purchases listener is set at build time, so every purchase result from any flow
        // started on this client reaches getPurchaseUpdatedListener.
        mBillingClient = BillingClient.newBuilder(context)
                .setListener(getPurchaseUpdatedListener())
                .enablePendingPurchases()
                .build();

        // The connection runnable reads this field when it runs, asynchronously after the
        // connection attempt, so setting it here, before startConnection, is early enough.
        this.purchaseHelperListener = helperListener;
        startConnection(getServiceConnectionRequest());
    }

    /**
     * Each call registers a new state listener; onSuccessRequest runs only on an OK setup, and any
     * other code is just logged, leaving the flag unchanged and dropping the request.
     */
    private void startConnection(Runnable onSuccessRequest){
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Log.d(TAG , "onBillingSetupFinished: " + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can query purchases here.
                    mIsServiceConnected = true;
                    billingSetupResponseCode = responseCode;

                    if(onSuccessRequest != null){
                        onSuccessRequest.run();
                    }
                }
            }
            // Clearing the flag means the next executeServiceRequest calls startConnection again
            // instead of using the client directly.
            @Override
            public void onBillingServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
                mIsServiceConnected = false;
                Log.d(TAG , "onBillingServiceDisconnected: ");
            }
        });
    }

    public boolean isServiceConnected(){
        return mIsServiceConnected;
    }

    /**
     * Does nothing unless the client exists and is ready; once ended the reference is dropped, so
     * this helper's client is not reused.
     */
    public void endConnection(){
        if(mBillingClient != null && mBillingClient.isReady()){
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    private Runnable getServiceConnectionRequest(){
        return () -> {
            if(purchaseHelperListener != null){
                purchaseHelperListener.onServiceConnected(billingSetupResponseCode);
            }
        };
    }

    /**
     * Returns true only when the client reports the subscriptions feature with an OK code; any
     * other code is logged as a warning and gives false.
     */
    private boolean isSubscriptionSupported(){

        BillingResult billingResult = mBillingClient.isFeatureSupported("subs");
        if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK){
            Log.w( TAG , "isSubscriptionSupported() got an error response: " + billingResult.getResponseCode());
        }

        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    private boolean isInAppSupported(){

        BillingResult billingResult = mBillingClient.isFeatureSupported("inapp");
        if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK){
            Log.w( TAG , "isInAppSupported() got an error response: " + billingResult.getResponseCode());
        }

        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Results arrive asynchronously and reach onSkuQueryResponse only when the code is OK and the
     * list is non-null; errors produce no listener call, only a log line.
     */
    public void getSkuDetails(List<String> skuList, String type) {
        executeServiceRequest(() -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType(type)
                    .setSkusList(skuList)
                    .build();

            mBillingClient.querySkuDetailsAsync(params,
                    (billingResult, skuDetailsList) -> {
                        Log.d(TAG , "getSkuDetails: " + billingResult.getResponseCode());
                        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                            if(skuDetailsList != null && purchaseHelperListener != null){
                                purchaseHelperListener.onSkuQueryResponse(skuDetailsList);
                            }
                        }
                    });
        });
    }

    /**
     * A null skuDetails is ignored without any callback; the outcome of the flow is delivered
     * later through onPurchasesUpdated.
     */
    public void launchBillingFLow(SkuDetails skuDetails){
        if(skuDetails != null){

            executeServiceRequest(() -> {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();

                mBillingClient.launchBillingFlow((Activity) context, billingFlowParams);
            });
        }
    }

    /**
     * Opens the Play Store subscriptions page filtered to this app's package name through an
     * ACTION_VIEW intent started from the stored context.
     */
    public void gotoManageSubscription(){
        String packageName = context.getPackageName();

        Log.d(TAG , "gotoManageSubscription: " + packageName);
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public void getPurchasedItems(String type){
    }

    /**
     * Forwards every update unchanged, including error and cancel codes, so the listener must
     * check billingResult before using purchases.
     */
    private PurchasesUpdatedListener getPurchaseUpdatedListener(){
        return (billingResult, purchases) -> {
            if(purchaseHelperListener != null){
                purchaseHelperListener.onPurchasesUpdated(billingResult , purchases);
            }
        };
    }

    /**
     * For example, after onBillingServiceDisconnected the request is not lost but rerun once from
     * the new connection's setup callback, and dropped if that setup fails.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startConnection(runnable);
        }
    }

    /**
     * Calls the client directly rather than through executeServiceRequest, and passes every result
     * to onSuccess whatever its response code, so the callee must check the code.
     */
    public void acknowledgePurchase(Purchase purchase, IBillingHelperCallBack callBack){

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        mBillingClient.acknowledgePurchase(params, billingResult -> {
            if(callBack != null){
                callBack.onSuccess(billingResult);
            }
        });
    }

    public interface PurchaseHelperListener {
        void onServiceConnected(int resultCode);
        void onPurchasesUpdated(BillingResult billingResult , List<Purchase> purchases);
        void onPurchasehistoryResponse(List<Purchase> purchases);
        void onSkuQueryResponse(List<SkuDetails> skuDetailsList);
    }

}
