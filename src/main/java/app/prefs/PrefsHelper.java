/*
 * Typed get and put wrappers over one EncryptedPreferences store named "SRSettings" in private
 * mode, on which AppSettings builds its keyed settings.
 */
package app.prefs;

import android.content.Context;

/**
 * Static accessors for the "SRSettings" preferences. Getters return the default
 * and setters do nothing when the context is null.
 */
public abstract class PrefsHelper {

    private static EncryptedPreferences getPreferences(Context context) {
        // Called on each access rather than cached here, so every read and write goes through
        // EncryptedPreferences.getInstance with the same name and mode.
        return EncryptedPreferences.getInstance(context, "SRSettings", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        if (context == null) return defaultValue;
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        if (context == null) return;
        // Each put opens its own editor and applies a single key, so related values written by
        // separate calls land as separate edits.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        if (context == null) return defaultValue;
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt2(Context context, String key, int value) {
        if (context == null) return;
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getString2(Context context, String key, String defaultValue) {
        if (context == null) return defaultValue;
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putString2(Context context, String key, String value) {
        if (context == null) return;
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        if (context == null) return defaultValue;
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void putLong2(Context context, String key, long value) {
        if (context == null) return;
        getPreferences(context).edit().putLong(key, value).apply();
    }
}
