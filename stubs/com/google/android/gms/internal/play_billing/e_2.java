// Stand-in for Play Billing's internal immutable list, a field type of the unused BillingState copy.
package com.google.android.gms.internal.play_billing;

public final class e_2 {
}
