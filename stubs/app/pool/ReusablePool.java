// Stand-in for Glide's BitmapPool in the shape of ActionHandler's unreached copy.
package app.pool;

import android.graphics.Bitmap;

public interface ReusablePool {
    void put(Bitmap bitmap);
}
