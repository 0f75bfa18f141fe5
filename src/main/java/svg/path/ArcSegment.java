/*
 * Holds one elliptical arc with its absolute start and end points, its radii, rotation and the two
 * arc flags, as built by SvgPath's parser. It reports no bounding box of its own. Instead,
 * toCurves hands the arc to AspectSizer.convert and chains the returned point arrays into
 * CubicSegments, which SvgPath.convertArcsToCurves splices in where the arc was.
 */
package svg.path;

import kotlin.jvm.internal.Intrinsics;

import de.brilevel.simdashboard.model.BoundingBox;
import de.brilevel.simdashboard.model.PointD;

import svg.AspectSizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an elliptical arc segment in SVG path
 * Commands: A (absolute), a (relative)
 * Can be converted to cubic bezier curves
 */
public final class ArcSegment implements PathSegment {
    private final PointD startPos;
    private final double radiusX;
    private final double radiusY;
    private final double xAxisRotation;
    private final boolean largeArc;
    private final boolean sweep;
    private final PointD endPos; // Absolute end point

    public ArcSegment(PointD startPos, double radiusX, double radiusY, double xAxisRotation,
                      boolean largeArc, boolean sweep, PointD endPos) {
        Intrinsics.checkNotNullParameter(startPos, "startPos");
        Intrinsics.checkNotNullParameter(endPos, "endPos");
        this.startPos = startPos;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.xAxisRotation = xAxisRotation;
        this.largeArc = largeArc;
        this.sweep = sweep;
        this.endPos = endPos;
    }

    /**
     * Arcs report no bounding box
     */
    @Override
    public BoundingBox toPath() {
        return null;
    }

    /**
     * Converts the arc to a list of cubic segments.
     */
    public final List<PathSegment> toCurves() {
        List<PathSegment> curves = new ArrayList<>();
        // The arguments go start, end, flags, then radii and rotation, which is a different order
        // from the constructor's. Only indexes 2 to 7 of each returned array are read.
        List<double[]> points = AspectSizer.INSTANCE.convert(getStartPos().x, getStartPos().y, getEndPos().x, getEndPos().y, largeArc, sweep, radiusX, radiusY, xAxisRotation);
        // Each cubic starts where the previous one ended, so the first cubic starts at the arc's
        // start and the chain stays connected. An empty result from convert yields an empty list.
        var lastNode = getStartPos();
        for (double[] arcPoint : points) {
            var newNode = new PointD(arcPoint[6], arcPoint[7]);
            curves.add(new CubicSegment(lastNode, new PointD(arcPoint[2], arcPoint[3]), new PointD(arcPoint[4], arcPoint[5]), newNode));
            lastNode = newNode;
        }

        return curves;
    }

    @Override
    public String toString() {
        return "A" + radiusX + "," + radiusY + " " + xAxisRotation + " " + (largeArc ? "1" : "0") + "," + (sweep ? "1" : "0") + ", " + getEndPos().x + "," + getEndPos().y;
    }

    public PointD getEndPos() {
        return endPos;
    }

    public PointD getStartPos() {
        return startPos;
    }
}
