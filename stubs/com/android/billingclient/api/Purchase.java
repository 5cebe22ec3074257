// Stand-in for Play Billing's Purchase (the library is not served here), read from its JSON:
// productId, productType ("inapp" or "subs"), purchaseToken, purchaseState, acknowledged, orderId.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public final String a;
    public final String productType;
    public boolean acknowledged;
    private final JSONObject json;

    public Purchase(String originalJson) throws org.json.JSONException {
        a = originalJson;
        json = new JSONObject(originalJson);
        productType = json.getString("productType");
        acknowledged = json.optBoolean("acknowledged");
    }

    public List getProducts() {
        return Collections.singletonList(json.optString("productId"));
    }

    public int getPurchaseState() {
        // Gives the raw purchaseState from the JSON, unlike Play Billing, which maps a raw 4 to
        // PENDING and any other value to PURCHASED.
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", null);
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
