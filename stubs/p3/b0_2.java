// Stand-in for Glide's animated drawable resource (private) of MultiHandler's unreached decoder copy.
package p3;

import android.graphics.drawable.AnimatedImageDrawable;

public final class b0_2 {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public b0_2(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
