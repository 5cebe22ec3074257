/*
 * Waits for the billing connection of a purchase, then launches that product's flow with the
 * product type kept at construction.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import app.billing2.BillingResult;
import app.billing2.BillingStateListener;
import app.billing2.PurchaseManager;

/**
 * Once the billing client of a purchase is connected, starts the purchase flow of the product.
 */
public final class ConnectCallback implements BillingStateListener {
    public final PurchaseManager purchaseManager;
    public final Context context;
    public final String productType;
    public final String productId;

    public ConnectCallback(PurchaseManager purchaseManager, Context context, String productType, String productId) {
        this.purchaseManager = purchaseManager;
        this.context = context;
        this.productType = productType;
        this.productId = productId;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only response code 0 starts the flow; any other result leaves the purchase unstarted.
        if (billingResult.responseCode == 0) {
            purchaseManager.launchPurchaseFlow(productId, productType);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A dropped connection is only logged; nothing here tries to reconnect.
        Log.d("billingclient", "disconnected");
    }
}
