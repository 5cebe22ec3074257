// Glide's LruCache under a minified name: a gets, d puts.
package y3;

import com.bumptech.glide.util.LruCache;

public class i_2 extends LruCache<Object, Object> {
    public i_2(long size) {
        super(size);
    }

    public Object a(Object key) {
        return get(key);
    }

    public Object d(Object key, Object value) {
        return put(key, value);
    }
}
