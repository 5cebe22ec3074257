// Stand-in for the measurement interpreter's user-defined function (see n_2): name b, parameter
// names and body, run in a new scope of the scope it was defined in.
package com.google.android.gms.internal.measurement;

import java.util.List;

import app.billing.BillingHolder;

public final class m_2 extends h_2 {
    public final String b;
    private final List parameters;
    private final d_2 body;
    private final BillingHolder definedIn;

    public m_2(String name, List parameters, d_2 body, BillingHolder definedIn) {
        this.b = name;
        this.parameters = parameters;
        this.body = body;
        this.definedIn = definedIn;
    }

    @Override
    public n_2 b(BillingHolder scope, List arguments) {
        BillingHolder local = definedIn.newScope();
        for (int index = 0; index < parameters.size(); index++) {
            local.declare((String) parameters.get(index),
                    index < arguments.size() ? scope.evaluate((n_2) arguments.get(index)) : n_2.d);
        }
        n_2 result = local.evaluateBlock(body);
        return result instanceof f_2 && "return".equals(((f_2) result).s)
                ? (((f_2) result).value == null ? n_2.d : ((f_2) result).value) : n_2.d;
    }
}
