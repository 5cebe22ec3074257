/*
 * Holds a URL, a Callback and a string tag in final fields, set once by the constructor.
 */
package app.request;

import callback.Callback;

import java.net.URL;

public final class RequestInfo {
    public final URL url;
    public final Callback state;
    public final String tag;

    public RequestInfo(URL url, Callback state, String tag) {
        this.url = url;
        this.state = state;
        this.tag = tag;
    }
}
