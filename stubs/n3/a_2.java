// Alias of AndroidAsync's CompletedCallback under a minified name.
package n3;

public interface a_2 extends callback.CompletedCallback {
}
