/*
 * Holds the layer file names, viewport and cached point lists of one track, and turns them into
 * Android paths fitted to a measured view through FitViewport and TrackFiles.toScreenX/Y. The
 * left, right, center and pit lists are read once by their load methods and then reused.
 * ensureTrack loads the recorded series and adopts its bounds as the viewport. buildSmoothPath
 * sets pathClosed, which buildArrowPaths reads later, so the smooth path should be built first.
 * updateDriverPositions binary-searches the per-point distances to place drivers, and
 * buildSectorPaths reads the cached edge lists directly, so they must already be loaded.
 */
package de.brilevel.simdashboard.model;

import app.track.TrackFiles;
import app.util.GeometryUtils;
import geometry.LinearFit;
import geometry.PointMath;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.text.TextUtils;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.TrackZone;

import java.util.ArrayList;
import java.util.List;

public class TrackMap {
    private String trackFile;
    private int width;
    private int height;
    private float lengthScale;
    private String trackName;
    /**
     * Placeholder unit bounds; the constructor always replaces them with the builder's viewport
     * values.
     */
    private Bounds viewport = new Bounds(1.0f, 1.0f,1.0f, 1.0f);
    private PointSeries track;
    /**
     * Only stored by setScale and returned by getScale; nothing in this class reads it for
     * drawing.
     */
    private float scale;
    private boolean hasLeftLayer;
    private boolean hasRightLayer;
    private boolean hasCenterLayer;
    private boolean hasTrackLayer;
    public static final int GREY_COLOR = Color.rgb(178, 178, 178);
    public static final int GREEN_COLOR = Color.rgb(109, 154, 30);

    /**
     * Set by buildSmoothPath when it closes the recorded track; buildArrowPaths reads it to decide
     * how to sample that track.
     */
    private boolean pathClosed = false;
    /**
     * Cached point lists, null until the matching load method runs once; hasLayers and
     * buildSectorPaths read the edge lists directly.
     */
    private List centerLine;
    private List rightLine;
    private List leftLine;
    private List pitLine;
    private String leftFile;
    private String rightFile;
    private String centerFile;
    private String pitFile;
    private boolean hasPitLayer;

    public TrackMap(TrackMap.Builder builder) {
        width = builder.width;
        height = builder.height;
        lengthScale = builder.lengthScale;
        trackName = builder.trackName;
        leftFile = builder.leftFile;
        rightFile = builder.rightFile;
        centerFile = builder.centerFile;
        pitFile = builder.pitFile;
        trackFile = builder.trackFile;
        viewport = new Bounds(builder.viewLeft, builder.viewTop, builder.viewRight, builder.viewBottom);
    }

    /**
     * Maps each center-line point into view coordinates, starts with moveTo and continues with
     * lineTo, then closes so the last point joins the first. An empty list gives an empty path.
     */
    public Path buildCenterPath(final Context context, final float measuredWidth, final float measuredHeight) {
        FitViewport fv = new FitViewport(measuredWidth, measuredHeight, viewport);
        final List trackData = loadCenterLine(context);
        Path trackMap = new Path();
        for (int i = 0; i < trackData.size(); ++i) {
            float xpos = TrackFiles.toScreenX(((TrackData) trackData.get(i)).getPosx(), fv);
            float ypos = TrackFiles.toScreenY(((TrackData) trackData.get(i)).getPosy(), fv);
            if (i == 0) {
                trackMap.moveTo(xpos, ypos);
            } else {
                trackMap.lineTo(xpos, ypos);
            }
        }
        if (trackData.size() > 0) {
            trackMap.close();
        }
        return trackMap;
    }

    /**
     * The key comes from TrackFiles.buildFileName using width, height and lengthScale, so maps
     * with equal sizes share one key.
     */
    public String getSizeKey() {
        return TrackFiles.buildFileName(width, height, lengthScale);
    }

    public int findIndex(final List data, final int distance) {
        // An end of -1 is below 1, so searchIndex treats it as the last index and searches the
        // whole list.
        return searchIndex(data, distance, 0, -1);
    }

    // Binary search for the first index whose distance is not below the given one
    public int searchIndex(final List data, final int distance, int start, int end) {
        int count = data.size();
        // A start outside the list falls back to 0, and an end below 1 or past the last index
        // falls back to count-1, so an end of 0 means to the end of the list. Distances must be
        // ascending. Example with distances 0,100,200,300 and target 150: mid 1 gives 100<150 so
        // min becomes 2, mid 2 gives 200>=150 so max becomes 2, and the result is 2. If every
        // distance is below the target the result is the last index, not count. An empty list
        // returns 0.
        int min = (start < 0 || start > (count - 1)) ? 0 : start;
        int max = (end < 1 || end >= count) ? (count - 1) : end;
        int mid;
        while (min < max) {
            // The unsigned shift halves the sum without overflowing when min+max exceeds
            // Integer.MAX_VALUE.
            mid = (min + max) >>> 1;
            int midVal = distanceAt(data, mid);
            if (midVal < distance) {
                min = mid + 1;
            } else {
                max = mid;
            }
        }
        return min;
    }

