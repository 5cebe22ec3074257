// Stand-in for Play services' Task (not served): h tells success, g its result.
package j5;

public interface i_2 {
    boolean h();

    Object g();
}
