package app.util;

import android.graphics.Paint;

/**
 * A {@link Paint} subclass that caches the current alpha value so repeated calls to
 * {@link #setAlpha(int)} with the same value are skipped.
 */
public class CachedPaint extends Paint {

    private int cachedAlpha;

    public CachedPaint() {
        super();
        // -1 never equals a valid alpha (0 to 255), so the first setAlpha always reaches Paint.
        cachedAlpha = -1;
    }

    public CachedPaint(int flags) {
        super(flags);
        cachedAlpha = -1;
    }

    @Override
    public void setAlpha(int a) {
        if (cachedAlpha != a) {
            super.setAlpha(a);
            cachedAlpha = a;
        }
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        // setColor applies the alpha from the color argument, invalidating our alpha cache.
        cachedAlpha = -1;
    }
}
