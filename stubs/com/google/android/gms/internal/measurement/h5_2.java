// Stand-in for the measurement event as an interpreter object value (Play services, not served).
package com.google.android.gms.internal.measurement;

import app.billing.t_2;

public final class h5_2 extends k_2 {
    public final t_2 context;

    public h5_2(t_2 context) {
        this.context = context;
    }
}
