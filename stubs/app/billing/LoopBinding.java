// Stand-in for the measurement interpreter's plain loop-variable binding (kind 15): each element
// is assigned to the variable in the loop's own scope.
package app.billing;

import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.v_2;

public final class LoopBinding implements v_2 {
    public final BillingHolder scope;
    public final int kind;
    public final String name;

    public LoopBinding(BillingHolder scope, int kind, String name) {
        this.scope = scope;
        this.kind = kind;
        this.name = name;
    }

    @Override
    public BillingHolder m(n_2 value) {
        scope.assign(name, value);
        return scope;
    }
}
