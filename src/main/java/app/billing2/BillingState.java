/*
 * Plain mutable holder for one purchase's token, product IDs, details, raw data and acknowledged
 * and pending flags, with no logic.
 */
package app.billing2;

import java.util.ArrayList;

import products.ProductData;

public final class BillingState {
    public boolean pending;
    public String purchaseToken;
    public String sku;
    public ProductData skuDetails;
    public com.google.android.gms.internal.play_billing.e_2 purchaseData;
    public ArrayList skus;
    public boolean acknowledged;

   public BillingState(){}


}
