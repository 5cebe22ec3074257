// Stand-in for Kotlin's Function1 (minified invoke) for the unused app/model copies.
package p9;

public interface l_2 {
    Object c(Object argument);
}
