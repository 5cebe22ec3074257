// Stand-in for Glide's Util under a minified name: the hex digits, a hex buffer and a bitmap's size.
package y3;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public final class m_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];

    public static int c(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }
}
