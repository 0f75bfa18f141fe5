/*
 * Converts a stored font-size preference into a scale factor: four named sizes map to fixed
 * factors, any other text is read as a whole-number percent, and unreadable text keeps the 0.7
 * default.
 */
package app.util;

import android.text.TextUtils;

/**
 * This parsing implements a scale parsing that safely handles faulty preference values
 */
public abstract class FontScale {

    public static float parseFontScale(String selectedScale)
    {
        // Null or empty input returns 0, not the 0.7 default used for unreadable text.
        if (TextUtils.isEmpty(selectedScale))
            return 0f;

        float fontScale = .7f;
        switch (selectedScale)
        {
            case "extrasmall":
                fontScale = .25f;
                break;
            case "small":
                fontScale = .4f;
                break;
            case "medium":
                fontScale = .7f;
                break;
            case "large":
                fontScale = .9f;
                break;
            default:
                try
                {
                    int percent = Integer.parseInt(selectedScale);
                    // The percent is held between 10 and 100, then divided by 100: "55" gives
                    // 0.55, and "150" gives 1.0. Text such as "abc" throws here and keeps 0.7.
                    fontScale = GeometryUtils.clampInt(percent, 10, 100) / 100f;
                }
                catch (NumberFormatException nfe)
                {
                    //Ignore parsing exception
                }
        }
        return fontScale;
    }
}
