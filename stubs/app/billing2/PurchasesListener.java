// Stand-in for Play Billing's PurchasesResponseListener (the library is not served here).
package app.billing2;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesResponse(BillingResult billingResult, List purchases);
}
