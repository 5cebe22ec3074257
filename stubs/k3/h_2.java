// Stand-in for Glide's pooled message digest (package-private in Glide).
package k3;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class h_2 implements FactoryPools.Poolable {
    public final MessageDigest b;

    public h_2(MessageDigest digest) {
        this.b = digest;
    }

    @Override
    public StateVerifier getVerifier() {
        return StateVerifier.newInstance();
    }
}
