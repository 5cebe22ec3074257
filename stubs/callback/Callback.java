// Stand-in for datatransport's batched log request, the request body of the unused RequestInfo copy.
package callback;

public class Callback {
}
