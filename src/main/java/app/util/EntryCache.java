/*
 * Singleton LRU of up to five drawables keyed by position, built by the holder class on the first
 * getInstance call. put keeps the larger-scale drawable for each position and marks it in use, and
 * every drawable that leaves the cache is marked not in use.
 */
package app.util;

import androidx.collection.LruCache;

public class EntryCache {
    private LruCache cache;
    private EntryCache() { createCache(); }

    public static EntryCache getInstance() {
        return Holder.INSTANCE;
    }

    private static abstract class Holder {
        static final EntryCache INSTANCE = new EntryCache();
    }

    private void createCache() {
        // The default sizeOf counts one per entry, so 5 means five entries.
        this.cache = new LruCache<Integer, RecyclingBitmapDrawable>(5) {

            @Override
            protected void entryRemoved(boolean evicted, Integer key, RecyclingBitmapDrawable oldValue, RecyclingBitmapDrawable newValue) {
                // Called on eviction, on replacement by put, and for each entry in evictAll, so
                // every drawable leaving the cache passes through here.
                entryEvicted(evicted, key, oldValue, newValue);
            }

            protected void entryEvicted(boolean evicted, Integer key, RecyclingBitmapDrawable oldValue, RecyclingBitmapDrawable newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);

                oldValue.setInUseByView(false);
            }
        };
    }

    // keeps the drawable with the larger scale for each position
    public void put(Integer position, RecyclingBitmapDrawable drawable) {
        // This lookup also makes the position most recently used. A new drawable with equal or
        // smaller scale is ignored; for example, with 0.5 cached, 1.0 replaces it but another 0.5
        // does not.
        RecyclingBitmapDrawable entryDrawable = get(position);
        if (entryDrawable == null) {
            drawable.setInUseByView(true);
            cache.put(position, drawable);
        } else if (drawable.getScale() > entryDrawable.getScale()) {
            entryDrawable.setInUseByView(false);

            drawable.setInUseByView(true);
            cache.put(position, drawable);
        }
    }

    public void clear() {
        cache.evictAll();
    }

    public RecyclingBitmapDrawable get(Integer position) {
        return (RecyclingBitmapDrawable)cache.get(position);
    }
}
