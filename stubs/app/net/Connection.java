// Stand-in for AndroidAsync's socket connection (not served).
package app.net;

public interface Connection {
    void setListener(Object listener);

    void close();
}
