// Stand-in for Play Billing's ProductDetails (the library is not served here), read from one
// entry of the catalog file: a one-time offer for "inapp" products, subscription offers for "subs".
package app.billing2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    public final PriceInfo oneTimeOffer;
    public final List subscriptionOfferDetails;

    public ProductDetails(JSONObject entry) {
        JSONObject oneTime = entry.optJSONObject("oneTimeOffer");
        oneTimeOffer = oneTime == null ? null : new PriceInfo(oneTime);
        JSONArray offers = entry.optJSONArray("subscriptionOffers");
        if (offers == null) {
            subscriptionOfferDetails = null;
        } else {
            subscriptionOfferDetails = new ArrayList();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOfferDetails.add(new OfferDetails(offers.optJSONObject(i)));
            }
        }
    }

    public PriceInfo getOneTimeOffer() {
        return oneTimeOffer;
    }
}
