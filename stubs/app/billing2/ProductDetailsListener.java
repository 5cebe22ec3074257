// Stand-in for Play Billing's ProductDetailsResponseListener (the library is not served here).
package app.billing2;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetails);
}
