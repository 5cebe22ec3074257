// Stand-in for an initializer lambda type of lifecycle for the unused app/model copies.
package androidx.lifecycle;

public interface n0_2 extends p9.l_2 {
}
