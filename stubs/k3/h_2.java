// Stand-in for Glide's pooled message digest (package-private in Glide).
package k3;

import java.security.MessageDigest;

public final class h_2 {
    public final MessageDigest b;

    public h_2(MessageDigest digest) {
        this.b = digest;
    }
}
