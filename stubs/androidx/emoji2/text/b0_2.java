// Stand-in for Firebase remote config's settings and their builder (Firebase is not served here):
// b is the minimum fetch interval in seconds.
package androidx.emoji2.text;

public final class b0_2 {
    public long b;

    public b0_2() {
    }

    public b0_2(b0_2 builder) {
        this.b = builder.b;
    }
}
