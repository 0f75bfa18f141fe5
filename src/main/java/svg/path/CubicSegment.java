/*
 * Holds one cubic Bézier segment: an absolute start, two control points and an end. These come
 * from the C and S commands and from converting quads and arcs. Its toPath passes the four points
 * in curve order to AspectSizer.cubicBounds, so the box SvgPath merges comes from that helper and
 * not from the endpoints alone.
 */
package svg.path;

import kotlin.jvm.internal.Intrinsics;

import de.brilevel.simdashboard.model.BoundingBox;
import de.brilevel.simdashboard.model.PointD;

import svg.AspectSizer;

/**
 * Represents a cubic bezier curve segment
 * Commands: C (absolute), c (relative)
 */
public final class CubicSegment implements PathSegment {
    private final PointD startPos;
    private final PointD controlPoint1;
    private final PointD controlPoint2;
    private final PointD endPos;// Absolute end point

    public CubicSegment(PointD startPos, PointD controlPoint1, PointD controlPoint2, PointD endPos) {
        Intrinsics.checkNotNullParameter(startPos, "startPos");
        Intrinsics.checkNotNullParameter(controlPoint1, "controlPoint1");
        Intrinsics.checkNotNullParameter(controlPoint2, "controlPoint2");
        Intrinsics.checkNotNullParameter(endPos, "endPos");
        this.startPos = startPos;
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPos = endPos;
    }

    @Override
    public BoundingBox toPath() {
        return AspectSizer.INSTANCE.cubicBounds(getStartPos(), controlPoint1, controlPoint2, getEndPos());
    }

    @Override
    public String toString() {
        // The start point is left out because, in path text, it is implied by the previous
        // segment's end.
        return "C " + controlPoint1.x + "," + controlPoint1.y + " " + controlPoint2.x + "," + controlPoint2.y + " " + getEndPos().x + "," + getEndPos().y;
    }

    public PointD getEndPos() {
        return endPos;
    }

    public PointD getStartPos() {
        return startPos;
    }
}
