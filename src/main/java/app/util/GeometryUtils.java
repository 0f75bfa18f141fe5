/*
 * Static geometry and number helpers: distances, clamping, interpolation, line and circle
 * intersections, nearest points on segments, grid sizes for an item count and readable
 * aspect-ratio labels. Each method depends only on its arguments, except interpolatePoint, which
 * writes into the output point it is given.
 */
package app.util;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class GeometryUtils {
    public static float distance(float ax, float ay, float bx, float by) {
        return (float) Math.sqrt(Math.pow(ax - bx, 2) + Math.pow(ay - by, 2));
    }

    public static float distancePoints(PointF a, PointF b) {
        // A null point gives 0 instead of an exception.
        if(a == null || b == null)
            return 0f;
        return distance(a.x, a.y, b.x, b.y);
    }

    public static final float mapRange(float value, float in_min, float in_max, float out_min, float out_max) {
        // Maps a value linearly from one range to another; 5 in 0..10 mapped to 100..200 gives
        // 150. Equal in_min and in_max give Infinity or NaN, because float division by zero does
        // not throw.
        return (value - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
    }

    public static float clamp(float num, float min, float max) {
        if(num < min) {
            return min;
        }
        if(num > max) {
            return max;
        }
        return num;
    }

    public static int clampInt(int num, int min, int max) {
        if(num < min) {
            return min;
        }
        if(num > max) {
            return max;
        }
        return num;
    }

    /**
     * Writes into out instead of creating a new point; num 0 gives a, num 1 gives b, and values
     * outside 0..1 extrapolate past the ends.
     */
    public static void interpolatePoint(PointF a, PointF b, float num, PointF out) {
        out.x = a.x + (b.x - a.x) * num;
        out.y = a.y + (b.y - a.y) * num;
    }

    /**
     * The 2D cross product, or determinant, of the vectors (a1, a2) and (b1, b2).
     */
    protected static double crossProduct(double a1, double a2, double b1, double b2) {
        return a1 * b2 - a2 * b1;
    }

    /**
     * Finds the factor pair of count that is closest to a square and returns it as (wider,
     * narrower); 12 gives (4, 3) and 7 gives (7, 1).
     */
    public static Pair<Integer, Integer> gridDimensions(int count) {
        if (count <= 0) {
            return new Pair<>(0, 0);
        } else if (count == 1) {
            return new Pair<>(1, 1);
        }
        // Rounded square root, so a perfect square such as 9 returns (3, 3) straight away.
        final int squareRoot = (int) (Math.sqrt(count) + 0.5);
        if (squareRoot * squareRoot == count) {
            return new Pair<>(squareRoot, squareRoot);
        }
        final List<Pair<Integer, Integer>> dimensions = new ArrayList<>();
        // Only divisors with the same parity as count are tried (2, 4, 6... for even counts, 1, 3,
        // 5... for odd ones), and each is stored with its distance from the matching quotient.
        for (int i = (count % 2 == 0) ? 2 : 1; i <= count; i += 2) {
            final int denominator = count / i;
            if (count % i == 0) {
                final Pair<Integer, Integer> newDimension = new Pair<>(
                        i,
                        Math.abs(denominator - i)
                );
                dimensions.add(newDimension);
            }
        }
        int minIndex = -1, min = Integer.MAX_VALUE;
        for (int i = 0; i < dimensions.size(); i++) {
            final Pair<Integer, Integer> dimension = dimensions.get(i);
            // The strict comparison keeps the first divisor when two tie; for 12 the distances are
            // 4, 1, 4 and 11, so divisor 4 wins, paired with 3.
            if (dimension.second < min) {
                min = dimension.second;
                minIndex = i;
            }
        }
        if (minIndex == -1) {
            return new Pair<>(0, 0);
        }
        final int x = dimensions.get(minIndex).first;
        final int y = count / x;
        final int w = Math.max(x, y);
        final int h = Math.min(x, y);
        return new Pair<>(w, h);
    }

    /**
     * Angle of the vector from b to a in degrees, between -180 and 180, where 0 points along +x.
     */
    public static float angleDegrees(PointF a, PointF b) {
        return (float) Math.toDegrees(Math.atan2(a.y - b.y, a.x - b.x));
    }

    /**
     * Finds the intersections between a line and a circle.
     *
     * @param start  Start point of the line
     * @param end    End point of the line
     * @param center Position of the circle's center
     * @param radius Radius of the circle
     * @return Found intersection points, or an empty list if there are no intersections
     */
    public static List<PointF> circleLineIntersections(PointF start, PointF end, PointF center, float radius) {
        // The points found lie on the infinite line through start and end, not only on the part
        // between them.
        final float dx = end.x - start.x;
        final float dy = end.y - start.y;
        final float cx = center.x - start.x;
        final float cy = center.y - start.y;

        final float a = dx * dx + dy * dy;
        // Solves a t² - 2(d·c) t + |c|² - r² = 0 for the line start + t·d, divided through by a;
        // pBy2 is (d·c)/a.
        final float pBy2 = (dx * cx + dy * cy) / a;
        final float disc = pBy2 * pBy2 - (cx * cx + cy * cy - radius * radius) / a;
        if (disc < 0) {
            // No real solutions.
            return new ArrayList<>();
        }
        final float root = (float) Math.sqrt(disc);
        final float scale1 = -pBy2 + root;
        final float scale2 = -pBy2 - root;
        // start - d·scale1 is the same as start + d·(pBy2 - root), the smaller parameter; the
        // second point uses pBy2 + root.
        final PointF first = new PointF(start.x - dx * scale1, start.y - scale1 * dy);
        if (disc == 0) {
            // One solution.
            List<PointF> result = new ArrayList<>();
            result.add(first);
            return result;
        }

        // Two solutions.
        final PointF second = new PointF(start.x - dx * scale2, start.y - dy * scale2);
        List<PointF> result = new ArrayList<>();
        result.add(first);
        result.add(second);
        return result;
    }


    /**
     * Labels a ratio value in three steps: match it against a table of common ratios, then try it
     * as a small whole-number fraction, and otherwise give an x:9 string with one decimal. For
     * example 2.3456 matches neither earlier step and gives 21.1:9, and Locale.US keeps the
     * decimal point a dot.
     */
    public static String aspectRatioLabel(float height) {
        final double[] wellKnownRatios = new double[] {
                1.333,
                1.500,
                1.600,
                1.667,
                1.778,
                1.900,
                2.000,
                2.056,
                2.074,
                2.110,
                2.167
        };
        final String[] textLabels = new String[] {
                "4:3",
                "3:2",
                "16:10",
                "5:3",
                "16:9",
                "19:10",
                "18:9",
                "18.5:9",
                "18.7:9",
                "19:9",
                "19.5:9"
        };
        // The two arrays run in parallel, so their entries must stay in the same order; 1.7778 is
        // within 0.001 of 1.778 and gives 16:9.
        for (int i = 0; i < wellKnownRatios.length; i++) {
            final double delta = Math.abs(height - wellKnownRatios[i]);
            if (delta < 0.001f) //we are pretty close.
            {
                return textLabels[i];
            }
        }
        //Try to divide the screen ratio in the form of x to i
        for (int i = 1; i <= 10; i++) {
            // Tries denominators 1 to 10; for 1.25, i = 4 gives value 5, and 5/4 equals 1.25
            // exactly, so it returns 5:4.
            int value = (int) (height * i + 0.5);
            double fraction = (double) value / i;
            double delta = Math.abs(height - fraction);
            if (delta < 0.01) {
                return value + ":" + i;
            }
        }
        //Fine, no luck with what we know already, so return it as an x:9 ratio
        return String.format(Locale.US, "%.1f:9", (height * 9));
    }

    /**
     * Projects the point onto the segment and clamps the parameter u to 0..1. For the segment
     * (0,0)-(10,0), the point (4,3) gives u 0.4 and returns (4,0); the point (-2,5) gives u -0.2
     * and returns the start, (0,0).
     */
    public static PointF closestPointOnSegment(float sx1, float sy1, float sx2, float sy2, float xCenter, float yCenter) {
        final double p1 = sx2 - sx1;
        final double p2 = sy2 - sy1;
        // A segment of zero length would make the projection's denominator zero, so it is
        // rejected.
        if (p1 == p2 && p2 == 0) {
            throw new IllegalArgumentException("Segment start equals segment end");
        }
        final double u = ((xCenter - sx1) * p1 + (yCenter - sy1) * p2) / (p1 * p1 + p2 * p2);

        final double[] tv = new double[2];

        if (u < 0) {
            tv[0] = sx1;
            tv[1] = sy1;
        } else if (u > 1) {
            tv[0] = sx2;
            tv[1] = sy2;
        } else {
            tv[0] = sx1 + u * p1;
            tv[1] = sy1 + u * p2;
        }

        return new PointF((float) tv[0], (float) tv[1]);
    }

    public static PointF closestPointOnSegmentTo(PointF lineStart, PointF lineEnd, PointF point) {
        return closestPointOnSegment(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, point.x, point.y);
    }

    public static float distanceToRect(RectF rect, float x, float y, float radius) {
        if (y >= rect.top && y <= rect.bottom && (x + radius >= rect.left || x - radius <= rect.right)) { //y coord between bounds and x coord either floating front or in bounds
            return minOf(Math.abs(x - rect.left), Math.abs(x - rect.right)) - radius;
        } else if (x >= rect.left && x <= rect.right && (y + radius >= rect.top || y - radius <= rect.bottom)) {
            return Math.min(Math.abs(y - rect.top), Math.abs(y - rect.bottom)) - radius;
        } else {
            //outside boundaries
            float dx = minOf(Math.abs(x - rect.left), Math.abs(x - rect.right));
            float dy = minOf(Math.abs(y - rect.top), Math.abs(y - rect.bottom));
            return (float) Math.sqrt((dx * dx) + (dy * dy)) - radius;
        }
    }

    /**
     * Intersects the two lines using determinants; parallel or collinear lines return null.
     */
    public static PointF segmentIntersection(PointF line1Start, PointF line1End, PointF line2Start, PointF line2End) {
        double det1And2 = crossProduct(line1Start.x, line1Start.y, line1End.x, line1End.y);
        double det3And4 = crossProduct(line2Start.x, line2Start.y, line2End.x, line2End.y);
        double x1LessX2 = line1Start.x - line1End.x;
        double y1LessY2 = line1Start.y - line1End.y;
        double x3LessX4 = line2Start.x - line2End.x;
        double y3LessY4 = line2Start.y - line2End.y;
        double det1Less2And3Less4 = crossProduct(x1LessX2, y1LessY2, x3LessX4, y3LessY4);
        if (det1Less2And3Less4 == 0) {
            // the denominator is zero so the lines are parallel and there's either no solution (or multiple solutions if the lines overlap) so return null.
            return null;
        }
        // position of the intersection along the first segment
        double t = ((line1End.x - line1Start.x) * (line1Start.y - line2Start.y)
                - (line1End.y - line1Start.y) * (line1Start.x - line2Start.x)) / det1Less2And3Less4;
        // Only the first segment's parameter is checked for range here; the second pair of points
        // is used as an infinite line.
        if (t < 0 || t > 1) {
            // the intersection point is not within the first segment
            return null;
        }
        // Determinant form: x = det(det12, x1-x2; det34, x3-x4) divided by the denominator, and y
        // is worked out the same way.
        double x = crossProduct(det1And2, x1LessX2,
                det3And4, x3LessX4) /
                det1Less2And3Less4;
        double y = crossProduct(det1And2, y1LessY2,
                det3And4, y3LessY4) /
                det1Less2And3Less4;

        return new PointF((float) x, (float) y);
    }

    public static PointF lerpPoint(PointF from, PointF to, float t) {
        float dx = from.x + (to.x - from.x) * t;
        float dy = from.y + (to.y - from.y) * t;
        return new PointF(dx, dy);
    }

    public static boolean isNaNValue(float value) {
        // Only NaN compares unequal to itself, so this is true exactly when the value is NaN.
        return value != value;
    }

    public static float lerp(float a, float b, float t) {
        // Written as a(1-t) + bt, so it returns exactly b at t = 1.
        return a * (1.0f - t) + b * t;
    }

    public static float inverseLerp(float a, float b, float v) {
        return b + v * (a - b);
    }

    /**
     * The first argument seeds the fold over the varargs, so at least one value is always present
     * and there is no empty case.
     */
    public static float maxOf(float a, float...all) {
        for(float num : all) {
            a = Math.max(a, num);
        }
        return a;
    }

    public static int maxOfInts(int a, int ... all) {
        for(int num : all) {
            a = Math.max(a, num);
        }
        return a;
    }

    public static float minOf(float a, float...all) {
        for(float num : all) {
            a = Math.min(a, num);
        }
        return a;
    }

    public static float average(float a, float...all) {
        float sum = a;
        for(float num : all) {
            sum += num;
        }
        // Divides by the full argument count, first value included; average(1, 2, 3) is 2.
        return sum / (all.length + 1);
    }
}
