package app.prefs;

import android.content.Context;

/**
 * Static accessors for the "SRSettings" preferences. Getters return the default
 * and setters do nothing when the context is null.
 */
public abstract class PrefsHelper {

    /**
     * Every accessor opens the same "SRSettings" store in private mode.
     */
    private static EncryptedPreferences getPreferences(Context context) {
        return EncryptedPreferences.getInstance(context, "SRSettings", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean2(Context context, String s, boolean f) {
        if (context == null) return f;
        return getPreferences(context).getBoolean(s, f);
    }

    /**
     * Each put runs its own edit, so several settings changed together are written as separate
     * edits.
     */
    public static void putBoolean2(Context context, String s, boolean value) {
        if (context == null) return;
        getPreferences(context).edit().putBoolean(s, value).apply();
    }

    public static int getInt2(Context context, String s, int defaultValue) {
        if (context == null) return defaultValue;
        return getPreferences(context).getInt(s, defaultValue);
    }

    public static void putInt2(Context context, String s, int value) {
        if (context == null) return;
        getPreferences(context).edit().putInt(s, value).apply();
    }

    public static String getString2(Context context, String s, String defaultValue) {
        if (context == null) return defaultValue;
        return getPreferences(context).getString(s, defaultValue);
    }

    public static void putString2(Context context, String s, String value) {
        if (context == null) return;
        getPreferences(context).edit().putString(s, value).apply();
    }

    public static long getLong2(Context context, String s, long defaultValue) {
        if (context == null) return defaultValue;
        return getPreferences(context).getLong(s, defaultValue);
    }

    public static void putLong2(Context context, String s, long value) {
        if (context == null) return;
        getPreferences(context).edit().putLong(s, value).apply();
    }
}
