// Stand-in for a loop-variable binding of the measurement interpreter: m gives the scope in which
// one loop element is bound.
package com.google.android.gms.internal.measurement;

import app.billing.BillingHolder;

public interface v_2 {
    BillingHolder m(n_2 value);
}
