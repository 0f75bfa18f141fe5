package app.common;

import org.json.JSONObject;

/**
 * Reads a widget setting from its JSON settings object, giving the default when the key is missing
 * or holds another type.
 */
public final class JsonSettings {

    private JsonSettings() {
    }

    public static int getInt(JSONObject settings, String key, int defaultValue) {
        return settings != null ? settings.optInt(key, defaultValue) : defaultValue;
    }

    public static boolean getBoolean(JSONObject settings, String key, boolean defaultValue) {
        return settings != null ? settings.optBoolean(key, defaultValue) : defaultValue;
    }

    public static String getString(JSONObject settings, String key, String defaultValue) {
        return settings != null ? settings.optString(key, defaultValue) : defaultValue;
    }
}
