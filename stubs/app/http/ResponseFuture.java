// Stand-in for AndroidAsync's response future (not served).
package app.http;

public interface ResponseFuture {
    void fail(Exception exception);
}
