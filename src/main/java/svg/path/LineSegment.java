package svg.path;

import kotlin.jvm.internal.Intrinsics;

import de.brilevel.simdashboard.model.BoundingBox;
import de.brilevel.simdashboard.model.PointD;

/**
 * Represents a line segment in SVG path
 * Commands: L (absolute), l (relative), H (horizontal), h (relative horizontal),
 *           V (vertical), v (relative vertical)
 */
public final class LineSegment implements PathSegment {
    /**
     * H and V are stored as ordinary lines, with the unchanged coordinate copied from the start.
     */
    private final PointD startPos;
    private final PointD endPos;  // Absolute end point

    public LineSegment(PointD startPos, PointD to) {
        Intrinsics.checkNotNullParameter(startPos, "startPos");
        Intrinsics.checkNotNullParameter(to, "to");
        this.startPos = startPos;
        this.endPos = to;
    }

    @Override
    public BoundingBox toPath() {
        // The box is built from start and end as given; SvgPath.toPath adds its min and max
        // corners.
        return new BoundingBox(getStartPos().x,getStartPos().y,getEndPos().x,getEndPos().y);
    }

    @Override
    public String toString() {
        return "L " + endPos.x + "," + endPos.y;
    }

    public PointD getEndPos() {
        return endPos;
    }

    public PointD getStartPos() {
        return startPos;
    }
}
