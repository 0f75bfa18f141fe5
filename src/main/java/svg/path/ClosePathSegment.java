package svg.path;

import kotlin.jvm.internal.Intrinsics;

import de.brilevel.simdashboard.model.BoundingBox;
import de.brilevel.simdashboard.model.PointD;

/**
 * Represents closing the path back to the start point
 * Commands: Z, z (both same in SVG)
 */
public final class ClosePathSegment implements PathSegment {
    /**
     * Start of the sub-path that this Z returns to.
     */
    private final PointD startPos;

    public ClosePathSegment(PointD startPos) {
        Intrinsics.checkNotNullParameter(startPos, "startPos");
        this.startPos = startPos;
    }

    /**
     * Reports no box, so closing adds nothing to SvgPath bounds.
     */
    @Override
    public BoundingBox toPath() {
        return null;
    }

    @Override
    public String toString() {
        return "Z";
    }
}
