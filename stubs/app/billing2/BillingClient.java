// Stand-in for the Play Billing client (the library is not served here). Connecting succeeds at
// once; product details come from the catalog file billing-catalog.json beside these sources;
// purchase queries answer the owned purchases, which are none unless a test adds one with
// addOwnedPurchase; a purchase flow opens and the user cancels it.
package app.billing2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import callbacks.ItemCallback;
import o2.r_2;

public final class BillingClient {
    private static final List<Purchase> OWNED = new ArrayList<>();
    private final PurchaseUpdateListener listener;
    private boolean ready;

    public BillingClient(BillingConfig config, Context context, PurchaseUpdateListener listener) {
        this.listener = listener;
    }

    /** For tests only: the store then reports this purchase as owned. */
    public static void addOwnedPurchase(Purchase purchase) {
        OWNED.add(purchase);
    }

    /** For tests only: forget the owned purchases. */
    public static void clearOwnedPurchases() {
        OWNED.clear();
    }

    /**
     * Succeeds at once and reports it synchronously, unlike Play Billing, which connects in the
     * background and can fail.
     */
    public void startConnection(BillingStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(0, ""));
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(ItemCallback params, ProductDetailsListener detailsListener) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-catalog.json");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONArray catalog = new JSONArray(scanner.next());
            for (Object product : params.navCallback.params) {
                for (int i = 0; i < catalog.length(); i++) {
                    JSONObject entry = catalog.getJSONObject(i);
                    if (entry.getString("productId").equals(((r_2) product).productId)
                            && entry.getString("productType").equals(((r_2) product).productType)) {
                        found.add(new ProductDetails(entry));
                    }
                }
            }
        } catch (Exception e) {
            detailsListener.onProductDetailsResponse(new BillingResult(6, e.toString()), found);
            return;
        }
        detailsListener.onProductDetailsResponse(new BillingResult(0, ""), found);
    }

    public void queryPurchasesAsync(RequestParams params, PurchasesListener purchasesListener) {
        ArrayList<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : OWNED) {
            if (purchase.productType.equals(params.value)) {
                owned.add(purchase);
            }
        }
        purchasesListener.onPurchasesResponse(new BillingResult(0, ""), owned);
    }

    /** The flow opens (OK), then the user cancels it: onPurchasesUpdated gets code 1. */
    public BillingResult launchBillingFlow(Activity activity, PurchaseArgs params) {
        // Every flow here ends as canceled; Play Billing reports what the user actually did.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null));
        return new BillingResult(0, "");
    }

    public void acknowledgePurchase(RequestParams params, DietItem responseListener) {
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(params.value)) {
                purchase.acknowledged = true;
            }
        }
        responseListener.respond(new BillingResult(0, ""));
    }
}
