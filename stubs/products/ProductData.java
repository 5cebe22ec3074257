// Stand-in for Play Billing's subscription update parameters, a field type of the unused
// BillingState copy.
package products;

public final class ProductData {
}
