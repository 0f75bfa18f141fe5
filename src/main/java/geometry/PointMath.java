package geometry;

import android.graphics.PointF;

/**
 * Angle and point maths, as static helpers.
 */
public abstract class PointMath {

    /**
     * Angle in degrees (0..360) of the line from {@code from} to {@code to},
     * measured from the +x axis.
     */
    public static float bearingBetween(PointF from, PointF to) {
        // atan2 gives -180..180 degrees. Negatives are shifted by 360, e.g. dx=0, dy=-1 gives -90,
        // returned as 270.
        float bearing = (float) Math.toDegrees(Math.atan2(to.y - from.y, to.x - from.x));
        if (bearing < 0) {
            bearing += 360;
        }
        return bearing;
    }

    /** Returns the point {@code distance} away from {@code origin} in the direction
     *  {@code bearing + angle}, in degrees from the +x axis. */
    public static PointF offsetPoint(PointF origin, float bearing, float angle, float distance) {
        return new PointF(
                origin.x + (float) (distance * Math.cos(Math.toRadians(bearing + angle))),
                origin.y + (float) (distance * Math.sin(Math.toRadians(bearing + angle))));
    }

    /**
     * Converts a bearing-measured-cw-from-north angle to java.lang.Math's
     * counter-clockwise-from-+x convention (standard math angle), in degrees.
     */
    public static float toMathAngle(float bearingDegrees) {
        // Bearing 0 gives 90 and bearing 90 gives 0. The result is not wrapped, so bearing 270
        // gives -180.
        return (bearingDegrees - 90f) * -1f;
    }

    /**
     * The angle of the 2D vector (wp, hp) from the +x axis, in degrees.
     */
    public static float vectorAngle(float wp, float hp) {
        // Result lies in -180..180 degrees. The literal is pi.
        return (float) (Math.atan2((double) hp, (double) wp) * 180.0d / 3.141592653589793d);
    }

    /**
     * Converts a bearing in degrees to the nearest of 8 compass points. {@code labels}
     * replaces the default N/NE/E/SE/S/SW/W/NW names when it has exactly 8 entries.
     */
    public static String compassPoint(String[] labels, double bearing) {
        // The trailing "N" is never picked, because the index is taken modulo 8.
        String[] compassPoints = new String[]
                {
                        "N","NE","E","SE","S","SW","W","NW","N"
                };
        // Labels of any other length are ignored and the defaults are kept.
        if (labels != null && labels.length == 8) {
            compassPoints = labels;
        }
        // Java % keeps the sign of the dividend, so adding 360 first maps -10 to 350.
        bearing = (bearing % 360 + 360) % 360;
        // Each point covers 45 degrees centred on it. 350/45 rounds to 8, which wraps to N, and
        // 22.5 rounds up to NE.
        return compassPoints[(int) Math.round(bearing / 45) % 8];
    }
}
