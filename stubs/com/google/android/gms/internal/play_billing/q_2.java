// Stand-in for a Play Billing internal read by the BillingResult copy (the library is not served).
package com.google.android.gms.internal.play_billing;

public final class q_2 {
    public static int a;
}
