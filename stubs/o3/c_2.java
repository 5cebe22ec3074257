// Stand-in for Glide's DefaultOnHeaderDecodedListener under a minified name: decodes at the
// requested size.
package o3;

import android.graphics.ImageDecoder;

public final class c_2 implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    public c_2(int width, int height, g3.k_2 options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
