package svg.path;

import de.brilevel.simdashboard.model.BoundingBox;

/**
 * Common interface for all SVG path segments
 * Each segment reports its bounding box, or null where it has none
 */
public interface PathSegment {

    /**
     * Bounding box of the segment; a null result is skipped by SvgPath.toPath.
     */
    BoundingBox toPath();
}
