// Stand-in for a group of operations of the measurement interpreter (see s).
package com.google.android.gms.internal.measurement;

public interface t_2 {
}
