/*
 * Parses an SVG path data string into a list of PathSegment objects that callers can then rewrite
 * and measure. The constructor runs parse once. parse walks a PathDataReader command by command,
 * tracking the current point, the last control point and the sub-path start, and stores the
 * segments together with a success flag. convertArcsToCurves and convertQuadsToCubics replace the
 * segment list and return this for chaining. toPath merges per-segment bounding boxes, and
 * toString writes the segments back out as text.
 */
package svg.path;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import de.brilevel.simdashboard.model.BoundingBox;
import de.brilevel.simdashboard.model.PointD;

import svg.PathDataReader;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * SvgPath is the main class for parsing SVG path data into segments
 */
public final class SvgPath {
    private final String source;
    /**
     * Replaced wholesale by the convert methods. On a failed parse it still holds the segments
     * that were read before the error.
     */
    private List<PathSegment> segments;
    private boolean valid;

    public SvgPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.source = path;
        this.segments = CollectionsKt.emptyList();
        this.valid = true;
        // parse reads the source field, so source must be assigned before this call.
        Pair result = parse();
        segments = (List<PathSegment>) result.getSecond();
        valid = (Boolean) result.getFirst();

    }

    /**
     * Parses the source string into segments
     * Returns whether parsing succeeded together with the segments read so far
     */
    private Pair parse() {
        // Create the reader and the segment list
        PathDataReader reader = new PathDataReader(source);
        List<PathSegment> segs = new ArrayList<>();

        // If there's no data at all, fail immediately
        if (reader.isEnd()) return new Pair(false, CollectionsKt.emptyList());

        // Current point, control point and sub-path start tracking
        float curX = 0;
        float curY = 0;
        float ctlX = 0;
        float ctlY = 0;
        float pathStartX = 0;
        float pathStartY = 0;
        // Stays true until the loop moves past the opening moveto. A relative m read while it is
        // true is taken as absolute, matching the SVG rule for a path's first moveto.
        var first = true;

        // The path has to start with a moveto
        Character command = reader.isEnd() ? null : reader.nextChar();
        // Anything else, including empty input, fails with no segments, so a successful parse
        // always begins with a MoveSegment.
        if (command == null || (command != 'M' && command != 'm')) {
            return new Pair(false, CollectionsKt.emptyList());
        }


        // Iterate through the list of commands
        while (true) {
            reader.skipWhitespace();

            if (command == null) {
                return new Pair(false, segs);
            } else if (command == 'M' || command == 'm') {
                var x = reader.nextFloat();
                // Only the last value of each coordinate group is checked for NaN before the
                // segment is built.
                var y = reader.nextFloatAfter(x);
                if (Float.isNaN(y)) {
                    return new Pair(false, segs);
                }
                if (command == 'm') {
                    if (!first) {
                        x += curX;
                        y += curY;
                    }
                }
                curX = x;
                curY = y;
                ctlX = curX;
                ctlY = curY;
                // The control point and the sub-path start both move to the new point. A following
                // S or T therefore mirrors nothing, and a later Z returns here.
                pathStartX = ctlX;
                pathStartY = ctlY;
                segs.add(new MoveSegment(new PointD(curX, curY)));
                // Further coordinate pairs are read as line-to commands
                command = (command != null && command == 'm') ? 'l' : 'L';
            } else if (command == 'L' || command == 'l') {
                var x = reader.nextFloat();
                var y = reader.nextFloatAfter(x);
                if (Float.isNaN(y)) {
                    return new Pair(false, segs);
                }
                if (command == 'l') {
                    x += curX;
                    y += curY;
                }
                segs.add(new LineSegment(new PointD(curX, curY), new PointD(x, y)));
                curX = x;
                curY = y;
                ctlX = curX;
                ctlY = curY;
            } else if (command == 'C' || command == 'c') {
                var x1 = reader.nextFloat();
                var y1 = reader.nextFloatAfter(x1);
                var x2 = reader.nextFloatAfter(y1);
                var y2 = reader.nextFloatAfter(x2);
                var x = reader.nextFloatAfter(y2);
                var y = reader.nextFloatAfter(x);
                if (Float.isNaN(y)) {
                    return new Pair(false, segs);
                }
                if (command == 'c') {
                    x += curX;
                    y += curY;
                    x1 += curX;
                    y1 += curY;
                    x2 += curX;
                    y2 += curY;
                }
                // Relative c offsets both control points and the end from the same current point,
                // not from one another.
                segs.add(new CubicSegment(new PointD(curX, curY), new PointD(x1, y1), new PointD(x2, y2), new PointD(x, y)));
                curX = x;
                curY = y;
                // The second control point is kept so that a following S or s can mirror it.
                ctlX = x2;
                ctlY = y2;
            } else if (command == 'S' || command == 's') {
                // The previous control point is mirrored through the current point; for example,
                // current (10,10) with control (6,8) gives (14,12). After a line or move the
                // control point equals the current point, so the mirror is the current point
                // itself.
                ctlX = 2 * curX - ctlX;
                ctlY = 2 * curY - ctlY;
                var x1 = reader.nextFloat();
                var y1 = reader.nextFloatAfter(x1);
                var x = reader.nextFloatAfter(y1);
                var y = reader.nextFloatAfter(x);
                if (Float.isNaN(y)) {
                    return new Pair(false, segs);
                }
                if (command == 's') {
                    x += curX;
                    y += curY;
                    x1 += curX;
                    y1 += curY;
                }
                // The mirrored point becomes the first control point, and the pair read from the
                // input becomes the second.
                segs.add(new CubicSegment(new PointD(curX, curY), new PointD(ctlX, ctlY), new PointD(x1, y1), new PointD(x, y)));
                // x1 and y1 already include the relative offset here, so the next mirror works in
                // absolute coordinates.
                ctlX = x1;
                ctlY = y1;
                curX = x;
                curY = y;
            } else if (command == 'Q' || command == 'q') {
                var x1 = reader.nextFloat();
                var y1 = reader.nextFloatAfter(x1);
                var x = reader.nextFloatAfter(y1);
                var y = reader.nextFloatAfter(x);
                if (Float.isNaN(y)) {
                    return new Pair(false, segs);
                }
                if (command == 'q') {
                    x += curX;
                    y += curY;
                    x1 += curX;
                    y1 += curY;
                }
                segs.add(new QuadSegment(new PointD(curX, curY), new PointD(x1, y1), new PointD(x, y)));
                // The quadratic control point is stored so that a following T can mirror it.
                ctlX = x1;
                ctlY = y1;
                curX = x;
                curY = y;
            } else if (command == 'T' || command == 't') {
                // ctlX and ctlY are not reset after T, so chained T commands keep mirroring the
                // previously computed control point.
                ctlX = 2 * curX - ctlX;
                ctlY = 2 * curY - ctlY;
                var x = reader.nextFloat();
                var y = reader.nextFloatAfter(x);
                if (Float.isNaN(y)) {
                    return new Pair(false, segs);
                }
                if (command == 't') {
                    x += curX;
                    y += curY;
                }
                segs.add(new QuadSegment(new PointD(curX, curY), new PointD(ctlX, ctlY), new PointD(x, y)));
                curX = x;
                curY = y;
            } else if (command == 'A' || command == 'a') {
                var rx = reader.nextFloat();
                var ry = reader.nextFloatAfter(rx);
                var xr = reader.nextFloatAfter(ry);
                // A missing or unreadable flag falls back to 0, so large or sweep is set only by a
                // flag read as exactly 1.
                var largeFlag = reader.nextFlagAfter(xr);
                if (Float.isNaN(largeFlag)) {
                    largeFlag = 0f;
                }
                var ruleFlag = reader.nextFlagAfter(largeFlag);
                if (Float.isNaN(ruleFlag)) {
                    ruleFlag = 0f;
                }
                var large = largeFlag == 1f;
                var rule = ruleFlag == 1f;
                var x = reader.nextFloatAfterFlag(ruleFlag);
                var y = reader.nextFloatAfter(x);
                // Negative radii fail the whole parse rather than being corrected. Zero radii pass
                // through to ArcSegment.
                if (Float.isNaN(y) || rx < 0 || ry < 0) {
                    return new Pair(false, segs);
                }
                if (command == 'a') {
                    x += curX;
                    y += curY;
                }
                segs.add(new ArcSegment(new PointD(curX, curY), rx, ry, xr, large, rule, new PointD(x, y)));
                curX = x;
                curY = y;
                ctlX = curX;
                ctlY = curY;
            } else if (command == 'H' || command == 'h') {
                var x = reader.nextFloat();
                if (Float.isNaN(x)) {
                    return new Pair(false, segs);
                }
                // H keeps the current y; x moves and the control point resets to the new point.
                var y = curY;
                if (command == 'h') {
                    x += curX;
                }
                // H and h produce a plain LineSegment from the current point, so later code sees
                // no separate horizontal segment type.
                segs.add(new LineSegment(new PointD(curX, curY), new PointD(x, y)));
                curX = x;
                ctlX = curX;
                ctlY = curY;
            } else if (command == 'V' || command == 'v') {
                // V keeps the current x; y moves and the control point resets to the new point.
                var x = curX;
                var y = reader.nextFloat();
                if (Float.isNaN(y)) {
                    return new Pair(false, segs);
                }
                if (command == 'v') {
                    y += curY;
                }
                segs.add(new LineSegment(new PointD(curX, curY), new PointD(x, y)));
                curY = y;
                ctlX = curX;
                ctlY = curY;
            } else if (command == 'Z' || command == 'z') {
                // ClosePathSegment stores the sub-path start from the most recent moveto, and the
                // current point jumps back there.
                segs.add(new ClosePathSegment(new PointD(pathStartX, pathStartY)));
                curX = pathStartX;
                curY = pathStartY;
                ctlX = curX;
                ctlY = curY;
            } else {
                // Any other letter ends parsing with failure, keeping the segments already built.
                return new Pair(false, segs);
            }

            // Advance to the next command
            reader.skipSeparators();
            // If at the end exit
            if (reader.isEnd()) {
                // Success is returned only here, once the reader is used up after a complete
                // command.
                return new Pair(true, segs);
            }
            // Either pick up the next command or repeat the current one
            if (reader.hasCommand()) {
                // A new letter replaces the command. Otherwise the loop repeats the current one,
                // which is how extra coordinate groups after L or C, or after M through its switch
                // to L, become further segments.
                command = reader.nextChar();
                first = false;
                continue;
            }
            // Z takes no numbers, so anything other than a new command after it is an error.
            if (command == 'Z' || command == 'z') {
                return new Pair(false, segs);
            }
            first = false;
        }
    }

    /**
     * Builds one box over the whole path. It starts at the first moveto's point and grows to take
     * in both corners of every segment box that is not null.
     */
    public final BoundingBox toPath() {
        var path = new BoundingBox();
        // An empty path, or one whose first segment is not a MoveSegment, returns the freshly
        // constructed box untouched.
        if (segments.isEmpty()) {
            return path;
        }
        var first = true;
        for (var x = 0; x < segments.size(); x++) {
            PathSegment segment = segments.get(x);
            if (first) {
                if (!(segment instanceof MoveSegment)) {
                    return path;
                }
                MoveSegment moveTo = (MoveSegment) segment;
                path.setMinX(moveTo.getEndPos().x);
                path.setMaxX(moveTo.getEndPos().x);
                path.setMinY(moveTo.getEndPos().y);
                path.setMaxY(moveTo.getEndPos().y);
            }
            // Moves, closes, quads and arcs return null here and add nothing. After the first
            // moveto, only lines and cubics widen the box, and quads or arcs count only once they
            // have been converted.
            var segmentPath = segment.toPath();
            if (segmentPath != null) {
                // Enlarge our bounding box enough to fit the other bounding box
                path.include(segmentPath.getMinX(), segmentPath.getMinY());
                path.include(segmentPath.getMaxX(), segmentPath.getMaxY());
            }
            first = false;
        }
        return path;
    }

    /**
     * Converts all arc segments to cubic bezier curves
     */
    public final SvgPath convertArcsToCurves() {
        // Quads are left in place here. Running both conversions gives a path made only of moves,
        // lines, closes and cubics.
        List<PathSegment> converted = new ArrayList<>();

        // Each arc may expand into several cubics, so the list can grow. Other segments keep their
        // order.
        for (PathSegment seg : segments) {
            if (seg instanceof ArcSegment) {
                // Replace arc with its curve approximations
                ArcSegment arcSeg = (ArcSegment) seg;
                converted.addAll(arcSeg.toCurves());
            } else {
                // Keep other segments as-is
                converted.add(seg);
            }
        }

        segments = converted;
        return this;
    }

    /**
     * Converts all quadratic bezier curves to cubic
     */
    public final SvgPath convertQuadsToCubics() {
        List<PathSegment> converted = new ArrayList<>();

        for (PathSegment seg : segments) {
            if (seg instanceof QuadSegment) {
                // Replace quad with equivalent cubic
                QuadSegment quadSeg = (QuadSegment) seg;
                // Each quad becomes exactly one cubic with the same end points, so the segment
                // count is unchanged.
                converted.add(quadSeg.toCubic());
            } else {
                converted.add(seg);
            }
        }

        segments = converted;
        return this;
    }

    @Override
    public String toString() {
        // Segments are written in order, each followed by a space, before StringsKt.trim is applied.
        StringBuilder result = new StringBuilder();
        // The output uses absolute coordinates and an explicit L for H and V, because segments
        // keep only absolute points.
        for (PathSegment segment : segments) {
            result.append(segment.toString());
            result.append(" ");
        }
        return StringsKt.trim(result.toString()).toString();
    }
}
