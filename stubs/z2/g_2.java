// Stand-in for a result callback of another app's leftover code in MultiHandler.
package z2;

public interface g_2 {
    void onResult(String result);
}
