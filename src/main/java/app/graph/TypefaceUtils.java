/*
 * Loads a typeface by name through the shared TypefaceCache and sets it on the given paint; the
 * public method only forwards to a private helper.
 */
package app.graph;

import app.util.TypefaceCache;

import android.content.Context;
import android.graphics.Paint;

public abstract class TypefaceUtils {
    public static final void applyTypeface(Paint paint, String typefaceName, Context context) {
        setTypefaceFor(paint, typefaceName, context);
    }

    private static final void setTypefaceFor(Paint paint, String typefaceName, Context context) {
        paint.setTypeface(TypefaceCache.getInstance().loadTypeface(context, typefaceName));
    }
}
