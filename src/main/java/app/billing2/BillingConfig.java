/*
 * Carries client options: a pending-purchases setting fixed when built, and a supported flag that
 * starts true.
 */
package app.billing2;

public final class BillingConfig {

    public boolean supported = true;
    public final boolean pendingPurchasesEnabled;

    public BillingConfig(final boolean pendingPurchasesEnabled) {
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
    }

}
