// Stand-in for Glide's factory of pooled SHA-256 digests under a minified name.
package c8;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import k3.h_2;

public final class c_2 implements FactoryPools.Factory<h_2> {
    public c_2(int kind, Object owner) {
    }

    @Override
    public h_2 create() {
        try {
            return new h_2(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
