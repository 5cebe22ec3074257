/*
 * Passes the billing connection callback on to the onboarding activity's price query, using the
 * client, product id and type it was built with.
 */
package app.config;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

import app.billing2.BillingClient;
import app.billing2.BillingResult;
import app.billing2.BillingStateListener;

/**
 * Once the onboarding's billing client is connected, asks the activity for the product's price.
 */
public final class PriceQueryCallback implements BillingStateListener {
    public final OnBoardingMainActivity activity;
    public final BillingClient client;
    public final String productId;
    public final String type;

    public PriceQueryCallback(OnBoardingMainActivity activity, BillingClient client, String productId, String type) {
        this.activity = activity;
        this.client = client;
        this.productId = productId;
        this.type = type;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Runs whatever the response code is, so the activity's query also follows a failed setup.
        activity.queryPrice(client, productId, type);
    }

    /**
     * A dropped connection is ignored.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
