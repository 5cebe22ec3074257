// Stand-in for the measurement interpreter's string value (see n_2).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public final class q_2 implements n_2 {
    private final String value;

    public q_2(String value) {
        this.value = value;
    }

    @Override
    public Double a() {
        try {
            return value.trim().isEmpty() ? 0d : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String e() {
        return value;
    }

    @Override
    public Iterator h() {
        List<n_2> indexes = new ArrayList<>();
        for (int index = 0; index < value.length(); index++) {
            indexes.add(new q_2(String.valueOf(index)));
        }
        return indexes.iterator();
    }

    @Override
    public n_2 k(String method, BillingHolder scope, List arguments) {
        // This stub throws for every method call, while the string value of Play services'
        // interpreter offers JavaScript string methods such as charAt, indexOf and split.
        throw new IllegalArgumentException(String.format("%s is not a function", method));
    }

    @Override
    public Boolean l() {
        return !value.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && value.equals(((q_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
