// Stand-in for an unidentified library result handler (see ResultDispatcher).
package dispatch;

import status.QueryResult;

public interface ResultHandler {
    void handle(QueryResult result);
}
