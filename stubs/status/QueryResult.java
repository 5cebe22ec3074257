// Stand-in for an unidentified library result type (see dispatch.ResultDispatcher).
package status;

public class QueryResult {
}
