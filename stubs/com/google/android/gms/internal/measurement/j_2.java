// Stand-in for the measurement interpreter's property access (see n_2): i get, j set.
package com.google.android.gms.internal.measurement;

public interface j_2 {
    n_2 i(String name);

    void j(String name, n_2 value);
}
