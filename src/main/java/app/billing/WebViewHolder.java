package app.billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.billing2.BillingClient;
import app.billing2.BillingResult;
import app.billing2.OfferDetails;
import app.billing2.PriceInfo;
import app.billing2.ProductDetails;
import app.billing2.ProductDetailsListener;
import app.billing2.PurchaseManager;
import app.config.ResultCallback;

/**
 * Product details listener of PurchaseManager. Kind 17 launches the purchase flow of the product;
 * kind 18 formats its price for the ResultCallback: "lifetime" the price; "monthly" price c;c
 * period; "6month" price c;c period, then c;c trial period when there is a trial offer;
 * "sixmonthIntro" full price:intro price. The comment page role keeps the page and comment id.
 */
public final class WebViewHolder implements ProductDetailsListener {
    public final int kind;
    public final Object purchaseManager;
    public final Object productType;
    public final Object target;
    public Object webView;
    public Object commentId;

    public WebViewHolder(Object purchaseManager, Object productType, Object target, int kind) {
        this.kind = kind;
        this.purchaseManager = purchaseManager;
        this.productType = productType;
        this.target = target;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, ArrayList list) {
        // A failed query or an empty list leaves the callback uncalled. Only the first product is
        // ever used.
        if (billingResult.responseCode != 0 || list.isEmpty()) {
            return;
        }
        ProductDetails details = (ProductDetails) list.get(0);
        List offers = details.subscriptionOfferDetails;
        PurchaseManager manager = (PurchaseManager) purchaseManager;
        if (kind == 17) {
            // With no subscription offers the token is null.
            String offerToken = offers == null ? null : ((OfferDetails) offers.get(0)).offerToken;
            BillingResult launched = ((BillingClient) manager.billingClient)
                    .launchBillingFlow((Activity) manager.activity, new ActionHandler(details, 17, offerToken).buildParams());
            // The launch result goes straight to the update handler with no purchases, so that
            // handler sees it.
            manager.onPurchasesUpdated(launched, null);
            return;
        }
        String type = ((String) productType).trim();
        String price;
        if (type.equals("lifetime")) {
            price = details.getOneTimeOffer().formattedPrice;
        } else if (type.equals("sixmonthIntro")) {
            List phases = ((OfferDetails) offers.get(0)).pricingPhases.phaseList;
            // The last phase gives the full price and the first gives the intro price, so "$9.99"
            // and "$1.99" make "$9.99:$1.99".
            price = ((PriceInfo) phases.get(phases.size() - 1)).formattedPrice + ":" + ((PriceInfo) phases.get(0)).formattedPrice;
        } else {
            // With two or more offers, the second offer is priced and the first supplies the
            // 6month trial period. For example, $4.99 and P1M give "$4.99c;cP1M".
            PriceInfo phase = (PriceInfo) ((OfferDetails) offers.get(offers.size() > 1 ? 1 : 0)).pricingPhases.phaseList.get(0);
            price = phase.formattedPrice + "c;c" + phase.billingPeriod;
            if (type.equals("6month") && offers.size() > 1) {
                price += "c;c" + ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).billingPeriod;
            }
        }
        ((ResultCallback) target).onResult(price);
    }
}
