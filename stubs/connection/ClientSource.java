// Stand-in for an unidentified library client type that a merged library role of PurchaseManager
// takes; no job builds that role.
package connection;

public interface ClientSource {
}
