/*
 * Holds a billing response code and debug message, with the variant field recording how the
 * instance was made. The int constructor gives a builder (variant 0) whose code and message are
 * filled in and then copied by build() into a new variant 1 result. The two-argument constructor
 * makes a variant 2 result directly. Only variant 1 results print as a readable code name plus
 * message.
 */
package app.billing2;

public final class BillingResult {
    // 0: builder, 1: built result, 2: fixed result
    public final int variant;
    public String debugMessage;
    public int responseCode;

    public BillingResult() {
        this.variant = 1;
    }

    /**
     * Copies the current code and message into a fresh no-argument instance, so the result is
     * variant 1 whatever this one's variant is, and later edits to this builder don't reach it.
     */
    public final BillingResult build() {
        BillingResult billingResult = new BillingResult();
        billingResult.responseCode = this.responseCode;
        billingResult.debugMessage = this.debugMessage;
        return billingResult;
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 1:
                int code = this.responseCode;
                int ignored = com.google.android.gms.internal.play_billing.q_2.a;
                com.google.android.gms.internal.play_billing.n_2 codes = com.google.android.gms.internal.play_billing.a_2.t;
                Integer boxedCode = code;
                // A code absent from the lookup map prints as RESPONSE_CODE_UNSPECIFIED instead of
                // failing, followed by the stored debug message.
                return "Response Code: " + (!codes.containsKey(boxedCode)
                        ? com.google.android.gms.internal.play_billing.a_2.RESPONSE_CODE_UNSPECIFIED
                        : (com.google.android.gms.internal.play_billing.a_2) codes.get(boxedCode)).toString()
                        + ", Debug Message: " + this.debugMessage;
            // Builders (variant 0) and fixed results (variant 2) fall back to Object's
            // class-and-hash string.
            default:
                return super.toString();
        }
    }

    public BillingResult(int i) {
        this.variant = 0;
        // Starting the message non-null means build() copies a non-null message even when none was
        // set.
        this.debugMessage = "";
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.variant = 2;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static BillingResult newBuilder() {
        return new BillingResult(0);
    }
}
