/*
 * Stores a single gradient stop as a color plus a position in percent. Stop lists are converted to
 * and from JSON with Gson, using ColorStopTypeAdapter in both directions so the two formats match.
 * Each shader builder sorts the caller's list in place by position. It pads the color and position
 * arrays to at least two entries by repeating the last stop. It scales each percent to a fraction
 * and can turn every color to grayscale. A null list gives a null shader, and so does an empty
 * list, except for a radial shader with an inner point above zero.
 */
package de.brilevel.simdashboard.model;

import app.util.ColorStopTypeAdapter;
import app.util.ColorUtils;
import app.util.GeometryUtils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GradientStop {

    /**
     * The stop color.
     */
    private int color;

    /**
     * The stop position in percent.
     */
    private int position;

    /**
     * Constructor.
     */

    public GradientStop() {
        // The no-argument form starts as a fully transparent stop at 0%.
        this.color = Color.TRANSPARENT;
        this.position = 0;
    }

    public GradientStop(int position, int color) {
        this.position = position;
        this.color = color;
    }

    /**
     * Every path returns a non-null list: empty or null text, a null result from Gson, and any
     * parse exception all become a new empty list.
     */
    public static List parseList(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<GradientStop>();
        }
        try {
            GsonBuilder gsonB = new GsonBuilder();
            gsonB.registerTypeAdapter(GradientStop.class, new ColorStopTypeAdapter());
            Gson gson = gsonB.create();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GradientStop objects through the adapter instead of plain maps.
            Type collectionType = new TypeToken<List<GradientStop>>(){}.getType();
            List<GradientStop> result = gson.fromJson(json, collectionType);
            return result == null ? new ArrayList<GradientStop>() : result;
        }
        catch (Exception ex) {
            return new ArrayList<GradientStop>();
        }
    }

    /**
     * Shader creator.
     */

    public static Shader createLinearShader(List<GradientStop> colorStops, float x0, float y0, float x1, float y1, boolean grayscale) {
        // The sort below reorders the caller's list itself, so callers see their list in position
        // order afterwards.
        if (colorStops != null) {
            Collections.sort(colorStops, new PositionComparator());
            int colorStopCount = colorStops.size();
            if (colorStopCount > 0) {
                GradientStop nextStop = null;
                // LinearGradient needs at least two colors, so a single stop is duplicated. For
                // example, one red stop at 40% gives colors [red, red] and positions [0.4, 0.4],
                // which paints solid red.
                int gradientColorCount = Math.max(2, colorStopCount);
                int[] gradientColors = new int[gradientColorCount];
                float[] gradientPositions = new float[gradientColorCount];
                for (int i = 0; i < gradientColorCount; i++) {
                    // past the last stop, the previous stop is repeated
                    if (colorStops.size() > i)
                        nextStop = colorStops.get(i);
                    if (nextStop != null) {
                        int color = nextStop.getColor();
                        if (grayscale) {
                            color = ColorUtils.toGrayscale(color);
                        }
                        gradientColors[i] = color;
                        // Percent becomes a 0..1 fraction, so position 40 becomes 0.4f.
                        gradientPositions[i] = (float)nextStop.getPosition() / 100.0f;
                    }
                    else {
                        gradientColors[i] = Color.WHITE;
                        gradientPositions[i] = 1.0f;
                    }
                }
                // CLAMP repeats the first and last colors beyond the two end points.
                return new LinearGradient(x0, y0, x1, y1, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            }
        }
        return null;
    }


    /**
     * Works like the linear builder, but lays the stops out around a circle fitted inside the box
     * from (x0, y0) to (x1, y1). floatPointInner and floatPointOuter are passed to
     * GeometryUtils.mapRange along with each stop's fraction.
     */
    public static Shader createRadialShader(List<GradientStop> colorStops, float x0, float y0, float x1, float y1, float floatPointInner, float floatPointOuter, boolean grayscale) {
        if (colorStops != null) {
            Collections.sort(colorStops, new PositionComparator());
            int colorStopCount = colorStops.size();
            boolean includeInnerCircle = floatPointInner > 0.0f;
            if (includeInnerCircle)
                colorStopCount += 2;
            if (colorStopCount > 0) {
                GradientStop nextStop = null;
                int gradientColorCount = Math.max(2, colorStopCount);
                int[] gradientColors = new int[gradientColorCount];
                float[] gradientPositions = new float[gradientColorCount];
                int i = 0;
                int stopIndex = 0;
                if (includeInnerCircle) {
                    gradientColors[0] = Color.TRANSPARENT;
                    gradientPositions[0] = 0;
                    gradientColors[1] = Color.TRANSPARENT;
                    gradientPositions[1] = floatPointInner;
                    i = 2;
                }
                for (; i < gradientColorCount; i++) {
                    // past the last stop, the previous stop is repeated
                    if (colorStops.size() > stopIndex)
                        nextStop = colorStops.get(stopIndex);
                    // stopIndex runs separately from i because i starts at 2 when the transparent
                    // inner entries fill the first two slots.
                    stopIndex++;
                    if (nextStop != null) {
                        int color = nextStop.getColor();
                        if (grayscale) {
                            color = ColorUtils.toGrayscale(color);
                        }
                        gradientColors[i] = color;
                        // The stop's 0..1 fraction is handed to GeometryUtils.mapRange together
                        // with the range 0..1 and the inner and outer points.
                        gradientPositions[i] = GeometryUtils.mapRange((float)nextStop.getPosition() / 100.0f, 0.0f, 1.0f, floatPointInner, floatPointOuter);
                    }
                    else {
                        gradientColors[i] = Color.WHITE;
                        gradientPositions[i] = 1.0f;
                    }
                }
                // cx and cy are half the box width and height. The center is the box middle, and
                // the radius is the smaller half so the circle fits. For example, a box from (0,
                // 0) to (200, 100) gives center (100, 50) and radius 50.
                float cx = (x1 - x0) / 2.0f;
                float cy = (y1 - y0) / 2.0f;
                float radius = Math.min(cx, cy);
                return new RadialGradient(x0 + cx, y0 + cy, radius, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            }
        }
        return null;
    }

    /**
     * Works the same as createLinearShader, except that the end point uses y0 instead of y1. The
     * gradient therefore always runs horizontally from x0 to x1, and y1 has no effect.
     */
    public static Shader createHorizontalShader(List<GradientStop> colorStops, float x0, float y0, float x1, float y1, boolean grayscale) {
        if (colorStops != null) {
            Collections.sort(colorStops, new PositionComparator());
            int colorStopCount = colorStops.size();
            if (colorStopCount > 0) {
                GradientStop nextStop = null;
                int gradientColorCount = Math.max(2, colorStopCount);
                int[] gradientColors = new int[gradientColorCount];
                float[] gradientPositions = new float[gradientColorCount];
                for (int i = 0; i < gradientColorCount; i++) {
                    // past the last stop, the previous stop is repeated
                    if (colorStops.size() > i)
                        nextStop = colorStops.get(i);
                    if (nextStop != null) {
                        int color = nextStop.getColor();
                        if (grayscale) {
                            color = ColorUtils.toGrayscale(color);
                        }
                        gradientColors[i] = color;
                        gradientPositions[i] = (float)nextStop.getPosition() / 100.0f;
                    }
                    else {
                        gradientColors[i] = Color.WHITE;
                        gradientPositions[i] = 1.0f;
                    }
                }
                return new LinearGradient(x0, y0, x1, y0, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            }
        }
        return null;
    }

    /**
     * Stops are laid around the box center. The start and end angles are divided by 360 to become
     * fractions of a full turn before each stop's fraction goes through GeometryUtils.mapRange.
     * For example, 90 and 270 become 0.25 and 0.75.
     */
    public static Shader createSweepShader(List<GradientStop> colorStops, float x0, float y0, float x1, float y1, float floatPointStart, float floatPointEnd, boolean grayscale) {
        if (colorStops != null) {
            Collections.sort(colorStops, new PositionComparator());
            int colorStopCount = colorStops.size();
            if (colorStopCount > 0) {
                GradientStop nextStop = null;
                int gradientColorCount = Math.max(2, colorStopCount);
                int[] gradientColors = new int[gradientColorCount];
                float[] gradientPositions = new float[gradientColorCount];
                for (int i = 0; i < gradientColorCount; i++) {
                    // past the last stop, the previous stop is repeated
                    if (colorStops.size() > i)
                        nextStop = colorStops.get(i);
                    if (nextStop != null) {
                        int color = nextStop.getColor();
                        if (grayscale) {
                            color = ColorUtils.toGrayscale(color);
                        }
                        gradientColors[i] = color;
                        gradientPositions[i] = GeometryUtils.mapRange((float)nextStop.getPosition() / 100.0f, 0.0f, 1.0f, floatPointStart / 360.0f, floatPointEnd / 360.0f);
                    }
                    else {
                        gradientColors[i] = Color.WHITE;
                        gradientPositions[i] = 1.0f;
                    }
                }
                float cx = (x1 - x0) / 2.0f;
                float cy = (y1 - y0) / 2.0f;
                // SweepGradient takes no tile mode. Only the center derived from the box is used,
                // not its size.
                return new SweepGradient(x0 + cx, y0 + cy, gradientColors, gradientPositions);
            }
        }
        return null;
    }

    public static String toJson(List colorStops) {
        GsonBuilder gsonB = new GsonBuilder();
        gsonB.registerTypeAdapter(GradientStop.class, new ColorStopTypeAdapter());
        Gson gson = gsonB.create();
        return gson.toJson(colorStops);
    }

    /**
     * Two stops are equal when both color and position match, which fits the fields mixed in by
     * hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        GradientStop otherGs = (GradientStop) other;
        if (this.color != otherGs.color)
            return false;
        return this.position == otherGs.position;
    }

    public int getColor() {
        return this.color;
    }

    /**
     * @return The position in percent.
     */
    public int getPosition() {
        return this.position;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + this.color;
        result = (prime * result) + this.position;
        // The last step adds 31 times result plus result, which is 32 times result. Equal stops
        // still get equal hashes.
        return (prime * result) + result;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Orders stops by ascending position. Stops with the same position compare as 0, and because
     * Collections.sort is stable they keep their relative order. An argument that is not a
     * GradientStop throws ClassCastException from the cast.
     */
    public static class PositionComparator implements Comparator
    {
        public int compare(Object obj1, Object obj2)
        {
            return compareByPosition((GradientStop)obj1, (GradientStop)obj2);
        }

        public int compareByPosition(GradientStop gs1, GradientStop gs2)
        {
            return gs1.position - gs2.position;
        }
    }
}
