// Alias of Glide's DiskCacheStrategy for ActionHandler's unreached SourceGenerator copy.
package app.engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class CacheStrategy extends DiskCacheStrategy {
}
