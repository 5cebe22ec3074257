// Stand-in for Play services' Gservices change observer (not served): a change invalidates the
// cache of h3_2.
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

public final class g3_2 extends ContentObserver {
    public g3_2(int unused) {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        h3_2.d.set(true);
    }
}
