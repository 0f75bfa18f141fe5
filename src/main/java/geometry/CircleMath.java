/*
 * Computes the circle through three points and returns it as a center and radius, built from the
 * nested Point2 and Circle value types; a Point2 can be converted to a float PointF.
 */
package geometry;

import android.graphics.PointF;

/**
 * Circle geometry from three points.
 */
public abstract class CircleMath {
    /* ---- Point2 ----
     * Plain (x, y) point plus a PointF conversion helper. */
    public static class Point2 {
        public final double x, y;

        public Point2(double x, double y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Null passes through as null; the coordinates narrow from double to float.
         */
        public static PointF toPointF(Point2 p) {
            if (p == null) {
                return null;
            }
            return new PointF((float) p.x, (float) p.y);
        }

        @Override
        public String toString() {
            return "(" + x + "," + y + ")";
        }
    }

    /* ---- Circle ----
     * Center/radius pair. */
    public static class Circle {
        public final Point2 center;
        public final double radius;

        public Circle(Point2 center, double radius) {
            this.center = center;
            this.radius = radius;
        }

        @Override
        public String toString() {
            return "Center= " + center + ", r=" + radius;
        }
    }

    /**
     * Circumcircle through three points, or null when the points are (nearly)
     * collinear and the determinant is too small.
     */
    public static Circle circumcircle(Point2 p1, Point2 p2, Point2 p3) {
        double bSq = Math.pow(p2.x, 2.0) + Math.pow(p2.y, 2.0);
        double abHalf = (Math.pow(p1.x, 2.0) + Math.pow(p1.y, 2.0) - bSq) / 2.0;
        double bcHalf = (bSq - Math.pow(p3.x, 2.0) - Math.pow(p3.y, 2.0)) / 2.0;

        // d is twice the signed area of the triangle, so it nears zero as the points line up; the
        // 1e-7 limit is absolute, not scaled to the size of the coordinates.
        double d = (p1.x - p2.x) * (p2.y - p3.y) - (p2.x - p3.x) * (p1.y - p2.y);
        if (Math.abs(d) < 1e-7) {
            return null;
        }
        double invD = 1.0 / d;

        // Solves the two perpendicular-bisector equations by Cramer's rule; for (2,0), (0,0),
        // (0,2) this gives d = -4, center (1,1) and radius √2, measured to p2.
        double ux = ((p2.y - p3.y) * abHalf - (p1.y - p2.y) * bcHalf) * invD;
        double uy = (bcHalf * (p1.x - p2.x) - abHalf * (p2.x - p3.x)) * invD;
        double r = Math.sqrt(Math.pow(p2.x - ux, 2.0) + Math.pow(p2.y - uy, 2.0));

        return new Circle(new Point2(ux, uy), r);
    }
}
