// Stand-in for Play Billing's BillingClientStateListener (the library is not served here).
package app.billing2;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
