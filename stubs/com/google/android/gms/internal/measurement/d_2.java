// Stand-in for the measurement interpreter's array value (see n_2): m size, n get, s set, q the
// elements.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public final class d_2 implements n_2, Iterable<n_2> {
    private final ArrayList<n_2> elements = new ArrayList<>();

    public d_2() {
    }

    public d_2(List list) {
        for (Object element : list) {
            elements.add((n_2) element);
        }
    }

    public int m() {
        return elements.size();
    }

    public n_2 n(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) != null ? elements.get(index) : n_2.d;
    }

    public void s(int index, n_2 value) {
        while (elements.size() <= index) {
            elements.add(null);
        }
        elements.set(index, value);
    }

    public List q() {
        return new ArrayList<>(elements);
    }

    @Override
    public Iterator<n_2> iterator() {
        return q().iterator();
    }

    @Override
    public Double a() {
        return elements.size() == 1 ? n(0).a() : elements.isEmpty() ? 0d : Double.NaN;
    }

    @Override
    public String e() {
        StringBuilder text = new StringBuilder();
        for (int index = 0; index < elements.size(); index++) {
            text.append(index == 0 ? "" : ",").append(elements.get(index) == null ? "" : elements.get(index).e());
        }
        return text.toString();
    }

    @Override
    public Iterator h() {
        List<n_2> indexes = new ArrayList<>();
        for (int index = 0; index < elements.size(); index++) {
            indexes.add(new q_2(String.valueOf(index)));
        }
        return indexes.iterator();
    }

    @Override
    public n_2 k(String method, BillingHolder scope, List arguments) {
        // Only push can be called on this stub's array; the array value of Play services'
        // interpreter also runs other JavaScript array methods, such as pop, join and slice.
        if (method.equals("push")) {
            for (Object argument : arguments) {
                elements.add(scope.evaluate((n_2) argument));
            }
            return new g_2((double) elements.size());
        }
        throw new IllegalArgumentException(String.format("%s is not a function", method));
    }

    @Override
    public Boolean l() {
        return Boolean.TRUE;
    }
}
