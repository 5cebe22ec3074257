// Alias of AndroidAsync's CompletedCallback (not served).
package app.async;

public interface CompletedCallback extends callback.CompletedCallback {
}
