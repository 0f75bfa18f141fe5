package app.util;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.util.Log;

import de.brilevel.simdashboard.model.GradientStop;

import java.util.List;

public abstract class ColorUtils {


    /**
     * returns the color for a value: the fixed color, one of the limit colors or a color interpolated from the color scale
     *
     * @param useFixed        true=use fixed (first) color only; false= use color scale
     * @param fixedColor      fixed (first) color value for fixed mode
     * @param currentValue    current value to be shown
     * @param maxValue        max.-value in color scale
     * @param upperColorValue color-value for >= max.-value
     * @param minValue        min.-value in color scale
     * @param lowerColorValue color-value for <= min.-value
     * @param colorScale      values scale must be sorted array: syntax- colorscale[sort][fromVal,toVal,clrBegin,clrEnd]
     */
    public static int gradientColor(boolean useFixed, int fixedColor, float currentValue, float maxValue, int upperColorValue, float minValue, int lowerColorValue, int[][] colorScale) {
        // Precedence: fixed mode first, then the upper limit, then the lower limit. The scale is
        // used only for values strictly between minValue and maxValue.
        if (useFixed) return fixedColor;
        if (currentValue >= maxValue) {
            return upperColorValue;
        }
        if (currentValue <= minValue) {
            return lowerColorValue;
        }

        // Stays 0 (fully transparent) when colorScale is empty.
        int myColor = 0;
        for (int r = 0; r < colorScale.length; r++) {
            // The last row matches any value that no earlier row matched, even one outside its own
            // fromVal..toVal range. Rows are expected sorted.
            if (r == (colorScale.length - 1) || (currentValue > colorScale[r][0] && currentValue <= colorScale[r][1])) {
                float fraction = GeometryUtils.mapRange(currentValue, (float) colorScale[r][0], (float) colorScale[r][1], 0, 1.0f);
                myColor = (int) new ArgbEvaluator()
                        .evaluate(fraction, colorScale[r][2], colorScale[r][3]);
                break;
            }
        }
        return myColor;
    }


    public static int colorForPercent(List<GradientStop> colorStops, int defaultColor, float currentVal) {
        if (colorStops == null || colorStops.size() == 0) return defaultColor;
        // currentVal is a fraction scaled to a whole percent to compare with stop positions, e.g.
        // 0.456 becomes 46.
        int iVal = Math.round(currentVal * 100.f);

        // One stop, or a value at or above 100 or the last stop's position, returns the last
        // stop's color.
        if (colorStops.size() == 1 || iVal >= 100 || iVal >= colorStops.get(colorStops.size() - 1).getPosition()) {
            return colorStops.get(colorStops.size() - 1).getColor();
        }

        if (iVal <= 0 || iVal <= colorStops.get(0).getPosition()) {
            return colorStops.get(0).getColor();
        }

        // Stops must be sorted ascending by position. The first adjacent pair bracketing the value
        // is interpolated, e.g. stops at 20 and 60 with value 30 give ratio 0.25.
        for (int r = 0; r < colorStops.size() - 1; r++) {
            if (iVal >= colorStops.get(r).getPosition() && iVal <= colorStops.get(r + 1).getPosition()) {
                float intRatio = GeometryUtils.mapRange(iVal, (float) colorStops.get(r).getPosition(), (float) colorStops.get(r + 1).getPosition(), 0, 1.0f);
                return (int) new ArgbEvaluator().evaluate(intRatio,
                        colorStops.get(r).getColor(), colorStops.get(r + 1).getColor());
            }
        }
        // Reached only when no adjacent pair brackets the value. The result is 0.
        return 0;
    }

    /**
     * calculate optimal contrast colored font color for background-color.
     *
     * @param hexColor inner layer color value in hex-format
     * @return int value of color in hex-format
     */
    public static int contrastColor(int hexColor) {
        // Compares the 0..255 weighted brightness against 186. Pure yellow gives about 226 and
        // gets black text. Pure blue gives about 29 and gets white.
        return luminance(hexColor) > 186 ? Color.BLACK : Color.WHITE;
    }

    /**
     * "#AARRGGBB" with alpha, else "#RRGGBB" with the alpha byte dropped.
     */
    public static String toHexString(int color, boolean withAlpha) {
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }

    public static double luminance(int hexColor) {
        // The weights sum to 1, so the result ranges 0..255. Alpha is ignored.
        return 0.299 * Color.red(hexColor) + 0.587 * Color.green(hexColor) + 0.114 * Color.blue(hexColor);
    }

    private static float lerp(float a, float b, float f) {
        return a + f * (b - a);
    }

    /**
     * interpolate a value between two color in same position in HSV space
     *
     * @param color1 first color
     * @param color2 second color
     * @param f      proportion (0 - 1)
     * @return blended color
     */
    public static int blendHsv(final int color1, final int color2, float f) {
        // An out-of-range proportion is not clamped but forced to 1.0, so both f=-0.2 and f=1.5
        // return color2's HSV values.
        if (f > 1.0f || f < 0.0f) {
            Log.d("ColorUtils", "proportion must be [0 - 1]");
            f = 1.0f;
        }
        float[] hsv1 = new float[3];
        float[] hsv2 = new float[3];
        float[] hsvI = new float[3];
        Color.colorToHSV(color1, hsv1);
        Color.colorToHSV(color2, hsv2);

        for (int i = 0; i < 3; i++) {
            // Hue is interpolated linearly without wrap-around. Blending hues 350 and 10 at 0.5
            // gives 180, not 0.
            hsvI[i] = lerp(hsv1[i], hsv2[i], f);
        }
        int alpha1 = Color.alpha(color1);
        int alpha2 = Color.alpha(color2);
        int alphaI = (int) lerp(alpha1, alpha2, f);
        return Color.HSVToColor(alphaI, hsvI);
    }

    public static double perceivedBrightness(int pixel) {
        return luminance(pixel);
    }

    public static int toGrayscale(int pixel) {
        double b = perceivedBrightness(pixel);
        // All three channels get the same brightness value. The result is fully opaque whatever
        // the input alpha.
        return Color.rgb((int) Math.round(b), (int) Math.round(b), (int) Math.round(b));
    }
}
