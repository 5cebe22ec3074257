// Stand-in for the measurement interpreter's callable value (see n_2): b calls it.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public abstract class h_2 implements n_2 {
    public abstract n_2 b(BillingHolder scope, List arguments);

    @Override
    public Double a() {
        return Double.NaN;
    }

    @Override
    public String e() {
        return "function";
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
