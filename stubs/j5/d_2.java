// Stand-in for Play services' OnCompleteListener (not served).
package j5;

public interface d_2 {
    void w(i_2 task);
}
