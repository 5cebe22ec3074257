// Stand-in for Firebase Dynamic Links' short link (not served): b is the link.
package p7;

import android.net.Uri;

public class k_2 implements o7.b_2 {
    public Uri b;
}
