// Stand-in for the measurement interpreter's boolean value (see n_2).
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public final class e_2 implements n_2 {
    private final Boolean value;

    public e_2(Boolean value) {
        this.value = value;
    }

    @Override
    public Double a() {
        return value ? 1d : 0d;
    }

    @Override
    public String e() {
        return value.toString();
    }

    @Override
    public Iterator h() {
        return Collections.emptyIterator();
    }

    @Override
    public n_2 k(String method, BillingHolder scope, List arguments) {
        throw new IllegalArgumentException(String.format("%s is not a function", method));
    }

    @Override
    public Boolean l() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && value.equals(((e_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
