// Stand-in for the measurement interpreter's undefined and null values (see n_2).
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public final class r_2 implements n_2 {
    private final String name;

    r_2(String name) {
        this.name = name;
    }

    @Override
    public Double a() {
        return name.equals("null") ? 0d : Double.NaN;
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public Iterator h() {
        return Collections.emptyIterator();
    }

    @Override
    public n_2 k(String method, BillingHolder scope, List arguments) {
        throw new IllegalStateException(String.format("Cannot call %s on %s", method, name));
    }

    @Override
    public Boolean l() {
        return Boolean.FALSE;
    }
}
