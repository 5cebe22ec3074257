// Stand-in for the measurement event as an interpreter value (Play services, not served).
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;
import app.billing.t_2;

public final class h5_2 implements n_2 {
    public final t_2 context;

    public h5_2(t_2 context) {
        this.context = context;
    }

    @Override
    public Double a() {
        return Double.NaN;
    }

    @Override
    public String e() {
        return "[object Object]";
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
        return Boolean.TRUE;
    }
}
