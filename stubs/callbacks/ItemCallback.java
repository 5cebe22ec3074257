// Stand-in for Play Billing's QueryProductDetailsParams (the library is not served here); built
// as (19, owner) it is the acknowledgement listener, which logs the answer.
package callbacks;

import android.util.Log;

import app.billing2.BillingResult;
import app.billing2.DietItem;
import builders.NavCallback;

public final class ItemCallback implements DietItem {
    public final NavCallback navCallback;

    public ItemCallback(NavCallback navCallback) {
        this.navCallback = navCallback;
    }

    public ItemCallback(int kind, Object owner) {
        this.navCallback = null;
    }

    @Override
    public void respond(BillingResult billingResult) {
        Log.d("billingclient", "acknowledged: " + billingResult.responseCode);
    }
}
