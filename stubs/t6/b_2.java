// Stand-in for Play services' Preconditions.checkNotNull (not served).
package t6;

import java.util.Objects;

public final class b_2 {
    public static Object m(Object value) {
        return Objects.requireNonNull(value);
    }
}
