// Stand-in for Play Billing's SubscriptionOfferDetails (the library is not served here): the
// offer's token and its pricing phases, in order.
package app.billing2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class OfferDetails {
    public final String offerToken;
    public final Phases pricingPhases;

    public OfferDetails(JSONObject offer) {
        offerToken = offer.optString("offerToken");
        pricingPhases = new Phases(offer.optJSONArray("pricingPhases"));
    }

    public static final class Phases {
        public final List phaseList = new ArrayList();

        Phases(JSONArray phases) {
            for (int i = 0; phases != null && i < phases.length(); i++) {
                phaseList.add(new PriceInfo(phases.optJSONObject(i)));
            }
        }
    }
}
