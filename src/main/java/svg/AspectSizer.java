package svg;

import de.brilevel.simdashboard.model.BoundingBox;
import de.brilevel.simdashboard.model.PointD;

import java.util.ArrayList;
import java.util.List;

/**
 * Geometry of SVG path segments: elliptical arcs as cubic curves, and the bounds of a cubic curve.
 */
public final class AspectSizer {
    public static final AspectSizer INSTANCE = new AspectSizer();

    private AspectSizer() {
    }

    /**
     * Splits the arc from (x1, y1) to (x2, y2) into cubic curves of at most 90 degrees each. Every
     * array holds the start, both control points and the end: {x0, y0, c1x, c1y, c2x, c2y, x, y}.
     * Equal end points give no curve, and a zero radius gives one straight curve.
     */
    public List<double[]> convert(double x1, double y1, double x2, double y2, boolean largeArc, boolean sweep,
                                  double rx, double ry, double xAxisRotation) {
        List<double[]> curves = new ArrayList<>();
        if (x1 == x2 && y1 == y2) {
            return curves;
        }
        if (rx == 0 || ry == 0) {
            curves.add(new double[]{x1, y1, x1, y1, x2, y2, x2, y2});
            return curves;
        }
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        double phi = Math.toRadians(xAxisRotation % 360.0);
        double cos = Math.cos(phi);
        double sin = Math.sin(phi);
        // end point parametrisation to centre parametrisation, SVG 1.1 appendix F.6.5
        double dx = (x1 - x2) / 2.0;
        double dy = (y1 - y2) / 2.0;
        double x1p = cos * dx + sin * dy;
        double y1p = -sin * dx + cos * dy;
        double lambda = (x1p * x1p) / (rx * rx) + (y1p * y1p) / (ry * ry);
        if (lambda > 1) {
            // radii too small for the end points are scaled up
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }
        double rx2 = rx * rx;
        double ry2 = ry * ry;
        double num = rx2 * ry2 - rx2 * y1p * y1p - ry2 * x1p * x1p;
        double den = rx2 * y1p * y1p + ry2 * x1p * x1p;
        double coef = (largeArc == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
        double cxp = coef * rx * y1p / ry;
        double cyp = -coef * ry * x1p / rx;
        double cx = cos * cxp - sin * cyp + (x1 + x2) / 2.0;
        double cy = sin * cxp + cos * cyp + (y1 + y2) / 2.0;
        double theta = angle(1, 0, (x1p - cxp) / rx, (y1p - cyp) / ry);
        double sweepAngle = angle((x1p - cxp) / rx, (y1p - cyp) / ry, (-x1p - cxp) / rx, (-y1p - cyp) / ry);
        if (!sweep && sweepAngle > 0) {
            sweepAngle -= 2 * Math.PI;
        } else if (sweep && sweepAngle < 0) {
            sweepAngle += 2 * Math.PI;
        }
        int segments = Math.max(1, (int) Math.ceil(Math.abs(sweepAngle) / (Math.PI / 2) - 1e-9));
        double delta = sweepAngle / segments;
        double t = 4.0 / 3.0 * Math.tan(delta / 4);
        double startX = x1;
        double startY = y1;
        for (int i = 0; i < segments; i++) {
            double cos1 = Math.cos(theta);
            double sin1 = Math.sin(theta);
            double theta2 = theta + delta;
            double cos2 = Math.cos(theta2);
            double sin2 = Math.sin(theta2);
            double[] c1 = onEllipse(cx, cy, rx, ry, cos, sin, cos1 - t * sin1, sin1 + t * cos1);
            double[] c2 = onEllipse(cx, cy, rx, ry, cos, sin, cos2 + t * sin2, sin2 - t * cos2);
            double[] end = (i == segments - 1) ? new double[]{x2, y2} : onEllipse(cx, cy, rx, ry, cos, sin, cos2, sin2);
            curves.add(new double[]{startX, startY, c1[0], c1[1], c2[0], c2[1], end[0], end[1]});
            startX = end[0];
            startY = end[1];
            theta = theta2;
        }
        return curves;
    }

    /**
     * The smallest box that holds the cubic curve: its end points and the extremes between them.
     */
    public BoundingBox cubicBounds(PointD p0, PointD p1, PointD p2, PointD p3) {
        BoundingBox box = new BoundingBox(Math.min(p0.x, p3.x), Math.min(p0.y, p3.y), Math.max(p0.x, p3.x), Math.max(p0.y, p3.y));
        for (double t : extremes(p0.x, p1.x, p2.x, p3.x)) {
            box.include(cubicAt(p0.x, p1.x, p2.x, p3.x, t), cubicAt(p0.y, p1.y, p2.y, p3.y, t));
        }
        for (double t : extremes(p0.y, p1.y, p2.y, p3.y)) {
            box.include(cubicAt(p0.x, p1.x, p2.x, p3.x, t), cubicAt(p0.y, p1.y, p2.y, p3.y, t));
        }
        return box;
    }

    private static double angle(double ux, double uy, double vx, double vy) {
        return Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
    }

    private static double[] onEllipse(double cx, double cy, double rx, double ry, double cos, double sin, double u, double v) {
        return new double[]{cx + rx * u * cos - ry * v * sin, cy + rx * u * sin + ry * v * cos};
    }

    private static double cubicAt(double a, double b, double c, double d, double t) {
        double mt = 1 - t;
        return mt * mt * mt * a + 3 * mt * mt * t * b + 3 * mt * t * t * c + t * t * t * d;
    }

    /** The parameters in (0, 1) where the curve's derivative on one axis is zero. */
    private static List<Double> extremes(double a, double b, double c, double d) {
        List<Double> roots = new ArrayList<>();
        double qa = d - 3 * c + 3 * b - a;
        double qb = 2 * (c - 2 * b + a);
        double qc = b - a;
        if (Math.abs(qa) < 1e-12) {
            if (Math.abs(qb) > 1e-12) {
                roots.add(-qc / qb);
            }
        } else {
            double disc = qb * qb - 4 * qa * qc;
            if (disc >= 0) {
                double root = Math.sqrt(disc);
                roots.add((-qb + root) / (2 * qa));
                roots.add((-qb - root) / (2 * qa));
            }
        }
        roots.removeIf(t -> t <= 0 || t >= 1);
        return roots;
    }
}
