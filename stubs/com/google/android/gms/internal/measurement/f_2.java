// Stand-in for the measurement interpreter's control value (break, continue or return, with the
// returned value) (see n_2).
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public final class f_2 implements n_2 {
    public final String s;
    public final n_2 value;

    public f_2(String kind, n_2 value) {
        this.s = kind;
        this.value = value;
    }

    @Override
    public Double a() {
        throw new IllegalStateException("Control is not a number");
    }

    @Override
    public String e() {
        throw new IllegalStateException("Control is not a string");
    }

    @Override
    public Iterator h() {
        return Collections.emptyIterator();
    }

    @Override
    public n_2 k(String method, BillingHolder scope, List arguments) {
        throw new IllegalStateException("Control does not have functions");
    }

    @Override
    public Boolean l() {
        throw new IllegalStateException("Control is not a boolean");
    }
}
