/*
 * Unpacks an ActionHandler's two slots into product details and a product type; slots of other
 * types throw ClassCastException.
 */
package app.billing2;

import app.billing.ActionHandler;

public final class PurchaseArgs {
    public final ProductDetails params;
    public final String productType;

    public PurchaseArgs(ActionHandler rootHandler) {
        this.params = (ProductDetails) rootHandler.primary;
        this.productType = (String) rootHandler.secondary;
    }
}
