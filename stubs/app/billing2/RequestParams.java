// Stand-in for Play Billing's query and acknowledge parameters (the library is not served here):
// kind 1 is a purchases query for the product type in value, kind 0 an acknowledgement of the
// purchase token in value.
package app.billing2;

public final class RequestParams {
    public final int kind;
    public String value;

    public RequestParams(int kind) {
        this.kind = kind;
    }

    public RequestParams build() {
        return this;
    }
}
