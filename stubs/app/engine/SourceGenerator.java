// Stand-in for Glide's SourceGenerator (package-private in Glide) for ActionHandler's unreached
// data-callback copy: the current load, the generator's callback, the original key and the
// decode helper's cache strategy.
package app.engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;

import app.model.LoadData;

public class SourceGenerator {
    public LoadData loadData;
    public Callback callback;
    public Key originalKey;
    public Helper helper;
    public Object dataToCache;

    public interface Callback {
        void reschedule();

        void onDataFetcherReady(Key sourceKey, Object data, LoadData.Fetcher fetcher, DataSource source, Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, LoadData.Fetcher fetcher, DataSource source);
    }

    public static class Helper {
        public DiskCacheStrategy cacheStrategy;
    }
}
