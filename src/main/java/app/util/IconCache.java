package app.util;

import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.collection.LruCache;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Singleton cache for icon drawables.
 * Prevents reloading the same icon multiple times by caching them in memory.
 */
public class IconCache {

    /**
     * The holder class is initialized on the first getInstance(), which the JVM makes thread-safe
     * without locking.
     */
    private abstract static class Holder {
        static final IconCache INSTANCE = new IconCache();
    }

    private LruCache cache = new LruCache(1024);

    /**
     * Gets the singleton instance of IconCache.
     * @return The IconCache instance
     */
    public static IconCache getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Sets a menu item icon from cache or loads it asynchronously.
     * Convenience method that handles cache lookup and async loading in one call.
     *
     * @param menuItem The menu item to set the icon on
     * @param iconResource The icon resource ID
     * @param context The context for icon resource resolution (can be null for cached icons)
     */
    public static void setMenuIcon(Context context, int iconResource, MenuItem menuItem) {
        if (menuItem == null) {
            return;
        }

        // The key is the resource ID as a decimal string, the same form setImageIcon uses, so both
        // share cache entries.
        String cacheKey = String.valueOf(iconResource);
        VectorDrawableCompat cachedIcon = getInstance().getIcon(cacheKey);

        // Without a context, an uncached icon is not loaded and the item keeps its current icon.
        if (cachedIcon != null) {
            // Use cached icon immediately
            menuItem.setIcon(cachedIcon);
        } else if (context != null) {
            // Load icon asynchronously
            new MenuIconLoader( context, menuItem )
                    .executeOnExecutor( AsyncExecutors.executor, iconResource );
        }
    }

    /**
     * Sets an ImageView icon from cache or loads it asynchronously.
     * Convenience method that handles cache lookup and async loading in one call.
     *
     * @param imageView The ImageView to set the icon on
     * @param iconResource The icon resource ID (use 0 to clear icon)
     * @param context The context for icon resource resolution
     */
    public static void setImageIcon(Context context, int iconResource, ImageView imageView){
        if (imageView == null) {
            return;
        }

        // 0 clears the image and is never looked up in the cache.
        if (iconResource == 0) {
            imageView.setImageDrawable(null);
        } else {
            String cacheKey = String.valueOf(iconResource);
            VectorDrawableCompat cachedIcon = getInstance().getIcon(cacheKey);

            if (cachedIcon != null) {
                // Use cached icon immediately
                imageView.setImageDrawable(cachedIcon);
            } else {
                // Load icon asynchronously
                new MenuIconLoader( context, imageView )
                        .executeOnExecutor( AsyncExecutors.executor, iconResource );
            }
        }
    }

    /**
     * Stores an icon in the cache.
     * @param key Unique key for the icon (recommend: String.valueOf(resourceId))
     * @param icon The icon to cache
     */
    public void cacheIcon(String key, VectorDrawableCompat icon) {
        // The first icon stored under a key stays; later calls with the same key are ignored.
        if(getIcon(key) == null){
        cache.put(key, icon);
        }
    }

    /**
     * Retrieves a cached icon.
     * @param key The key used when caching the icon
     * @return The cached icon, or null if not found
     */
    public VectorDrawableCompat getIcon(String key) {
        return (VectorDrawableCompat) cache.get(key);
    }

    /**
     * Private, so getInstance() is the only way to obtain the cache.
     */
    private IconCache() {

    }
}
