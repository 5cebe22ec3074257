// Stand-in for Firebase Dynamic Links' short link result (not served).
package o7;

public interface b_2 {
}
