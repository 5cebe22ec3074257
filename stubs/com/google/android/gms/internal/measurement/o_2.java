// Stand-in for a command node of the measurement interpreter (see n_2): operation name b and its
// arguments s.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public final class o_2 implements n_2 {
    public final String b;
    public final ArrayList s;

    public o_2(String name, List arguments) {
        this.b = name;
        this.s = new ArrayList(arguments);
    }

    @Override
    public Double a() {
        throw new IllegalStateException("Statement is not a number");
    }

    @Override
    public String e() {
        throw new IllegalStateException("Statement is not a string");
    }

    @Override
    public Iterator h() {
        return Collections.emptyIterator();
    }

    @Override
    public n_2 k(String method, BillingHolder scope, List arguments) {
        throw new IllegalStateException("Statement does not have functions");
    }

    @Override
    public Boolean l() {
        throw new IllegalStateException("Statement is not a boolean");
    }
}
