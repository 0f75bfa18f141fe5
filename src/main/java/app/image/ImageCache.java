/*
 * Contract for a string-keyed bitmap store that reports its current and maximum size.
 */
package app.image;

import android.graphics.Bitmap;

public interface ImageCache {

    Bitmap get(String key);
    void put(String key, Bitmap bitmap);
    void remove(String key);
    void clear();

    int size();
    int maxSize();

}
