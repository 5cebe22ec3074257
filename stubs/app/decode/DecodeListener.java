// Stand-in for Glide's Downsampler.DecodeCallbacks in the shape of ActionHandler's unreached copy.
package app.decode;

import android.graphics.Bitmap;

import java.io.IOException;

import app.pool.ReusablePool;

public interface DecodeListener {
    void onBoundsObtained();

    void onDecoded(Bitmap bitmap, ReusablePool pool) throws IOException;
}
