// Stand-in for Play services' Continuation (not served).
package j5;

public interface a_2 {
    Object g(i_2 task) throws Exception;
}
