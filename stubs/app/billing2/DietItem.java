// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the library is not served here).
package app.billing2;

public interface DietItem {
    void respond(BillingResult billingResult);
}
