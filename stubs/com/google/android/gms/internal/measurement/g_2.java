// Stand-in for the measurement interpreter's number value (see n_2).
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public final class g_2 implements n_2 {
    private final Double value;

    public g_2(Double value) {
        this.value = value == null ? Double.NaN : value;
    }

    @Override
    public Double a() {
        return value;
    }

    @Override
    public String e() {
        return value == Math.rint(value) && !value.isInfinite() ? String.valueOf(value.longValue()) : String.valueOf(value);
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
        return !value.isNaN() && value != 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && value.equals(((g_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
