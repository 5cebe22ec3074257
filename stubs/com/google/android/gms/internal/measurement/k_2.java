// Stand-in for the measurement interpreter's object value (see n_2).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.billing.BillingHolder;

public class k_2 implements n_2, j_2 {
    private final Map<String, n_2> properties = new LinkedHashMap<>();

    @Override
    public n_2 i(String name) {
        n_2 value = properties.get(name);
        return value == null ? n_2.d : value;
    }

    @Override
    public void j(String name, n_2 value) {
        properties.put(name, value);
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
        List<n_2> keys = new ArrayList<>();
        for (String key : properties.keySet()) {
            keys.add(new q_2(key));
        }
        return keys.iterator();
    }

    @Override
    public n_2 k(String method, BillingHolder scope, List arguments) {
        n_2 function = i(method);
        if (function instanceof h_2) {
            return ((h_2) function).b(scope, arguments);
        }
        throw new IllegalArgumentException(String.format("%s is not a function", method));
    }

    @Override
    public Boolean l() {
        return Boolean.TRUE;
    }
}
