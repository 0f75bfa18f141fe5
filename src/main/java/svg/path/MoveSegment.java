package svg.path;

import kotlin.jvm.internal.Intrinsics;

import de.brilevel.simdashboard.model.BoundingBox;
import de.brilevel.simdashboard.model.PointD;

/**
 * Represents a move to segment in SVG path
 * Commands: M (absolute), m (relative)
 */
public final class MoveSegment implements PathSegment {
    /**
     * Only the target point is kept. The first move of a path seeds SvgPath.toPath, and its box is
     * always null.
     */
    private final PointD endPos;

    public MoveSegment(PointD to) {
        Intrinsics.checkNotNullParameter(to, "to");
        this.endPos = to;
    }

    @Override
    public BoundingBox toPath() {
        return null;
    }

    public final PointD getEndPos() {
        return endPos;
    }

    @Override
    public String toString() {
        return "M " + endPos.x + "," + endPos.y;
    }
}
