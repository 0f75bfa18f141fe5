package app.util;

import androidx.core.util.Pair;

/**
 * Reads the number settings of widgets: a plain number ("1.5") or a ratio ("16:9"), such as the
 * value stored under the aspect ratio key.
 */
public abstract class FloatParser {

    public static final String RATIO_KEY = "widgetpref_aspectratio";
    public static final String RANGE_KEY = "widgetpref_aspectratio";

    /** A number or a ratio "w:h" as w / h; the default when the text is empty or not a number. */
    public static float parse(String text, float defaultValue) {
        if (text == null) return defaultValue;
        try {
            int colon = text.indexOf(':');
            if (colon < 0) return Float.parseFloat(text.trim());
            Pair<Float, Float> ratio = parse(text);
            return ratio.second == 0f ? defaultValue : ratio.first / ratio.second;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The two sides of "w:h"; a plain number stands for "w:1". */
    public static Pair<Float, Float> parse(String text) {
        String[] parts = text.trim().split(":");
        float first = Float.parseFloat(parts[0].trim());
        float second = parts.length > 1 ? Float.parseFloat(parts[1].trim()) : 1f;
        return new Pair<>(first, second);
    }

    /** The two whole sides of "w:h". */
    public static Pair<Integer, Integer> parseIntPair(String text) {
        Pair<Float, Float> ratio = parse(text);
        return new Pair<>(Math.round(ratio.first), Math.round(ratio.second));
    }
}