    /**
     * A null entry or an index past the end counts as distance 0, so it compares as below any
     * positive target.
     */
    private int distanceAt(final List data, final int index) {
        try {
            TrackData td = (TrackData)data.get(index);
            if (td != null) {
                return td.getDistance();
            }
        } catch (IndexOutOfBoundsException ex) {
            // Out of range, treated as distance 0
        }
        return 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getLengthScale() {
        return lengthScale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Reads the asset only when nothing is cached; an empty list that was read is also cached and
     * not read again.
     */
    public List loadLeftLine(final Context context) {
        if (leftLine == null) {
            leftLine = TrackFiles.readTrackAsset(context, leftFile).getItems();
        }
        return leftLine;
    }

    public List loadRightLine(final Context context) {
        if (rightLine == null) {
            rightLine = TrackFiles.readTrackAsset(context, rightFile).getItems();
        }
        return rightLine;
    }

    public List loadCenterLine(final Context context) {
        if (centerLine == null) {
            centerLine = TrackFiles.readTrackAsset(context, centerFile).getItems();
        }
        return centerLine;
    }

    public List loadPitLine(final Context context) {
        if (pitLine == null) {
            pitLine = TrackFiles.readTrackAsset(context, pitFile).getItems();
        }
        return pitLine;
    }

    /**
     * Builds the same closed polyline as buildCenterPath, but from the pit line points.
     */
    public Path buildTrackPath(final Context context, final float measuredWidth, final float measuredHeight) {
        FitViewport fv = new FitViewport(measuredWidth, measuredHeight, viewport);
        final List trackData = loadPitLine(context);
        Path trackMap = new Path();
        for (int i = 0; i < trackData.size(); ++i) {
            float xpos = TrackFiles.toScreenX(((TrackData) trackData.get(i)).getPosx(), fv);
            float ypos = TrackFiles.toScreenY(((TrackData) trackData.get(i)).getPosy(), fv);
            if (i == 0) {
                trackMap.moveTo(xpos, ypos);
            } else {
                trackMap.lineTo(xpos, ypos);
            }
        }
        if (trackData.size() > 0) {
            trackMap.close();
        }
        return trackMap;
    }

    /**
     * Adds the right edge and the left edge as two separate closed subpaths. With the even-odd
     * fill rule, the band between the two loops is filled and the area inside the inner loop stays
     * empty.
     */
    public Path buildTrackOutline(final Context context, final float measuredWidth, final float measuredHeight) {
        FitViewport fv = new FitViewport(measuredWidth, measuredHeight, viewport);
        final List rightData = loadRightLine(context);
        final List leftData = loadLeftLine(context);
        final boolean rightValid = rightData.size() > 0;
        final boolean leftValid = leftData.size() > 0;
        Path trackMap = new Path();
        for (int i = 0; i < rightData.size(); ++i) {
            float xpos = TrackFiles.toScreenX(((TrackData) rightData.get(i)).getPosx(), fv);
            float ypos = TrackFiles.toScreenY(((TrackData) rightData.get(i)).getPosy(), fv);
            if (i == 0) {
                trackMap.moveTo(xpos, ypos);
            } else {
                trackMap.lineTo(xpos, ypos);
            }
        }
        if (rightValid) {
            trackMap.close();
        }
        for (int i = 0; i < leftData.size(); ++i) {
            float xpos = TrackFiles.toScreenX(((TrackData) leftData.get(i)).getPosx(), fv);
            float ypos = TrackFiles.toScreenY(((TrackData) leftData.get(i)).getPosy(), fv);
            if (i == 0) {
                trackMap.moveTo(xpos, ypos);
            } else {
                trackMap.lineTo(xpos, ypos);
            }
        }
        if (leftValid) {
            trackMap.close();
        }
        trackMap.setFillType(Path.FillType.EVEN_ODD);
        return trackMap;
    }

    /**
     * Draws the recorded track as curves and decides whether to close it. pathClosed is reset
     * first, so a failed or open build never leaves an earlier true value.
     */
    public Path buildSmoothPath(final Context context, final float measuredWidth, final float measuredHeight, final boolean forceOpen) {
        pathClosed = false;
        ensureTrack(context);
        Path trackMap = new Path();
        FitViewport fv = new FitViewport(measuredWidth, measuredHeight, viewport);
        if (track == null) {
            return trackMap;
        }
        List<TrackData> trackData = track.getPoints();

        // The first pass counts the finite points so the array can be sized exactly; the second
        // pass must use the same test or the array would be under- or over-filled.
        int validPointsCount = 0;
        for (TrackData p : trackData) {
            if (!Float.isNaN(p.getPosx()) && !Float.isNaN(p.getPosy())
                    && !Float.isInfinite(p.getPosx()) && !Float.isInfinite(p.getPosy())) {
                validPointsCount++;
            }
        }

        int validIndex = 0;
        PointF[] validPoints = new PointF[validPointsCount];
        for (TrackData p : trackData) {
            if (!Float.isNaN(p.getPosx()) && !Float.isNaN(p.getPosy())
                    && !Float.isInfinite(p.getPosx()) && !Float.isInfinite(p.getPosy())) {
                float x = TrackFiles.toScreenX(p.getPosx(), fv);
                float y = TrackFiles.toScreenY(p.getPosy(), fv);
                validPoints[validIndex++] = new PointF(x, y);
            }
        }

        float startEndDist;
        if (validPoints.length < 2) {
            // With fewer than two points there is no start and end pair. This value never closes
            // the path, because closing also needs at least three points.
            startEndDist = 999f;
        } else {
            startEndDist = GeometryUtils.distancePoints(validPoints[0], validPoints[validPoints.length - 1]);
        }

        int segments = 0;
        double segmentLength = 0f;
        // The first point is a moveTo and the last is a lineTo. Each middle point i becomes the
        // control point of a quadTo that ends at point i+1, so every interior point is used both
        // as a control point and as an end point.
        for (int i = 0; i < validPoints.length; ++i) {
            if (i == 0) {
                trackMap.moveTo(validPoints[i].x, validPoints[i].y);
            } else if (i < (validPoints.length - 1)) {
                segmentLength += GeometryUtils.distancePoints(validPoints[i], validPoints[i-1]);
                segments++;
                trackMap.quadTo(validPoints[i].x, validPoints[i].y, validPoints[i + 1].x, validPoints[i + 1].y);
            } else {
                trackMap.lineTo(validPoints[i].x, validPoints[i].y);
            }
        }
        // Average length of the middle segments; max with 1 avoids dividing by zero when there are
        // none.
        segmentLength = segmentLength / (double)Math.max(segments, 1);
        float trackWidth = Math.max(fv.scaledWidth * .13f, fv.scaledHeight * .13f);
        // The path closes when its ends lie within ten average segments or within one track width
        // (13% of the larger scaled dimension). Example: average segment 4, ends 30 apart, 30 <=
        // 40, so it closes. forceOpen always keeps it open.
        if (!forceOpen && validPoints.length >= 3 && (startEndDist <= (segmentLength * 10f) || startEndDist <= trackWidth)) {
            trackMap.close();
            pathClosed = true;
        }
        return trackMap;
    }

    /**
     * The final map is preferred over the temporary one, and a loaded series replaces the viewport
     * with its bounds. If neither loads, an empty series with unit bounds is stored. The viewport
     * is reset only when no edge layers exist, so layered maps keep the builder's viewport. The
     * result is never null, and a non-null track is never reloaded.
     */
    public PointSeries ensureTrack(final Context context) {
        if (track == null) {
            if (TrackFiles.hasFinalMap(context, this)) {
                track = TrackFiles.loadTrack(context, trackFile, true);
                setViewport(track.getBounds());
            } else if (TrackFiles.hasTmpMap(context, this)) {
                track = TrackFiles.loadTrack(context, trackFile, false);
                setViewport(track.getBounds());
            }
            if (track == null) {
                track = new PointSeries(new ArrayList(), new Bounds(1.0f, 1.0f,1.0f, 1.0f), 0);
                if (!hasLayers()) {
                    viewport = new Bounds(1.0f, 1.0f,1.0f, 1.0f);
                }
            }
        }
        return track;
    }

    /**
     * Returns null for any index outside the list, so callers can probe i-1 and i+1 without range
     * checks.
     */
    public TrackData getDataAt(final List data, final int index) {
        if (index < 0 || index >= data.size()) {
            return null;
        }
        return (TrackData) data.get(index);
    }

    public void updateDriverPositions(final DataStore store) {
        if (track == null) {
            return;
        }
        List trackData = track.getPoints();
        if (trackData == null) {
            return;
        }

        // Player
        float normPos = store.mNormalizedPos() * 100f;
        int playerDist = (int)normPos;
        int rightPos = findIndex(trackData, playerDist);
        TrackData td = getDataAt(trackData, rightPos);
        if (td != null) {
            // Example: normalized 0.4567 gives normPos 45.67 and playerDist 45. If the found point
            // has distance 46, the position is interpolated between the previous point and this
            // one. If it has 45 (or the search ended on the last point below), the next point is
            // used instead. With no neighbor, the found point's coordinates are copied.
            if (td.distance > normPos) {
                //left
                TrackData tdl = getDataAt(trackData, rightPos - 1);
                if (tdl != null) {
                    store.mX(GeometryUtils.mapRange(normPos, tdl.distance, td.distance, tdl.getPosx(), td.getPosx()));
                    store.mY(GeometryUtils.mapRange(normPos, tdl.distance, td.distance, tdl.getPosy(), td.getPosy()));
                } else {
                    store.mX(td.getPosx());
                    store.mY(td.getPosy());
                }
            } else if (td.distance < normPos) {
                //right
                TrackData tdr = getDataAt(trackData, rightPos + 1);
                if (tdr != null) {
                    store.mX(GeometryUtils.mapRange(normPos, td.distance, tdr.distance, td.getPosx(), tdr.getPosx()));
                    store.mY(GeometryUtils.mapRange(normPos, td.distance, tdr.distance, td.getPosy(), tdr.getPosy()));
                } else {
                    store.mX(td.getPosx());
                    store.mY(td.getPosy());
                }
            } else {
                //exact
                store.mX(td.getPosx());
                store.mY(td.getPosy());
            }
        }

        //Others
        DriverInfo[] ds = store.mDriverInfo();
        if (ds != null) {
            for (DriverInfo d : ds) {
                if (d.mX != 0 || d.mY != 0) {
                    continue;
                }
                // Each search is narrowed around the previous result: a larger distance searches
                // from rightPos to the end, and a smaller one from 0 up to rightPos. When rightPos
                // is 0 that end falls back to the whole list. An equal distance reuses the
                // previous td.
                int lapDist = (int) ((d.mLapDistance * 100));
                if (lapDist > playerDist) {
                    rightPos = searchIndex(trackData, lapDist, rightPos, 0);
                    td = getDataAt(trackData, rightPos);
                } else if (lapDist < playerDist) {
                    rightPos = searchIndex(trackData, lapDist, 0, rightPos);
                    td = getDataAt(trackData, rightPos);
                }
                if (td != null) {
                    d.mX(td.getPosx());
                    d.mY(td.getPosy());
                }
                // The next driver is compared with this driver's distance, not the player's, so
                // the narrowing follows the order of the array.
                playerDist = lapDist;
            }
        }
    }

    /**
     * True only after both edge lists have been loaded and both are non-empty.
     */
    public boolean hasLayers() {
        return rightLine != null && leftLine != null && rightLine.size() > 0 && leftLine.size() > 0;
    }

    /**
     * Builds the striped marker, its filled outline and the direction arrow, placed across the
     * track at the start of the sampled points. The paths are returned in that order and stay
     * empty when no usable track data exists.
     */
    public Path[] buildArrowPaths(final Context context, final float measuredWidth, final float measuredHeight) {
        Path markerPath = new Path(), markerFill = new Path(), indicatorPath = new Path();
        FitViewport fv = new FitViewport(measuredWidth, measuredHeight, viewport);

        // Marker and arrow sizes are fractions of the smaller view dimension.
        float borderRatio = 0.016f;

        boolean hasFallbackData = false;
        boolean hasLayers = hasLayers();
        if (!hasLayers) {
            ensureTrack(context);
            hasFallbackData = track != null;
        }

        if (hasLayers || hasFallbackData) {
            // A recorded track counts as closed only if the last buildSmoothPath closed it; edge
            // layers never use this flag.
            boolean closedTrack = pathClosed && hasFallbackData;
            SampledPoints sampledPoints;
            if (hasLayers) {
                // Edge layers sample up to 40 center points over 80 distance units from the start.
                // A recorded track samples 20 points over 60 units, from its start if closed and
                // backwards from its last point if open, so an open track gets the marker at its
                // end.
                sampledPoints = sampleTrack(loadCenterLine(context), 40, 80f, true, fv);
            } else {
                sampledPoints = sampleTrack(track.getPoints(), 20, 60f, closedTrack, fv);
            }
            if (sampledPoints.isValid()) {
                Corner corner = findCorner(sampledPoints);
                if (corner.isValid()) {
                    float yaw = corner.getAngle();
                    PointF point = corner.getPoint();

                    // borderLength is 8% of the smaller dimension. Example: 500 gives 40,
                    // halfLength 20 and halfTickWidth about 3.33. With edge layers borderLength is
                    // divided by 1.5, which gives about 26.7.
                    float minDim = Math.min(measuredWidth, measuredHeight);
                    float borderLength = (minDim * borderRatio) * 5f;
                    if (hasLayers) {
                        borderLength = borderLength / 1.5f;
                    }
                    float halfLength = borderLength / 2f;
                    float halfTickWidth = halfLength / 6f;

                    // The marker's two ends lie halfLength from the corner point at 90 and -90
                    // degrees relative to yaw. Each end is widened by halfTickWidth along the yaw
                    // direction.
                    PointF bottomRight = PointMath.offsetPoint(point, yaw, 90f, halfLength);
                    PointF bottomLeft = PointMath.offsetPoint(point, yaw, -90f, halfLength);
                    PointF markerStart = PointMath.offsetPoint(bottomRight, yaw, 0f, -halfTickWidth);
                    PointF markerEnd = PointMath.offsetPoint(bottomRight, yaw, 0f, halfTickWidth);
                    PointF markerStartRight = PointMath.offsetPoint(bottomLeft, yaw, 0f, -halfTickWidth);
                    PointF markerEndRight = PointMath.offsetPoint(bottomLeft, yaw, 0f, halfTickWidth);

                    moveToPoint(markerPath, markerStart);
                    lineToPoint(markerPath, markerEnd);
                    // Three stripes cover 0 to 0.2, 0.4 to 0.6 and 0.8 to 1 of the way across,
                    // leaving gaps between them.
                    lineToPoint(markerPath, GeometryUtils.lerpPoint(markerEnd, markerEndRight, 0.2f));
                    lineToPoint(markerPath, GeometryUtils.lerpPoint(markerStart, markerStartRight, 0.2f));
                    markerPath.close();

                    moveToPoint(markerPath, GeometryUtils.lerpPoint(markerStart, markerStartRight, 0.4f));
                    lineToPoint(markerPath, GeometryUtils.lerpPoint(markerEnd, markerEndRight, 0.4f));
                    lineToPoint(markerPath, GeometryUtils.lerpPoint(markerEnd, markerEndRight, 0.6f));
                    lineToPoint(markerPath, GeometryUtils.lerpPoint(markerStart, markerStartRight, 0.6f));
                    markerPath.close();

                    moveToPoint(markerPath, GeometryUtils.lerpPoint(markerStart, markerStartRight, 0.8f));
                    lineToPoint(markerPath, GeometryUtils.lerpPoint(markerEnd, markerEndRight, 0.8f));
                    lineToPoint(markerPath, markerEndRight);
                    lineToPoint(markerPath, markerStartRight);
                    markerPath.close();

                    // This is just a rectangle formed
                    moveToPoint(markerFill, markerStart);
                    lineToPoint(markerFill, markerEnd);
                    lineToPoint(markerFill, markerEndRight);
                    lineToPoint(markerFill, markerStartRight);
                    markerFill.close();

                    // Place the arrow at the start of the recorded track
                    if (!hasLayers && !closedTrack) {
                        // An open recorded track is sampled again from its start, so the arrow
                        // marks where recording began while the marker stays at the end. The new
                        // yaw and point are used only if both results are valid.
                        SampledPoints sp = sampleTrack(track.getPoints(), 20, 60f, true, fv);
                        Corner maxCurv = findCorner(sp);
                        if (sp.isValid() && maxCurv.isValid()) {
                            yaw = maxCurv.getAngle();
                            point = maxCurv.getPoint();
                        }
                    }

                    // Example with a smaller dimension of 500: the offset is 48, the shaft 32 and
                    // the head about 10.7. With edge layers all three shrink by 1.5.
                    float indicatorOffset = (minDim * borderRatio) * 6f;
                    if (hasLayers) {
                        indicatorOffset = indicatorOffset / 1.5f;
                    }
                    float shaftLength = indicatorOffset / 1.5f;
                    float headLength = shaftLength / 3f;

                    // The arrow sits beside the corner at 90 degrees. The shaft runs from there at
                    // -180 relative to yaw to the tip, and two head strokes leave the tip at ±45.
                    // The head is drawn as one stroke through the tip, and the shaft is a separate
                    // subpath.
                    PointF indicatorStart = PointMath.offsetPoint(point, yaw, 90f, indicatorOffset);
                    PointF indicatorTop = PointMath.offsetPoint(indicatorStart, yaw, -180f, shaftLength);
                    PointF indicatorLeft = PointMath.offsetPoint(indicatorTop, yaw, 45f, headLength);
                    PointF indicatorRight = PointMath.offsetPoint(indicatorTop, yaw, -45f, headLength);

                    moveToPoint(indicatorPath, indicatorLeft);
                    lineToPoint(indicatorPath, indicatorTop);
                    lineToPoint(indicatorPath, indicatorRight);
                    moveToPoint(indicatorPath, indicatorTop);
                    lineToPoint(indicatorPath, indicatorStart);
                }
            }
        }

        return new Path[]{markerPath, markerFill, indicatorPath};
    }

    private static void moveToPoint(final Path path, final PointF point) {
        path.moveTo(point.x, point.y);
    }

    private static void lineToPoint(final Path path, final PointF point) {
        path.lineTo(point.x, point.y);
    }

    /**
     * Fits a line through the sampled x,y pairs and takes its predicted y at the first sampled x
     * and at the last one. The bearing from the last to the first is folded into 0 to 360 degrees.
     * The corner point is the sample at the offset, projected onto that fitted segment. Invalid
     * input gives angle 0 at (0,0).
     */
    public static Corner findCorner(final TrackMap.SampledPoints sampledPoints) {
        boolean ok = true;
        float angle = 0f;
        float[] points = sampledPoints.getPoints();
        int count = sampledPoints.getCount();
        PointF corner = new PointF();
        if (!sampledPoints.isValid() || points.length < 4) {
            ok = false;
        } else {
            int point1 = sampledPoints.getOffset();
            LinearFit lf = new LinearFit(points, sampledPoints.getCount());
            float slopeX1 = points[0];
            // count holds floats, two per point, so count-2 is the x of the last sampled point.
            float slopeX2 = points[count - 2];
            PointF slopeP1 = new PointF(slopeX1, lf.predict(slopeX1));
            PointF slopeP2 = new PointF(slopeX2, lf.predict(slopeX2));
            angle = PointMath.bearingBetween(slopeP2, slopeP1);
            if (angle < 0f) {
                angle = 360f + angle;
            }
            // An offset whose y would fall outside the array falls back to the first pair.
            if (points.length <= point1 + 1) {
                point1 = 0;
            }
            float cornerX = points[point1];
            float cornerY = points[point1 + 1];

            corner = new PointF(cornerX, cornerY);
            try {
                corner = GeometryUtils.closestPointOnSegmentTo(slopeP1, slopeP2, corner);
            } catch(IllegalArgumentException ex) {}
        }
        return new Corner(ok, angle, corner);
    }

    /**
     * Collects up to count finite points as a flat x,y array in view coordinates. It scans at most
     * 2*count list entries, from the start or backwards from the end, and skips null or non-finite
     * ones. The result is valid only if count points are found or the distance from the first kept
     * point reaches trackLen. Otherwise the scan runs out and the result is invalid.
     */
    public static TrackMap.SampledPoints sampleTrack(final List input, final int count,final float trackLen, final boolean fromStart, final FitViewport fv) {
        int offset = 0;
        int imax = count * 2;
        boolean valid = false;
        float[] points = new float[imax];
        if (input != null && input.size() >= count) {
            float startDist = 0f;
            for (int i = 0; i < imax; ++i) {
                int point = i;
                if (!fromStart) {
                    point = (input.size() - 1) - i;
                }
                if (input.size() <= point || point < 0) {
                    continue;
                }
                TrackData td = (TrackData)input.get(point);
                if (td == null || Float.isNaN(td.getPosx()) || Float.isNaN(td.getPosy())
                        || Float.isInfinite(td.getPosx()) || Float.isInfinite(td.getPosy())) {
                    continue;
                }
                float x = TrackFiles.toScreenX(td.getPosx(), fv);
                float y = TrackFiles.toScreenY(td.getPosy(), fv);
                // Stored distances are divided by 100 before being compared with trackLen.
                float dist = td.getDistance() / 100f;
                if (offset == 0) {
                    startDist = dist;
                }
                // We want x, y of points
                points[offset] = x;
                points[offset + 1] = y;
                offset += 2;
                if (offset == imax) {
                    valid = true;
                    break;
                } else if (Math.abs(dist - startDist) >= trackLen) {
                    // Sampled stretch covers the requested track length
                    imax = offset;
                    valid = true;
                    break;
                }
            }
        }
        // The offset is always 0, so findCorner uses the first sampled point.
        return new TrackMap.SampledPoints(valid, points, imax, 0);
    }

    /**
     * Each zone's distance is used as the start fraction and its speed as the end fraction of the
     * path length. A zone with a negative start or an end above 1 is skipped and leaves a null
     * entry. Points are taken every totalLength/pointCount. Example: length 1000 and 200 points
     * give a step of 5, so zone 0.25 to 0.5 samples 250, 255, up to 495. Without a track, or with
     * an empty track, the result is null.
     */
    public Path[] splitPathBySpans(final TrackZone[] spans, final Path trackPath) {
        if (spans == null || spans.length == 0 || trackPath == null || track == null) {
            return null;
        }
        int trackSize = track.getPointCount();
        if (trackSize == 0) {
            return null;
        }
        PathMeasure pm = new PathMeasure(trackPath, false);
        float totalLength = pm.getLength();
        Path[] sectors = new Path[spans.length];
        for (int i = 0; i < spans.length; ++i) {
            TrackZone source = spans[i];
            if (source == null || !(source.distance >= 0f && source.speed <= 1f)) {
                continue;
            }
            Path sector = new Path();
            float start = GeometryUtils.clamp(source.distance, 0f, 1f) * totalLength;
            float end = source.speed * totalLength;
            // The end is clamped to at least the start, so a reversed zone produces an empty path
            // rather than walking backwards.
            end = GeometryUtils.clamp(end, start, totalLength);
            float distPointStep = totalLength / (float) trackSize;
            float[] pos = new float[2];
            int j = 0;
            while (start < end) {
                pm.getPosTan(start, pos, null);
                if (j == 0) {
                    sector.moveTo(pos[0], pos[1]);
                } else {
                    sector.lineTo(pos[0], pos[1]);
                }
                start += distPointStep;
                ++j;
            }
            sectors[i] = sector;
        }
        return sectors;
    }

    /**
     * Builds one closed polygon per sector by walking the right edge forward to the sector's end
     * fraction, then walking the left edge back to where the previous sector stopped. The right
     * and left lists must already be loaded. Invalid sectors leave null entries, and empty edges
     * return null.
     */
    public Path[] buildSectorPaths(final float measuredWidth, final float measuredHeight, final TrackZone[] sectors) {
        if (sectors == null || sectors.length == 0) {
            return null;
        }
        FitViewport fv = new FitViewport(measuredWidth, measuredHeight, viewport);
        final List rightData = rightLine;
        final List leftData = leftLine;

        final boolean rightValid = rightData.size() > 0;
        final boolean leftValid = leftData.size() > 0;
        if (!rightValid || !leftValid) {
            return null;
        }

        float lx = 0;
        float ly = 0;
        float rx = 0;
        float ry = 0;

        Path[] sectorPaths = new Path[sectors.length];
        int lastRightOffset = 0;
        int lastLeftOffset = 0;
        int startLeftOffset = 0;
        // A left-edge search gives up after this many non-improving points in a row, for example
        // 40 for 500 left points.
        int searchCount = (int) (leftData.size() * 0.08f);
        for (int i = 0; i < sectors.length; ++i) {
            TrackZone sd = sectors[i];
            if (sd == null || !(sd.distance >= 0f && sd.speed <= 1f)) {
                continue;
            }
            Path sectorPath = new Path();
            int startRightOffset = lastRightOffset;
            // The first sector starts the left edge at index 0; later sectors continue from the
            // previous match.
            if (i > 0) {
                startLeftOffset = lastLeftOffset;
            }
            // Example: with 400 right points, speed 0.25 ends at index 100, and the next sector
            // with 0.5 runs from 100 to 200. The clamp keeps ranges from moving backwards.
            lastRightOffset = (int) (rightData.size() * sd.speed);
            lastRightOffset = GeometryUtils.clampInt(lastRightOffset, startRightOffset, rightData.size() - 1);
            if (startRightOffset >= 0 && lastRightOffset < rightData.size() && lastRightOffset > startRightOffset) {
                for (int j = startRightOffset; j <= lastRightOffset; ++j) {
                    rx = TrackFiles.toScreenX(((TrackData) rightData.get(j)).getPosx(), fv);
                    ry = TrackFiles.toScreenY(((TrackData) rightData.get(j)).getPosy(), fv);
                    if (j == startRightOffset) {
                        sectorPath.moveTo(rx, ry);
                    } else {
                        sectorPath.lineTo(rx, ry);
                    }
                }
            } else {
                // With no right stretch, the left search targets (0,0).
                rx = 0;
                ry = 0;
            }
            //Find left point for right point
            if (Math.abs(sd.speed - 1f) < 0.001f) {
                lastLeftOffset = leftData.size() - 1;
            } else {
                lastLeftOffset = startLeftOffset;
                int searchIdx = startLeftOffset;
                float minDist = Float.MAX_VALUE;
                int distIncCount = 0;
                // Walks forward from the previous left end for the point nearest on screen to the
                // last right point. The search stops once searchCount points in a row fail to get
                // closer.
                while (searchIdx < leftData.size()) {
                    float distCur = GeometryUtils.distance(
                            TrackFiles.toScreenX(((TrackData) leftData.get(searchIdx)).getPosx(), fv),
                            TrackFiles.toScreenY(((TrackData) leftData.get(searchIdx)).getPosy(), fv), rx, ry);
                    boolean failed = false;
                    if (distCur < minDist) {
                        minDist = distCur;
                        lastLeftOffset = searchIdx;
                        distIncCount = 0;
                    } else if (minDist < Float.MAX_VALUE) {
                        if (++distIncCount > searchCount) {
                            failed = true;
                        }
                    }
                    if (failed) {
                        break;
                    }
                    ++searchIdx;
                }
            }
            //Now add left-to-right stretch of found points
            if (lastLeftOffset > startLeftOffset && startLeftOffset >= 0 && lastLeftOffset < leftData.size()) {
                // Left points are added in reverse, so the outline goes forward along the right
                // edge and back along the left edge without crossing.
                for (int j = lastLeftOffset; j >= startLeftOffset; --j) {
                    lx = TrackFiles.toScreenX(((TrackData) leftData.get(j)).getPosx(), fv);
                    ly = TrackFiles.toScreenY(((TrackData) leftData.get(j)).getPosy(), fv);
                    sectorPath.lineTo(lx, ly);
                }
            }
            // Closing joins the first left point of the stretch to the first right point.
            sectorPath.close();
            sectorPaths[i] = sectorPath;
        }
        return sectorPaths;
    }

    public String getTrackName() {
        return trackName;
    }

    public Bounds getViewport() {
        return viewport;
    }

    public void setTrackName(final String name) {
        if (name != null) {
            this.trackName = name;
        }
    }

    /**
     * A null series is ignored; otherwise its bounds become the viewport.
     */
    public void setTrack(final PointSeries ps) {
        if (ps != null)
        {
            this.track = ps;
            setViewport(ps.getBounds());
        }
    }

    public void setViewport(final Bounds b) {
        if (b != null) {
            // Stores a new Bounds built from b rather than b itself, and ignores null.
            this.viewport = new Bounds(b);
        }
    }

    public void setScale(final float s) {
        this.scale = s;
    }

    /**
     * Loads all four point lists and sets the layer flags from whether each file name is empty.
     * Without a left file name, the recorded track is loaded as the fallback.
     */
    public void loadLayers(final Context context) {
        loadLeftLine(context);
        loadRightLine(context);
        loadCenterLine(context);
        loadPitLine(context);
        hasLeftLayer = !TextUtils.isEmpty(leftFile);
        hasRightLayer = !TextUtils.isEmpty(rightFile);
        hasCenterLayer = !TextUtils.isEmpty(centerFile);
        hasPitLayer = !TextUtils.isEmpty(pitFile);
        hasTrackLayer = !TextUtils.isEmpty(trackFile);
        if (!hasLeftLayer) {
            ensureTrack(context);
        }
    }

    public void releaseTrack() {
        if (this.track != null) {
            // The series object stays, so ensureTrack will not reload it afterwards.
            this.track.clearPoints();
        }
    }

    public boolean hasLongTrack() {
        if (track == null) {
            return false;
        }
        List pointList = track.getPoints();
        if (pointList == null) {
            return false;
        }
        // More than 50 points counts as long.
        return pointList.size() > 50;
    }

    /**
     * findCorner's result: the angle is in degrees from 0 to 360 and the point is in view
     * coordinates. When not valid, the angle is 0 and the point is (0,0).
     */
    public static final class Corner {
        private boolean valid;
        private float angle;
        private PointF point;

        public Corner(final boolean valid, final float angle, final PointF point) {
            this.valid = valid;
            this.angle = angle;
            this.point = point;
        }

        public float getAngle() {
            return angle;
        }

        public PointF getPoint() {
            return point;
        }

        public boolean isValid() {
            return valid;
        }
    }

    /**
     * The count and offset are counted in floats, two per point, and can be shorter than the
     * array. isValid also requires at least four floats, that is two points.
     */
    public static final class SampledPoints {
        private int count = 0;
        private int offset = 0;
        private boolean valid = false;
        private float[] points;

        public SampledPoints(final boolean valid, final float[] points, final int count, final int offset) {
            this.valid = valid;
            this.points = points;
            this.count = count;
            this.offset = offset;
        }

        public int getOffset() {
            return offset;
        }

        public int getCount() {
            return count;
        }

        public float[] getPoints() {
            return points;
        }

        public boolean isValid() {
            return valid && count >= 4;
        }
    }

    /**
     * The sizes, track name and viewport edges are fixed in the constructor. Each file name is
     * optional and stays null unless set.
     */
    public static class Builder {
        private final String trackName;
        private final int width;
        private final int height;
        private final float lengthScale;
        private float viewLeft;
        private float viewTop;
        private float viewRight;
        private float viewBottom;
        private String trackFile;
        private String leftFile;
        private String rightFile;
        private String centerFile;
        private String pitFile;

        public Builder(final int width, final int height, final float lengthScale, final float left, final float top, final float right, final float bottom, final String trackName) {
            this.height = height;
            this.width = width;
            this.lengthScale = lengthScale;
            this.trackName = trackName;
            this.viewLeft = left;
            this.viewTop = top;
            this.viewRight = right;
            this.viewBottom = bottom;
        }

        public TrackMap.Builder setCenterFile(final String name) {
            this.centerFile = name;
            return this;
        }

        public TrackMap.Builder setTrackFile(final String name) {
            this.trackFile = name;
            return this;
        }

        public TrackMap.Builder setLeftFile(final String name) {
            this.leftFile = name;
            return this;
        }

        public TrackMap.Builder setRightFile(final String name) {
            this.rightFile = name;
            return this;
        }

        public TrackMap.Builder setPitFile(final String name) {
            this.pitFile = name;
            return this;
        }

        public TrackMap build() {
            return new TrackMap(this);
        }
    }
}
