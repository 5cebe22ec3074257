// Stand-in for the measurement interpreter's helpers (minified class; not served): J checks a
// scope, N names an operation id, R/S check the argument count (exactly, at least), B/K convert a
// number to a 32-bit int/unsigned value, V is strict equality, U tells an array index.
package com.google.android.gms.internal.play_billing;

import java.util.List;
import java.util.Objects;

import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.w_2;

public final class d0_2 {
    public static void J(Object scope) {
        Objects.requireNonNull(scope);
    }

    public static w_2 N(String name) {
        try {
            return w_2.values()[Integer.parseInt(name)];
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(String.format("Unsupported commandId %s", name));
        }
    }

    public static void R(String name, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, arguments.size()));
        }
    }

    public static void S(String name, int count, List arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s", name, count, arguments.size()));
        }
    }

    public static int B(Double value) {
        return (int) K(value);
    }

    public static long K(Double value) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return 0;
        }
        return ((long) (double) value) & 0xffffffffL;
    }

    public static boolean V(n_2 first, n_2 second) {
        return first.getClass() == second.getClass() && (first == second || first.equals(second));
    }

    public static boolean U(n_2 value) {
        return value instanceof g_2 && value.a() >= 0 && value.a() == Math.floor(value.a());
    }
}
