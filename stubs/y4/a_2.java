// Stand-in for Glide's Preconditions.checkNotNull under a minified name.
package y4;

import java.util.Objects;

public final class a_2 {
    public static Object e(Object value) {
        return Objects.requireNonNull(value);
    }
}
