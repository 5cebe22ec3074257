// Stand-in for an unidentified library result listener that PurchaseManager implements in a
// merged library role no job reaches.
package connection;

import status.QueryResult;

public interface ResultListener {
    void onResult(QueryResult result);
}
