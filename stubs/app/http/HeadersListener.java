// Stand-in for AndroidAsync's headers callback (not served).
package app.http;

public interface HeadersListener {
    void onHeaders(Object headers);
}
