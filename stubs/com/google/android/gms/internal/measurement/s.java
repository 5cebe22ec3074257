// Stand-in for an operation group of the measurement interpreter (see n_2): b is the group number
// that ActionHandler's interpreter copy switches on, a the operations it handles. The static
// helpers define functions, run for-in/of loops and compare values.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public final class s implements t_2 {
    private static final int[][] GROUPS = {
            {4, 5, 6, 7, 8, 9, 10},
            {23, 48, 42, 38, 37, 40, 39, 43},
            {2, 11, 12, 13, 15, 19, 20, 25, 41, 54, 57, 60, 61},
            {1, 47, 50},
            {26, 27, 28, 29, 30, 31, 32, 65},
            {0, 21, 44, 45, 46, 52, 53, 55, 56, 59},
            {},
            {3, 14, 17, 18, 24, 33, 35, 36, 49, 58, 62, 63, 64}};

    public final ArrayList a = new ArrayList();
    public final int b;

    public s(int group) {
        this.b = group;
        for (int id : GROUPS[group]) {
            a.add(w_2.values()[id]);
        }
    }

    /** Reports an operation this group does not know. */
    public final void a(String name) {
        throw new IllegalArgumentException(String.format("Command not supported: %s", name));
    }

    /** A function from (name, parameter names, body) arguments. */
    public static m_2 b(BillingHolder scope, List arguments) {
        String name = arguments.isEmpty() ? null : scope.evaluate((n_2) arguments.get(0)).e();
        n_2 parameters = scope.evaluate((n_2) arguments.get(1));
        List names = new ArrayList();
        if (parameters instanceof d_2) {
            for (Object parameter : ((d_2) parameters).q()) {
                names.add(((n_2) parameter).e());
            }
        }
        d_2 body = arguments.size() > 2 ? (d_2) scope.evaluate((n_2) arguments.get(2)) : new d_2();
        return new m_2(name, names, body, scope);
    }

    /** Runs the statement block for each element, bound by the handler. */
    public static n_2 c(v_2 handler, Iterator elements, n_2 statement) {
        while (elements != null && elements.hasNext()) {
            n_2 result = handler.m((n_2) elements.next()).evaluateBlock((d_2) statement);
            if (result instanceof f_2) {
                f_2 control = (f_2) result;
                if ("break".equals(control.s)) {
                    return n_2.d;
                }
                if ("return".equals(control.s)) {
                    return control;
                }
            }
        }
        return n_2.d;
    }

    /** Loose equality. */
    public static boolean d(n_2 first, n_2 second) {
        if (first.getClass() == second.getClass()) {
            return first.equals(second) || first == second;
        }
        if ((first == n_2.d || first == n_2.e) && (second == n_2.d || second == n_2.e)) {
            return true;
        }
        return first.a().equals(second.a());
    }

    /** first < second. */
    public static boolean e(n_2 first, n_2 second) {
        if (first instanceof q_2 && second instanceof q_2) {
            return first.e().compareTo(second.e()) < 0;
        }
        return first.a() < second.a();
    }

    /** first <= second. */
    public static boolean f(n_2 first, n_2 second) {
        return e(first, second) || d(first, second);
    }
}
