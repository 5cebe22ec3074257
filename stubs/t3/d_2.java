// Stand-in for Glide's encoder registry entry (private) for the unused TranscoderRegistry copy.
package t3;

import com.bumptech.glide.load.ResourceEncoder;

public final class d_2 {
    public Class a;
    public ResourceEncoder b;
}
