// Stand-in for Glide's LruPoolStrategy (package-private in Glide).
package j3;

import android.graphics.Bitmap;

public interface j_2 {
    Bitmap a(int width, int height, Bitmap.Config config);

    void d(Bitmap bitmap);

    Bitmap removeLast();

    int j(Bitmap bitmap);

    String f(int width, int height, Bitmap.Config config);

    String l(Bitmap bitmap);
}
