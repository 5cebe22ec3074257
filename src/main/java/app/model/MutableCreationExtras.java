/*
 * Starts with a copy of another extras holder's entries; the int constructor ignores its argument
 * and copies from a_2.b.
 */
package app.model;

import app.model.a_2;
import app.model.b_2;

public final class MutableCreationExtras extends b_2 {
    public MutableCreationExtras(b_2 initialExtras) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.a.putAll(initialExtras.a);
    }

    public MutableCreationExtras(int i) {
        this(a_2.b);
    }
}
