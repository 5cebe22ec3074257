/*
 * Keeps the billing period, formatted price and micro-unit amount read from a pricing JSON object.
 */
package app.billing2;

import org.json.JSONObject;

/**
 * Price fields read from a pricing JSON object.
 */
public final class PriceInfo {

    public final String formattedPrice;
    public final String billingPeriod;
    public final long priceAmountMicros;

    public PriceInfo(JSONObject jsonObject) {
        this.billingPeriod = jsonObject.optString("billingPeriod");
        // Currency code, recurrence mode and cycle count are read but discarded; absent keys give
        // empty strings or zero.
        jsonObject.optString("priceCurrencyCode");
        this.formattedPrice = jsonObject.optString("formattedPrice");
        this.priceAmountMicros = jsonObject.optLong("priceAmountMicros");
        jsonObject.optInt("recurrenceMode");
        jsonObject.optInt("billingCycleCount");
    }

}
