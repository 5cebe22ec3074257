package app.config;

import android.content.Context;
import android.util.Log;

import app.billing2.BillingClient;
import app.billing2.BillingResult;
import app.billing2.BillingStateListener;
import app.billing2.PurchaseManager;

/**
 * Once the billing client of a price look-up is connected, asks for the product's price (for the
 * callback) and refreshes what the user owns of that plan.
 */
public final class ConnectedAction implements BillingStateListener {
    public final PurchaseManager purchaseManager;
    public final String productType;
    public final ResultCallback callback;
    public final String productId;
    public final Context context;

    /**
     * context is used only for the owned-plan refresh.
     */
    public ConnectedAction(PurchaseManager purchaseManager, String productType, ResultCallback callback, String productId, Context context) {
        this.purchaseManager = purchaseManager;
        this.productType = productType;
        this.callback = callback;
        this.productId = productId;
        this.context = context;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any response code other than 0 runs neither query.
        if (billingResult.responseCode == 0) {
            purchaseManager.queryProductDetails(productId, callback, productType);
            purchaseManager.querySkuDetails(context, productType, (BillingClient) purchaseManager.billingClient);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logged; neither query is retried.
        Log.d("billingclient", "disconnected");
    }
}
