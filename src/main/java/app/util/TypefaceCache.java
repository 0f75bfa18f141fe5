/*
 * Process-wide cache of typefaces loaded from app assets, keyed by asset path. getInstance returns
 * a single instance that is created on first use. loadTypeface creates a typeface on its first
 * request and reuses it afterwards, and evict drops an entry so the next load reads the asset
 * again. Both methods are synchronized on the instance.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import de.brilevel.simdashboard.util.preference.FontPreference;

public class TypefaceCache {
    private static abstract class SingletonHolder
    {
        static final TypefaceCache INSTANCE = new TypefaceCache();
    }

    public static TypefaceCache getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    private final SimpleArrayMap<String, Typeface> typefaces = new SimpleArrayMap<>();

    private TypefaceCache() { }

    public synchronized Typeface loadTypeface(Context context, String fontName)
    {
        if (TextUtils.isEmpty(fontName))
            return null;

        // Every name with FONT_PREFIX maps to DEFAULT_FONT_FILE and shares that one entry. evict
        // does not remap names, so the default entry is removed only by its own file name.
        if (fontName != null && fontName.startsWith(FontPreference.FONT_PREFIX))
            fontName = FontPreference.DEFAULT_FONT_FILE;

        try
        {
            if (!typefaces.containsKey(fontName))
            {
                typefaces.put(fontName, Typeface.createFromAsset(context.getAssets(), fontName));
            }
        }
        catch (RuntimeException e)
        {
            // A failed load is not cached, so a later call tries the asset again.
            return null;
        }
        return typefaces.get(fontName);
    }

    public synchronized void evict(String fontName)
    {
        typefaces.remove(fontName);
    }
}
