package app.util;

import l.e_2;

public class EntryCache {
    private e_2 cache;
    private EntryCache() { createCache(); }

    public static EntryCache getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes Holder only once, on the first getInstance call, so the single instance
     * is created lazily.
     */
    private static abstract class Holder {
        static final EntryCache INSTANCE = new EntryCache();
    }

    private void createCache() {
        this.cache = new e_2<Integer, RecyclingBitmapDrawable>(5) {

            @Override
            protected void b(boolean evicted, Integer key, RecyclingBitmapDrawable oldValue, RecyclingBitmapDrawable newValue) {
                entryEvicted(evicted, key, oldValue, newValue);
            }

            protected void entryEvicted(boolean evicted, Integer key, RecyclingBitmapDrawable oldValue, RecyclingBitmapDrawable newValue) {
                super.b(evicted, key, oldValue, newValue);

                oldValue.setInUseByView(false);
            }
        };
    }

    // keeps the drawable with the larger scale for each position
    public void put(Integer position, RecyclingBitmapDrawable drawable) {
        RecyclingBitmapDrawable entryDrawable = get(position);
        if (entryDrawable == null) {
            drawable.setInUseByView(true);
            cache.e(position, drawable);
        } else if (drawable.getScale() > entryDrawable.getScale()) {
            // The replaced drawable is released here before the new one takes its position.
            entryDrawable.setInUseByView(false);

            drawable.setInUseByView(true);
            cache.e(position, drawable);
        }
    }

    public void clear() {
        cache.c();
    }

    public RecyclingBitmapDrawable get(Integer position) {
        return (RecyclingBitmapDrawable)cache.d(position);
    }
}
