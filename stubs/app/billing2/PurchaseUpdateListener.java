// Stand-in for Play Billing's PurchasesUpdatedListener (the library is not served here).
package app.billing2;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
