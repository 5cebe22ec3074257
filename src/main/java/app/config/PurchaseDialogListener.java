/*
 * Dialog button handler that dismisses the dialog and starts a purchase through the holder's
 * PurchaseManager, with kind choosing the product id read from the holder's prefs: 0 uses
 * "six_month_premiumId", 1 "six_month_premiumId_intro", any other kind "monthly_premiumId", each
 * with its own fallback id. The plan label passed to connect is "6month" for kinds 0 and 1 and
 * "monthly" otherwise, and the clicked button index is not consulted.
 */
package app.config;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.billing.BillingHolder;
import app.billing2.PurchaseManager;

public final class PurchaseDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BillingHolder holder;

    public PurchaseDialogListener(BillingHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillingHolder billingHolder = this.holder;
        // The holder's fields are cast at use, so they must hold a PurchaseManager, a Context and
        // SharedPreferences or a ClassCastException results.
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                ((PurchaseManager) billingHolder.purchaseManager).connect((Context) billingHolder.context,
                        ((SharedPreferences) billingHolder.prefs).getString("six_month_premiumId", "6month_premium_ios4"),
                        "6month");
                return;
            case 1:
                dialog.dismiss();
                ((PurchaseManager) billingHolder.purchaseManager).connect((Context) billingHolder.context,
                        ((SharedPreferences) billingHolder.prefs)
                                .getString("six_month_premiumId_intro", "6month_premium_yearly_annual_india"),
                        "6month");
                return;
            default:
                // Only this branch catches exceptions; a failure in kinds 0 or 1 propagates out of
                // onClick.
                try {
                    dialog.dismiss();
                    ((PurchaseManager) billingHolder.purchaseManager).connect((Context) billingHolder.context,
                            ((SharedPreferences) billingHolder.prefs).getString("monthly_premiumId", "monthly_premium_ios4"),
                            "monthly");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
