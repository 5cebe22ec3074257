// Stand-in for Glide's bitmap size-and-config key (package-private in Glide).
package j3;

import android.graphics.Bitmap;

import java.util.Objects;

public class b_2 {
    public int b;
    public int c;
    public Bitmap.Config d;

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).b == b && ((b_2) other).c == c && ((b_2) other).d == d;
    }

    @Override
    public int hashCode() {
        return Objects.hash(b, c, d);
    }
}
