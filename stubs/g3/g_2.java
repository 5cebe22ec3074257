// Stand-in for Glide's Key.updateDiskCacheKey under a minified name.
package g3;

import java.security.MessageDigest;

public interface g_2 {
    void b(MessageDigest digest);
}
