// Stand-in for Play Billing's internal immutable map (the library is not served).
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

public final class n_2 extends HashMap<Integer, a_2> {
}
