// Stand-in for Glide's ModelLoader.LoadData in the shape of ActionHandler's unreached copy: the
// source key and the fetcher, whose c() is its data source.
package app.model;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

public class LoadData {
    public Key sourceKey;
    public Fetcher fetcher;

    public interface Fetcher {
        DataSource c();
    }
}
