package app.util;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Colour for a wear or damage value given as remaining condition in percent (100 = as new,
 * 0 = worn out): red at 0, yellow at 50, green at 100. The wear and damage widgets all share it.
 * The colour scheme number they pass selects no other palette; the schemes stay the widgets'
 * setting.
 */
public class ColorCalculator {

    /** Colour of a wheel or part without data. */
    public static final int defaultColor = Color.GRAY;

    private static final int[][] SCALE = {
            {0, 50, Color.RED, Color.YELLOW},
            {50, 100, Color.YELLOW, Color.GREEN}};

    private int colorScheme = 1;

    public int getColor(boolean empty, float value, int scheme) {
        if (empty) return defaultColor;
        return ColorUtils.gradientColor(false, 0, value, 100, Color.GREEN, 0, Color.RED, SCALE);
    }

    public int getColor(boolean empty, float value) {
        return getColor(empty, value, colorScheme);
    }

    public int calculate(boolean empty, float value, int scheme) {
        return getColor(empty, value, scheme);
    }

    public int calculateColor(boolean empty, float value, int scheme) {
        return getColor(empty, value, scheme);
    }

    public int getWearColor(boolean empty, float value, int scheme) {
        return getColor(empty, value, scheme);
    }

    public int getColorForScheme(boolean empty, float value, int scheme) {
        return getColor(empty, value, scheme);
    }

    public int getColorForRange(boolean empty, float value) {
        return getColor(empty, value);
    }

    public int computeWearColor(boolean empty, float value, int style) {
        return getColor(empty, value, style);
    }

    public int computeWearWithAlt(boolean empty, float value, int style) {
        return getColor(empty, value, style);
    }

    /** Reads "widgetpref_colorscheme" (1..7); true when it changed. */
    public boolean applyPreferences(String json) {
        int old = colorScheme;
        try {
            JSONObject prefs = JsonUtils.parseJsonObject(json);
            colorScheme = prefs.has("widgetpref_colorscheme")
                    ? Math.min(7, Math.max(1, prefs.getInt("widgetpref_colorscheme"))) : 1;
        } catch (JSONException e) {
            return false;
        }
        return old != colorScheme;
    }

    public void loadPreferences(String json) {
        applyPreferences(json);
    }
}
