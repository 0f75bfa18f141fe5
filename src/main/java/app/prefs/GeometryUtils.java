/*
 * Stateless plane-geometry helpers working in degrees on PointF values or raw double coordinates;
 * the methods share no state and do not call each other.
 */
package app.prefs;

import android.graphics.PointF;

import androidx.core.util.Pair;

public abstract class GeometryUtils {

    public static float angleDifference(float currentAngle, float desiredAngle) {
        // Example: 350 and 10 give |-340| % 360 = 340, folded to 20, so results stay within 0 to
        // 180.
        float angleDifference = Math.abs(desiredAngle - currentAngle) % 360f;
        if (angleDifference > 180f) {
            angleDifference = 360f - angleDifference;
        }
        return angleDifference;
    }

    public static double angleBetweenDegrees(PointF v1, PointF v2) {
        double dx = v1.x - v2.x;
        double dy = v1.y - v2.y;
        // y is negated: with v2 at the origin, v1 = (0, 1) gives atan2(-1, 0) = -π/2, mapped to
        // 90, and v1 = (0, -1) maps to 270. A zero angle becomes 2π, so results lie in (0, 360].
        double angleRadians = Math.atan2(-dy, dx);
        if (angleRadians < 0) {
            angleRadians = Math.abs(angleRadians);
        } else {
            angleRadians = Math.PI * 2 - angleRadians;
        }
        return Math.toDegrees(angleRadians);
    }

    public static Pair<Double, Double> pointTowards(double x1, double y1, double x2, double y2, double distance) {
        double a = x1 - x2;
        double b = y1 - y2;
        // c is the distance between the points; equal points make it 0 and the result NaN.
        // Example: (3, 4), (0, 0), distance 10 gives (6, 8).
        double c = Math.sqrt(a * a + b * b);
        Double x = x2 + a / c * distance;
        Double y = y2 + b / c * distance;
        return new Pair<>(x, y);
    }

    public static PointF offsetPoint(PointF original, float distance, float angleDegree) {
        double dist = distance;
        double angle = angleDegree;
        float x = (float) (original.x + Math.cos(Math.toRadians(angle)) * dist);
        float y = (float) (original.y + dist * Math.sin(Math.toRadians(angle)));
        return new PointF(x, y);
    }

    public static boolean isWithinRadius(double x1, double y1, double x2, double y2, double r) {
        // Compares squared distances, so no square root is taken, and points exactly on the circle
        // count as inside.
        return (Math.abs(x2 - x1) * Math.abs(x2 - x1)) + (Math.abs(y2 - y1) * Math.abs(y2 - y1)) <= (r * r);
    }
}
