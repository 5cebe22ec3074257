// Stand-in for a value of Play services' measurement script interpreter (not served); the
// interpreter copy lives in app.billing.ActionHandler, which no job reaches. Constants: d
// undefined, e null, f continue, g break, h return without a value, i true, j false.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.List;

import app.billing.BillingHolder;

public interface n_2 {
    n_2 d = new r_2("undefined");
    n_2 e = new r_2("null");
    n_2 f = new f_2("continue", null);
    n_2 g = new f_2("break", null);
    n_2 h = new f_2("return", null);
    n_2 i = new e_2(Boolean.TRUE);
    n_2 j = new e_2(Boolean.FALSE);

    /** As a number. */
    Double a();

    /** As a string. */
    String e();

    /** Its keys, for for-in loops. */
    Iterator h();

    /** Calls its method name. */
    n_2 k(String name, BillingHolder scope, List arguments);

    /** As a boolean. */
    Boolean l();
}
