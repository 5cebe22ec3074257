// Stand-in for AndroidAsync's CompletedCallback (not served; loopj is another library).
package callback;

public interface CompletedCallback {
    void onCompleted(Exception exception);
}
