/*
 * Keeps one shared map from a byte type key to a vector drawable loaded from resources, bounded to
 * the most recent width and height passed in. getDrawable returns the cached entry for a key if
 * there is one; otherwise it loads, wraps, bounds and stores a new drawable. setSize re-bounds
 * every cached entry when the size changes. Every read and write of the map and the stored size
 * goes through one static lock, so callers on different threads see the cache in a consistent
 * state.
 */
package app.ui;

import app.util.BitmapUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DrawableCache {
    /**
     * Static, so the one lock is shared by every instance, including any made with the public
     * constructor as well as the holder's singleton.
     */
    private static final Object lock = new Object();
    private final HashMap cache;
    private int width;
    private int height;

    /**
     * Lazy holder: the singleton is built when getInstance first touches this class, and class
     * initialisation ensures it is made only once.
     */
    private abstract static class Holder {
        static final DrawableCache instance = new DrawableCache();
    }

    public static DrawableCache getInstance() {
        return Holder.instance;
    }

    public DrawableCache() {
        cache = new HashMap<>();
    }

    /** Drops every cached drawable, so the next game loads its own. */
    public void clear() {
        synchronized (lock) {
            cache.clear();
        }
    }

    /**
     * Scaling 2 stretches the drawable to fill the box. Any other value fits the intrinsic size
     * into the box via BitmapUtils.scaleToFit and then places it by alignment: 2 centres it, 3
     * pushes it to the right or bottom edge, and any other value leaves it at 0. Example: a 100x50
     * box and a fitted size of 50x50 with xAlign 2 give fx 25 and bounds 25,0,75,50. A null
     * drawable or a non-positive size is left untouched.
     */
    private void applyBounds(Drawable drawable, int width, int height, int scaling, int xAlign, int yAlign) {
        if (drawable != null && width > 0 && height > 0) {
            if (scaling == 2) {
                drawable.setBounds(0, 0, width, height);
            } else {
                Pair<Integer, Integer> size = BitmapUtils.scaleToFit(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), width, height);
                float fx = 0.0F;
                switch (xAlign) {
                    case 2:
                        fx = (width - size.first) / 2.0F;
                        break;
                    case 3:
                        fx = width - size.first;
                }

                float fy = 0.0F;
                switch (yAlign) {
                    case 2:
                        fy = (height - size.second) / 2.0F;
                        break;
                    case 3:
                        fy = height - size.second;
                }

                drawable.setBounds((int)fx, (int)fy, (int)(fx + size.first), (int)(fy + size.second));
            }

        }
    }

    /**
     * setSize runs first, so a changed box re-bounds the cached entries before one is returned.
     * The cache is keyed by type only, so later calls for the same type get the first drawable
     * whatever resourceId they pass. Returns null for a non-positive size, for a miss with
     * resourceId 0, for a null context, or when the resource is not found.
     */
    public Drawable getDrawable(Context context, byte type, int resourceId, int width, int height, int scaling, int xAlign, int yAlign) {
        synchronized (lock) {
            if (width > 0 && height > 0) {
                this.setSize(width, height, scaling, xAlign, yAlign);
                Drawable dr = (Drawable) this.cache.get(type);
                if (dr != null) {
                    return dr;
                } else if (resourceId != 0) {
                    if (context != null) {
                        Drawable vector = null;

                        try {
                            VectorDrawableCompat vectorCompat = VectorDrawableCompat.create(context.getResources(), resourceId, null);
                            if (vectorCompat != null) {
                                // mutate gives this drawable its own state, so bounds set on this
                                // cache entry are not shared with other drawables loaded from the
                                // same resource.
                                vector = DrawableCompat.wrap(vectorCompat.mutate());
                                this.applyBounds(vector, width, height, scaling, xAlign, yAlign);
                            }
                        } catch (Resources.NotFoundException e) {
                            // missing resource: no drawable is cached
                        }

                        if (vector != null) {
                            // The lock is re-entrant, so taking it again here while it is already
                            // held does not block.
                            synchronized (lock) {
                                this.cache.put(type, vector);
                                return vector;
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Stores the new size and re-bounds every cached drawable, but only when width or height
     * differs from the stored values. A call with the same size but new scaling or alignment
     * values leaves the entries as they are.
     */
    public void setSize(int width, int height, int scaling, int xAlign, int yAlign) {
        synchronized (lock) {
            if (width > 0 && height > 0) {
                if (width != this.width || height != this.height) {
                    this.height = height;
                    this.width = width;
                    Iterator iterator = this.cache.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<Byte, Drawable> entry = (Map.Entry) iterator.next();
                        if (entry != null) {
                            this.applyBounds(entry.getValue(), width, height, scaling, xAlign, yAlign);
                        }
                    }

                }
            }
        }
    }
}
