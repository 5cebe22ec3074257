// Stand-in for Play Billing's QueryProductDetailsParams.Product (the library is not served here),
// built by the app's product builder (MultiHandler: source is the product id, target its type).
package o2;

import app.billing.MultiHandler;

public final class r_2 {
    public final String productId;
    public final String productType;

    public r_2(MultiHandler builder) {
        this.productId = (String) builder.source;
        this.productType = (String) builder.target;
    }
}
