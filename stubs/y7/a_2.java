// Stand-in for Kotlin's Intrinsics null checks (minified names) used by library copies.
package y7;

import java.util.Objects;

public final class a_2 {
    public static void h(Object value, String name) {
        Objects.requireNonNull(value, name);
    }

    public static void g(Object value, String expression) {
        Objects.requireNonNull(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
