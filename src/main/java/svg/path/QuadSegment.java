package svg.path;

import kotlin.jvm.internal.Intrinsics;

import de.brilevel.simdashboard.model.BoundingBox;
import de.brilevel.simdashboard.model.PointD;

/**
 * Represents a quadratic bezier curve segment
 * Commands: Q (absolute), q (relative), T (smooth), t (relative smooth)
 */
public final class QuadSegment implements PathSegment {
    /**
     * T segments land here too, with the reflected control point already computed by the parser.
     */
    private final PointD startPos;
    private final PointD controlPoint1;
    private final PointD endPos; // Absolute end point

    public QuadSegment(PointD startPos, PointD controlPoint1, PointD endPos) {
        Intrinsics.checkNotNullParameter(startPos, "startPos");
        Intrinsics.checkNotNullParameter(controlPoint1, "controlPoint1");
        Intrinsics.checkNotNullParameter(endPos, "endPos");
        this.startPos = startPos;
        this.controlPoint1 = controlPoint1;
        this.endPos = endPos;
    }

    @Override
    public BoundingBox toPath() {
        // No box is reported, so quads only count in SvgPath.toPath after convertQuadsToCubics.
        return null;
    }

    /**
     * Converts this quadratic segment to an equivalent cubic segment
     */
    public final CubicSegment toCubic() {
        PointD startPoint = new PointD(getStartPos().x, getStartPos().y);
        PointD cp = controlPoint1;
        PointD endPoint = getEndPos();
        // Each cubic control point lies two thirds of the way towards the quadratic control point
        PointD controlPoint1 = startPoint.add(cp.subtract(startPoint).scale(2.0 / 3.0));
        // Example: start (0,0), control (3,3) and end (6,0) give cubic controls (2,2) and (4,2).
        PointD controlPoint2 = endPoint.add(cp.subtract(endPoint).scale(2.0 / 3.0));
        PointD startPos = getStartPos();
        PointD endPos = getEndPos();
        return new CubicSegment(startPos, controlPoint1, controlPoint2, endPos);
    }

    @Override
    public String toString() {
        return "C " + controlPoint1.x + "," + controlPoint1.y + " " + getEndPos().x + "," + getEndPos().y;
    }

    public PointD getEndPos() {
        return endPos;
    }

    public PointD getStartPos() {
        return startPos;
    }
}
