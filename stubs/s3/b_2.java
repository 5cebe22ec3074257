// Stand-in for Glide's transcoder registry entry (private) for the unused TranscoderRegistry copy.
package s3;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class b_2 {
    public Class a;
    public Class b;
    public ResourceTranscoder c;
}
