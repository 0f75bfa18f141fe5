/*
 * Draws an RPM gauge as a row of filled bars laid between two curved tracks, with tick triangles
 * and thousand-RPM labels placed along a guide curve. The tracks come either from eight normalised
 * Bézier control points (edit mode) or from two SVG path strings. buildTrackPaths samples them
 * into one outline per bar, and buildMarkers then places ticks and labels from the guide and left
 * track it produced; both must rerun, in that order, after any change to size, settings or control
 * points. Live data arrives through setFlightData and updateValue, which only move the lit-bar
 * index and invalidate. While the view is selected in edit mode, touches drag eight GaugeMarker
 * handles that share their PointF objects with the control-point fields, and releasing a handle
 * rounds the point, reports it to the settings merger and rebuilds the geometry.
 */
package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.model.GradientStop;
import geometry.IntersectionResult;
import app.input.BrightnessListener;
import app.input.JsonPreferenceReceiver;
import app.input.DataSink;
import app.input.DraggableView;
import app.input.ScaleListener;
import app.input.SettingsPersistable;
import app.input.ViewStateHolder;
import app.util.DensityUtils;
import app.util.FloatParser;
import app.util.ColorUtils;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.TypefaceCache;
import app.util.DashboardUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State splits into geometry (track paths, bar outlines, tick triangles, label points), which is
 * built from the size and the settings, and live state (highlightIndex, maxRpm), which data
 * updates set. onDraw only reads the built geometry, so a field that shapes geometry takes effect
 * only after buildTrackPaths and buildMarkers have run again.
 */
public class RpmGaugeView2 extends View implements PreferenceReceiver, DraggableView, ViewStateHolder, SettingsPersistable, JsonPreferenceReceiver, DataSink, ItemAdjustable, listeners.TouchInterceptor {
    /**
     * When true and the view is selected, onDraw overlays both raw track paths in translucent red;
     * applyPreferences sets it back to true whenever its key is absent.
     */
    private boolean debugDraw = true;
    /**
     * Ratio taken from the settings; the measuring helper gets its own copy through setAspect, so
     * changing these fields alone does not alter layout.
     */
    private float aspectWidth = 20f;
    private float aspectHeight = 13f;

    private Paint linePaint;
    private Paint inactiveBarPaint;
    private Paint activeBarPaint;
    private Paint textPaint;


    /**
     * Curve between the tracks that carries the drawn line, the tick positions and, in bar style
     * 1, the per-bar normal directions; every buildTrackPaths call replaces it.
     */
    private Path guidePath;

    /**
     * Draggable handle for one control point. position is the same PointF object held in a
     * control-point field, so setValueX and setValueY write straight into the curve definition.
     * screenX and screenY are that fraction times the view size and are only refreshed through
     * setSize or recalcPosition.
     */
    private static class GaugeMarker {
        Context context;
        PointF position;
        int hitRadius = 0;
        int defaultRadius = 0;
        int viewWidth = 0;
        int viewHeight = 0;
        float screenX = 0;
        float screenY = 0;
        float radius4In = 0;
        boolean highlighted = false;
        int index;

        /**
         * Hit radius is 36 dp and the drawn radius half of that, so the touch target reaches well
         * beyond the visible circle; at a density of 2 a touch within 72 px counts while the
         * circle is 36 px in radius.
         */
        public GaugeMarker(Context context, PointF position, int index) {
            this.index = index;
            this.context = context;
            defaultRadius = ViewGraphicsUtils.dpToPxRounded(context, 36);
            hitRadius = defaultRadius;
            radius4In = (float) defaultRadius / 2f;

            this.position = position;
        }

        /**
         * Fill is red while the marker is dragged, white for indices 0 to 3 (left track points)
         * and grey for 4 to 7 (right track points); the label index % 4 + 1 numbers each track's
         * handles 1 to 4 from start to end.
         */
        public void drawMarker(Canvas canvas, Paint markerFillPaint, Paint markerStrokePaint, Paint markerTextPaint) {
            if (highlighted) {
                markerFillPaint.setColor(Color.RED);
            } else {
                markerFillPaint.setColor((index <= 3 ? Color.WHITE : Color.GRAY));
            }
            canvas.drawCircle(screenX, screenY, radius4In, markerFillPaint);
            canvas.drawCircle(screenX, screenY, radius4In, markerStrokePaint);
            // ascent is negative, so th is the offset from the baseline to the glyph centre, and
            // subtracting it centres the text on the marker; ascent -28 and descent 7 give th
            // -10.5 and a baseline 10.5 px below the centre.
            float th = (markerTextPaint.descent() + markerTextPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf((index % 4) + 1), screenX, screenY - th, markerTextPaint);
        }

        public int getIndex() {
            return index;
        }

        public float getScreenX() {
            return screenX;
        }

        public float getScreenY() {
            return screenY;
        }

        public int getHitRadius() {
            return hitRadius;
        }

        public float getValueX() {
            return position.x;
        }

        public float getValueY() {
            return position.y;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        /**
         * Each setter changes the shared fraction and at once recomputes the screen position from
         * the last view size it received.
         */
        public void setValueX(float x) {
            position.x = x;
            recalcPosition();
        }

        public void setValueY(float y) {
            position.y = y;
            recalcPosition();
        }

        public void setSize(int viewWidth, int viewHeight) {
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            recalcPosition();
        }

        /**
         * Maps the fraction to view pixels; until setSize has run the stored size is 0, so both
         * coordinates stay 0.
         */
        private void recalcPosition() {
            screenX = position.x * viewWidth;
            screenY = position.y * viewHeight;
        }
    }

    /**
     * Scale maximum in RPM; buildMarkers draws maxRpm / 1000 + 1 ticks, so 6000 gives seven ticks
     * labelled 0 to 6.
     */
    private int maxRpm = 6000;

    private Path rightTrackPath;
    private Path leftTrackPath;
    private Paint trianglePaint;
    /**
     * Closed outlines in track order, one for each bar that produced geometry; bars whose
     * intersections fail are left out, so the array can be shorter than mbc.
     */
    private Path[] translucentBarPaths;
    /**
     * Gradient colour per bar index. buildTrackPaths fills it only while the gradient is enabled,
     * and applyPreferences clears it when the gradient is off.
     */
    private HashMap colorByBarIndex = new HashMap();
    private List gradientColors;

    /**
     * True when the tracks are built from the control points and the markers can be dragged; false
     * selects the SVG path strings.
     */
    private boolean editMode = false;

    /**
     * Label text size as a fraction of view height; applyPreferences turns the setting into small
     * values such as 0.068.
     */
    private float fontScale = 0.7f;

    /**
     * Normalised control points of the two cubic tracks: Start1, Middle1, Middle2a and End1 shape
     * the left track, and Start2, Middle2, Middle2b and End2 the right one. The markers hold these
     * same objects, so they are changed with set() and must not be reassigned.
     */
    private PointF controlStart1 = new PointF();
    private PointF controlStart2 = new PointF();
    private PointF controlMiddle1 = new PointF();
    private PointF controlMiddle2 = new PointF();
    private PointF controlMiddle2a = new PointF();
    private PointF controlMiddle2b = new PointF();
    private PointF controlEnd1 = new PointF();
    private PointF controlEnd2 = new PointF();

    /**
     * SVG path data for the tracks outside edit mode; the defaults written by applyPreferences use
     * coordinates from 0 to 98.
     */
    private String leftPath = "";
    private String rightPath = "";
    /**
     * Inset on every side unless noPadding is set; onSizeChanged makes it 2.5% of the width, so a
     * 400 px wide view gets 10 px.
     */
    private int paddingPx = 0;
    private boolean noPadding = false;
    /**
     * 1 places labels beside the guide ticks and 2 beside the left track.
     */
    private int textPosition = 2; // 3 = no labels

    private boolean selected = false;

    // Legacy touch and clip handling below API 28
    private boolean useLegacyTouch = false;

    private int activeColor = Color.WHITE;

    // Reusable objects to avoid allocations during onDraw/drag
    private Rect clipRect = new Rect();

    /**
     * Draws the selection decoration last in onDraw; setSelection keeps its selected state in step
     * with this view.
     */
    private SelectionOverlay selectionOverlay = new SelectionOverlay();

    // Used to map touches back into the unrotated view
    private float rotationDegrees = 0f;

    // View bounds, updated in onSizeChanged.
    private Rect viewBounds = new Rect();

    /**
     * Selects the tick shape in buildMarkers. Together with drawTriangle, it also decides whether
     * samplePath skips a short lead-in at the start of each path.
     */
    private boolean trabliEnabled = true;

    private boolean drawLine = true;
    private boolean drawTriangle = true;

    // Extra area outside the view that markers may be dragged into (below API 28 only)
    private int clipInsetX = 0;
    private int clipInsetY = 0;

    /**
     * Eight handles, stored so that each list position equals the marker's index; handleTouch
     * relies on this when it fetches the dragged marker by dragIndex.
     */
    private ArrayList markers = new ArrayList();

    /**
     * -1 while no drag is active; otherwise the index of the marker being dragged.
     */
    private int dragIndex = -1;

    private Paint markerFillPaint;
    private Paint markerStrokePaint;
    private Paint markerTextPaint;

    /**
     * Distance from a tick to its label as a fraction of view height; it is larger for the
     * seven-segment font.
     */
    private float digitHeightRatio = 0.072f;

    /**
     * Held weakly so the view does not keep the listener alive; once the listener is collected,
     * finished drags are no longer reported.
     */
    private WeakReference settingsMergerRef;

    /**
     * Selects the entry of the per-engine RPM arrays; applyPreferences clamps it to 0 to 3.
     */
    private int engineIndex = 0;
    /**
     * Set once from the constructor argument and only exposed through isPropEnabled; the data
     * source in setFlightData depends on usePropRpm instead.
     */
    private boolean hasPropSensor = false;

    /**
     * Last maximum received from the data store, kept so rpmScaleMax is recomputed only when that
     * maximum changes; rpmScaleMax is the scale actually passed to updateValue.
     */
    private int lastMaxRpm = 0;
    private int rpmScaleMax = 3000;

    /**
     * Paints, control points and markers are ready after construction, but no bar geometry exists
     * until onSizeChanged, or applyPreferences on a view that already has a size, builds it.
     */
    public RpmGaugeView2(Context context, int interval) {
        super(context);
        this.hasPropSensor = de.brilevel.simdashboard.model.ButtonCodes.isHoldCode(interval);
        initPaints(context);
    }

    public boolean isPropEnabled() {
        return hasPropSensor;
    }

    /**
     * Each bar spans 15 consecutive track samples, and neighbouring bars are separated by
     * barSpacing samples; with 66 bars and a spacing of 1 the tracks are sampled at 66 × 15 + 65 =
     * 1055 points.
     */
    private int segmentsPerBar = 15;
    private int barSpacing = 1;
    private boolean digitalFont = true;
    private boolean gradientEnabled = false;
    private int highlightIndex = 0; // bars below this index are lit
    private int viewWidth = 0;
    private int viewHeight = 0;

    private boolean highlightEnabled = false;
    /**
     * Percentage of the bar count at which one threshold bar is painted in the active colour while
     * highlightEnabled is set; thresholdIndex is the resulting bar index.
     */
    private int rpmMaxThreshold = 90;
    private int thresholdIndex = 0;

    private int mbc = 66; // max bar count
    /**
     * 1 cuts bars along guide normals, 2 pairs left and right samples directly, and 3 and 4 cut
     * vertical slices, either as rectangles or following the tracks.
     */
    private int barStyle = 1;

    /**
     * A new maximum rebuilds ticks and labels from the current guide, but only when data is
     * present. The lit count is the bar fraction plus one: with 66 bars, 3000 of 6000 RPM gives 33
     * + 1 = 34 lit bars (indices 0 to 33). Readings under 100 RPM or a non-positive maximum light
     * no bars.
     */
    public void updateValue(boolean noData, float rpm, int maxRpms) {
        boolean changed = false;
        if (!noData && maxRpm != maxRpms) {
            maxRpm = maxRpms;
            // Rebuild markers with new max RPM
            buildMarkers(viewHeight);
            changed = true;
        }
        // Base proportion scaled to our rpm max value
        int newIdx = 0;
        if (maxRpms > 0 && !(rpm < 100)) {
            newIdx = (int) (mbc * (rpm / (float) maxRpms)) + 1;

        }
        // Only invalidate when visible changes
        if (highlightIndex != newIdx) {
            highlightIndex = newIdx;
            changed = true;
        }
        if (changed) {
            invalidate();
        }
    }


    /**
     * Rebuilds the gradient colours, both tracks, the guide and one outline per bar, laid out in
     * the padded area; onDraw later applies the padding translation. A non-positive size returns
     * before anything changes, so calls made before layout have no effect and onSizeChanged builds
     * the geometry later.
     */
    private void buildTrackPaths(int w, int h) {
        if (w <= 0 || h <= 0) return;
        if (gradientEnabled) {
            // Each bar takes the colour at its own centre: bar i samples the gradient at (i + 0.5)
            // / mbc, so 4 bars use 0.125, 0.375, 0.625 and 0.875.
            float activePos = 1f / (float) mbc;
            float middle = activePos / 2;
            float curPos = 0f;
            for (int i = 0; i < mbc; i++) {
                curPos = curPos + activePos;
                colorByBarIndex.put(i, ColorUtils.colorForPercent(gradientColors, activeColor, curPos - middle));
            }
        }
        rightTrackPath = new Path();
        leftTrackPath = new Path();
        guidePath = new Path();

        // Set only when both SVG strings parse, and it decides below whether the guide is rebuilt
        // from the right track. When neither edit mode applies nor both strings are present, the
        // tracks remain empty paths.
        boolean useCustomPath = false;
        int tw = w;
        int th = h;
        if (!noPadding) {
            tw -= paddingPx * 2;
            th -= paddingPx * 2;
        }
        // Control points are fractions of the padded area, so multiplying by tw and th gives pixel
        // coordinates inside it.
        if (editMode) {

            if (controlStart1 == null) {
                return;
            }
            if (controlStart2 == null || controlMiddle1 == null || controlMiddle2 == null || controlMiddle2a == null || controlMiddle2b == null || controlEnd1 == null || controlEnd2 == null) {
                return;
            }
            rightTrackPath.moveTo(controlStart2.x * tw, controlStart2.y * th);
            rightTrackPath.cubicTo(controlMiddle2.x * tw, controlMiddle2.y * th, controlMiddle2b.x * tw, controlMiddle2b.y * th, controlEnd2.x * tw, controlEnd2.y * th);
            leftTrackPath.moveTo(controlStart1.x * tw, controlStart1.y * th);
            leftTrackPath.cubicTo(controlMiddle1.x * tw, controlMiddle1.y * th, controlMiddle2a.x * tw, controlMiddle2a.y * th, controlEnd1.x * tw, controlEnd1.y * th);
            // The guide copies the right curve, shifted by 1.4% of the width: its start moves only
            // right and its end only down.
            float off = 0.014f * tw;
            guidePath.moveTo(controlStart2.x * tw + off, controlStart2.y * th);
            guidePath.cubicTo(controlMiddle2.x * tw + off, controlMiddle2.y * th + off, controlMiddle2b.x * tw - off, controlMiddle2b.y * th + off, controlEnd2.x * tw, controlEnd2.y * th + off);
        } else if (!TextUtils.isEmpty(leftPath) && !TextUtils.isEmpty(rightPath)) {
            // If either string throws during parsing, both tracks fall back to empty paths.
            try {
                leftTrackPath = ViewGraphicsUtils.parseSvgPathData(leftPath, 100, tw, th);
                rightTrackPath = ViewGraphicsUtils.parseSvgPathData(rightPath, 100, tw, th);
                useCustomPath = true;
            } catch (Exception e) {
                leftTrackPath = new Path();
                rightTrackPath = new Path();
            }
        }

        // Samples needed for mbc bars of segmentsPerBar samples each, plus barSpacing gap samples
        // between neighbouring bars.
        int totalTickCountLeft = (mbc * segmentsPerBar) + (barSpacing * (mbc - 1));
        int totalTickCountRight = (mbc * segmentsPerBar) + (barSpacing * (mbc - 1));
        PointF[] leftPoints = samplePath(leftTrackPath, totalTickCountLeft);
        PointF[] rightPoints = samplePath(rightTrackPath, totalTickCountRight);
        // For SVG tracks the guide is a polyline through the right track samples, shifted
        // diagonally by 1.4% of the padded width.
        if (useCustomPath) {
            guidePath = new Path();
            int totalTickCountMiddle = totalTickCountLeft;
            float add = 0.014f * (float) tw;
            for (int i = 0; i < totalTickCountMiddle; i++) {
                if (i == 0) {
                    guidePath.moveTo(rightPoints[i].x + add, rightPoints[i].y + add);
                } else {
                    guidePath.lineTo(rightPoints[i].x + add, rightPoints[i].y + add);
                }
            }
        }
        List pl = new ArrayList();
        // The segmentsPerBar + 1 extra samples keep middlePoints[p + segmentsPerBar] in range for
        // the last bar: that bar's p equals total - segmentsPerBar, so the index reaches total.
        PointF[] middlePoints = samplePath(guidePath, totalTickCountLeft + segmentsPerBar + 1);
        // Stride between intermediate points in the bar outlines, chosen by bar count: fewer bars
        // give wider bars and more points per edge. Above 50 bars it is -1, and the loops guarded
        // by step >= 1 then add no intermediate points, leaving four-corner outlines.
        int step = stepForCount(mbc);
        switch (barStyle) {
            // Style 2 joins each bar's own slice of the left and right samples directly. In edit
            // mode the last bar is closed at the scaled end control points instead.
            case 2: {
                // a steps through both sample arrays in bar-plus-gap strides; each outline runs
                // forward along the left samples and back along the right ones.
                int a = 0;
                for (int i = 0; i < mbc; i++) {
                    Path path = new Path();
                    boolean isLast = (i == mbc - 1);
                    path.moveTo(leftPoints[a].x, leftPoints[a].y);
                    if (isLast) {

                        if (step >= 1)
                            for (int k = a + step; k < a + segmentsPerBar - 1; k+=step) {
                                path.lineTo(leftPoints[k].x, leftPoints[k].y);
                            }
                        if (editMode) {
                            path.lineTo(controlEnd1.x * tw, controlEnd1.y * th);
                            path.lineTo(controlEnd2.x * tw, controlEnd2.y * th);
                        } else {
                            path.lineTo(leftPoints[a + segmentsPerBar - 1].x, leftPoints[a + segmentsPerBar - 1].y);
                            path.lineTo(rightPoints[a + segmentsPerBar - 1].x, rightPoints[a + segmentsPerBar - 1].y);
                        }
                    } else {
                        if (step >= 1)
                            for (int k = a + step; k < a + segmentsPerBar - 1; k+=step) {
                                path.lineTo(leftPoints[k].x, leftPoints[k].y);
                            }

                        path.lineTo(leftPoints[a + segmentsPerBar - 1].x, leftPoints[a + segmentsPerBar - 1].y);
                        path.lineTo(rightPoints[a + segmentsPerBar - 1].x, rightPoints[a + segmentsPerBar - 1].y);
                    }
                    if (step >= 1)
                        for (int k = a + segmentsPerBar - 1 - step; k > a; k-=step) {
                            path.lineTo(rightPoints[k].x, rightPoints[k].y);
                        }
                    path.lineTo(rightPoints[a].x, rightPoints[a].y);
                    path.close();
                    pl.add(path);
                    a += (segmentsPerBar + barSpacing);
                }
                break;
            }
            case 3:
            case 4: {
                // Only the right track's first and last samples set the horizontal span, which is
                // split into mbc equal slots, each filled for the fraction segmentsPerBar /
                // (segmentsPerBar + barSpacing). A 660 px span with 66 bars, 15 segments and a
                // spacing of 1 gives 10 px slots holding 9.375 px bars.
                PointF[] ends = samplePath(rightTrackPath, 2);
                float xMin = Math.min(ends[0].x, ends[1].x);
                xMin += 0.01f;
                float xMax = Math.max(ends[0].x, ends[1].x);
                xMax -= 0.01f;
                // The lower end point on screen (larger y); each slot's rays start 1 px below it,
                // at the slot's left and right x.
                float yStart = Math.max(ends[0].y, ends[1].y);
                float xMiddle = (xMax - xMin) / (float) mbc;
                float xLen = (xMiddle / (float) (segmentsPerBar + barSpacing)) * (float) segmentsPerBar;
                float xEnd = xMin + xLen;

                int pRight = 0;
                int pLeft = 0;
                for (int i = 0; i < mbc; i++) {
                    float rayY = yStart + 1f;
                    PointF rightStart = new PointF(xMin, rayY);
                    PointF rightEnd = new PointF(xEnd, rayY);

                    // Both slot edges are intersected with both tracks. Each search resumes at the
                    // chunk of the previous slot's hit, because slots advance along x, and
                    // restarts from 0 after a miss. A slot gets an outline only when all four
                    // crossings exist.
                    IntersectionResult intersectLeftStart = findCrossing(leftPoints, rightStart, 90f, pLeft);
                    IntersectionResult intersectLeftEnd;
                    if (intersectLeftStart.hasPoint()) {
                        pLeft = intersectLeftStart.getIndex();
                        intersectLeftEnd = findCrossing(leftPoints, rightEnd, 90f, intersectLeftStart.getIndex());
                    } else {
                        intersectLeftEnd = null;
                        pLeft = 0;
                    }
                    IntersectionResult intersectRightStart = findCrossing(rightPoints, rightStart, 90f, pRight);
                    IntersectionResult intersectRightEnd;
                    if (intersectRightStart.hasPoint()) {
                        pRight = intersectRightStart.getIndex();
                        intersectRightEnd = findCrossing(rightPoints, rightEnd, 90f, intersectRightStart.getIndex());
                    } else {
                        intersectRightEnd = null;
                        pRight = 0;
                    }
                    if (intersectLeftEnd != null && intersectLeftEnd.hasPoint() && intersectRightEnd != null && intersectRightEnd.hasPoint()) {
                        Path path = new Path();
                        // A rectangle built from the extreme coordinates of the four crossings.
                        if (barStyle == 3) {
                            float top = Math.max(intersectLeftStart.getPoint().y, intersectLeftEnd.getPoint().y);
                            float left = Math.min(intersectLeftStart.getPoint().x, intersectRightStart.getPoint().x);
                            float bottom = Math.min(intersectRightStart.getPoint().y, intersectRightEnd.getPoint().y);
                            float right = Math.max(intersectLeftEnd.getPoint().x, intersectRightEnd.getPoint().x);

                            path.moveTo(left, top);
                            path.lineTo(right, top);
                            path.lineTo(right, bottom);
                            path.lineTo(left, bottom);
                        } else if (barStyle == 4) {
                            path.moveTo(intersectLeftStart.getPoint().x, intersectLeftStart.getPoint().y);
                            if (step >= 1)
                                for (int k = intersectLeftStart.getIndex() + step; k < intersectLeftEnd.getIndex(); k+=step) {
                                    path.lineTo(leftPoints[k].x, leftPoints[k].y);
                                }
                            path.lineTo(intersectLeftEnd.getPoint().x, intersectLeftEnd.getPoint().y);
                            path.lineTo(intersectRightEnd.getPoint().x, intersectRightEnd.getPoint().y);
                            if (step >= 1)
                                for (int k = intersectRightEnd.getIndex() - step; k > intersectRightStart.getIndex(); k-=step) {
                                    path.lineTo(rightPoints[k].x, rightPoints[k].y);
                                }
                            path.lineTo(intersectRightStart.getPoint().x, intersectRightStart.getPoint().y);
                        }
                        path.close();
                        pl.add(path);
                    }
                    xMin += xMiddle;
                    xEnd = xMin + xLen;
                }
                break;
            }
            // For each bar, the guide's direction at the bar's first and last sample is turned by
            // 90°. A ray along it from the matching right track point is intersected with the left
            // track, so the bar ends run across the band rather than pairing fixed indices. Each
            // search starts from index 0.
            case 1: {
                int p = 0;
                for (int i = 0; i < mbc; i++) {
                    float startAngle = ViewGraphicsUtils.angleBetween(middlePoints[p], middlePoints[p + 1]) + 90f;
                    float endAngle = ViewGraphicsUtils.angleBetween(middlePoints[p + segmentsPerBar - 1], middlePoints[p + segmentsPerBar]) + 90f;
                    IntersectionResult intersectStart = findCrossing(leftPoints, rightPoints[p], startAngle, 0);
                    IntersectionResult intersectEnd = findCrossing(leftPoints, rightPoints[p + segmentsPerBar - 1], endAngle, 0);
                    // The first and last bars fall back to the left track's end points when their
                    // outer ray finds no crossing; any other bar without both crossings is
                    // skipped.
                    if (!intersectStart.hasPoint() && i == 0) { // is the first one?
                        intersectStart.setPoint(leftPoints[0]);
                        intersectStart.setIndex(0);
                    }
                    if (!intersectEnd.hasPoint() && i == mbc - 1) { // is the last one?
                        intersectEnd.setPoint(leftPoints[leftPoints.length - 1]);
                        intersectEnd.setIndex(leftPoints.length - 1);
                    }
                    if (intersectStart.hasPoint() && intersectEnd.hasPoint()) {
                        // The outline runs forward along the right samples, across to the end
                        // crossing, back along the left samples between the two crossing chunk
                        // indices, and closes at the start crossing.
                        Path bezaPath = new Path();
                        bezaPath.moveTo(rightPoints[p].x, rightPoints[p].y);
                        if (step >= 1)
                            for (int k = p + step; k < p + segmentsPerBar - 1; k+=step) {
                                bezaPath.lineTo(rightPoints[k].x, rightPoints[k].y);
                            }
                        bezaPath.lineTo(rightPoints[p + segmentsPerBar - 1].x, rightPoints[p + segmentsPerBar - 1].y);
                        bezaPath.lineTo(intersectEnd.getPoint().x, intersectEnd.getPoint().y);
                        if (step >= 1)
                            for (int k = intersectEnd.getIndex() - step; k > intersectStart.getIndex(); k-=step) {
                                bezaPath.lineTo(leftPoints[k].x, leftPoints[k].y);
                            }
                        bezaPath.lineTo(intersectStart.getPoint().x, intersectStart.getPoint().y);
                        bezaPath.close();
                        pl.add(bezaPath);
                    }
                    p += segmentsPerBar + barSpacing;
                }
                break;
            }
        }
        translucentBarPaths = (Path[]) pl.toArray(new Path[pl.size()]);
    }

    // Casts a ray from origin at the given angle and returns where it first crosses the sampled path,
    // checking one bar-sized chunk of points at a time starting at startIndex.
    private IntersectionResult findCrossing(PointF[] points, PointF origin, float angle, int startIndex) {
        // The ray is a 30-unit segment from origin at the given angle. Points are tested as chords
        // spanning segmentsPerBar samples, the last chord ending at the final point. On a hit the
        // result holds the crossing and its chunk start; on a miss its point is null and its index
        // is the last chunk tested. A start beyond the last point restarts at 0, and null inputs
        // return null.
        if (points != null && origin != null) {
            if (startIndex > points.length - 1) {
                startIndex = 0;
            }
            IntersectionResult result = new IntersectionResult();
            PointF rayEnd = ViewGraphicsUtils.polarOffset(origin, 30f, angle);
            for (; startIndex < points.length; startIndex += segmentsPerBar) {
                int endIndex = segmentsPerBar + startIndex;
                if (endIndex >= points.length) {
                    endIndex = points.length - 1;
                }
                PointF hit = GeometryUtils.segmentIntersection(origin, rayEnd, points[startIndex], points[endIndex]);
                result.setPoint(hit);
                result.setIndex(startIndex);
                if (hit != null) {
                    break;
                }
            }
            return result;
        }
        return null;
    }


    /**
     * Maps the bar count to an outline stride: 1 up to 5 bars, 2 up to 10, 4 up to 25, 6 up to 35,
     * 8 up to 50, and -1 beyond, which callers treat as no intermediate points.
     */
    private int stepForCount(int segs) {
        if (segs <= 5) {
            return 1;
        }
        if (segs <= 10) {
            return 2;
        } else if (segs <= 25) {
            return 4;
        } else if (segs <= 35) {
            return 6;
        } else if (segs <= 50) {
            return 8;
        }
        return -1;
    }

    /**
     * Encodes a fraction pair as truncated whole percentages "x:y", so (0.5, 1.0) becomes
     * "50:100"; readPoint divides the two integers by 100 to reverse this, so the stored precision
     * is 0.01.
     */
    private String pointKey(PointF pt) {
        return String.valueOf((int) (pt.x * 100f)) + ":" + String.valueOf((int) (pt.y * 100f));
    }

    /**
     * Sends all eight control points, under the same keys applyPreferences reads, to the merger's
     * apply; nothing is sent when no merger is set or it has been collected.
     */
    private void notifySettingsMerger() {
        ScaleListener merger = (ScaleListener) (settingsMergerRef != null ? settingsMergerRef.get() : null);
        if (merger != null) {
            HashMap vals = new HashMap();
            vals.put("widgetpref_start1", pointKey(controlStart1));
            vals.put("widgetpref_start2", pointKey(controlStart2));
            vals.put("widgetpref_middle1", pointKey(controlMiddle1));
            vals.put("widgetpref_middle2", pointKey(controlMiddle2));
            vals.put("widgetpref_middle2_1", pointKey(controlMiddle2a));
            vals.put("widgetpref_middle2_2", pointKey(controlMiddle2b));
            vals.put("widgetpref_end1", pointKey(controlEnd1));
            vals.put("widgetpref_end2", pointKey(controlEnd2));
            merger.apply(this, vals);
        }
    }

    /**
     * Default curve: the left track runs from the bottom-left corner up and across to just past
     * the right edge, and the right track lies a little inside it. The same values serve as the
     * readPoint defaults in applyPreferences.
     */
    private void resetDefaults() {
        controlStart1.set(0.00f, 0.99f);
        controlStart2.set(0.05f, 1.00f);
        controlMiddle1.set(0.040f, 0.060f);
        controlMiddle2.set(0.11f, 0.22f);
        controlMiddle2a.set(0.80f, 0.06f);
        controlMiddle2b.set(0.80f, 0.22f);
        controlEnd1.set(1.01f, 0.16f);
        controlEnd2.set(0.98f, 0.32f);
    }

    @Override
    public void setSettingsMerger(ScaleListener layoutManager) {
        settingsMergerRef = new WeakReference(layoutManager);
    }

    public static float parseScale(String layouts) {
        return FloatParser.parse(layouts, 100f / 65f);
    }

    /**
     * Must run before any size or settings callback, because onSizeChanged and applyPreferences
     * use the paints and markers. The order of markers.add fixes each marker's index and list
     * position, and each marker wraps the control-point object itself.
     */
    public void initPaints(Context context) {
        DensityUtils.initDensity(this);

        // Legacy touch handling for API < 28
        useLegacyTouch = Build.VERSION.SDK_INT < 28;

        // Initialize curve control points with default normalized positions
        controlStart1.set(0.00f, 0.99f);
        controlStart2.set(0.05f, 1.00f);
        controlMiddle1.set(0.040f, 0.060f);
        controlMiddle2.set(0.11f, 0.22f);
        controlMiddle2a.set(0.80f, 0.06f);
        controlMiddle2b.set(0.80f, 0.22f);
        controlEnd1.set(1.01f, 0.16f);
        controlEnd2.set(0.98f, 0.32f);
        resetDefaults();

        // Measurement uses a 20:13 ratio until the settings supply another.
        aspectHelper = new AspectRatioHelper(20f, 13f);

        inactiveBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactiveBarPaint.setStyle(Paint.Style.FILL);
        // Unlit bars are translucent black (alpha 59 of 255) unless the settings give another
        // colour.
        inactiveBarPaint.setColor(Color.argb(59, 0, 0, 0));

        activeBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activeBarPaint.setStyle(Paint.Style.FILL);
        activeBarPaint.setColor(activeColor);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLACK);

        trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setColor(Color.rgb(83, 83, 83));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The seven-segment font is the default label typeface; when loading yields null, the
        // paint keeps its default typeface.
        Typeface tfd = TypefaceCache.getInstance().loadTypeface(getContext(), "DSEG7Classic-Bold.ttf");
        if (tfd != null) {
            textPaint.setTypeface(tfd);
        }
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10f);

        this.markerFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerFillPaint.setStyle(Paint.Style.FILL);
        this.markerStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerStrokePaint.setStyle(Paint.Style.STROKE);
        this.markerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerTextPaint.setColor(Color.BLACK);
        markerTextPaint.setTextAlign(Paint.Align.CENTER);
        // Marker numbers are 14 sp, scaled by the display's scaled density.
        markerTextPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14f);

        // Instantiate reusable markers
        markers.add(new GaugeMarker(context, controlStart1, 0));
        markers.add(new GaugeMarker(context, controlMiddle1, 1));
        markers.add(new GaugeMarker(context, controlMiddle2a, 2));
        markers.add(new GaugeMarker(context, controlEnd1, 3));
        markers.add(new GaugeMarker(context, controlStart2, 4));
        markers.add(new GaugeMarker(context, controlMiddle2, 5));
        markers.add(new GaugeMarker(context, controlMiddle2b, 6));
        markers.add(new GaugeMarker(context, controlEnd2, 7));
    }

    /**
     * Replaces the measuring helper; the new ratio takes effect on the next measure pass.
     */
    public void setAspect(float w, float h) {
        aspectHelper = new AspectRatioHelper(w, h);
    }

    /**
     * Recomputes everything that depends on pixel size: padding, drag insets, stroke widths,
     * marker positions and text size. Bar geometry is built before ticks, because buildMarkers
     * samples the guide and left track that buildTrackPaths produces. A callback with an unchanged
     * size returns at once.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w == oldw && h == oldh) return;
        this.viewWidth = w;
        this.viewHeight = h;
        viewBounds.set(0, 0, w, h);

        paddingPx = (int) (w * 0.025f);
        // Allow dragging markers outside the view on older platforms
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28 markers may be dragged up to half the view size past each edge,
            // matching the enlarged clip in onDraw.
            clipInsetX = viewWidth / 2;
            clipInsetY = viewHeight / 2;
        } else {
            clipInsetX = clipInsetY = 0;
        }
        // Marker outlines are 0.5% of the larger side, so an 800 px wide view gets 4 px.
        markerStrokePaint.setStrokeWidth(Math.max(w, h) * 0.005f);

        for (Iterator it = markers.iterator(); it.hasNext(); ) {
            GaugeMarker marker = (GaugeMarker) it.next();
            marker.setSize(w, h);
        }
        // Label size is a fraction of height: at 300 px and a fontScale of 0.068, labels are 20.4
        // px.
        textPaint.setTextSize(h * fontScale);
        buildTrackPaths(w, h);
        buildMarkers(h);

        if (this.linePaint != null) {
            // Guide line width is 1% of the height.
            this.linePaint.setStrokeWidth((float) h * 0.010f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Delegate all measurement logic to reusable helper
        aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
        // Apply computed measured size to this view
        setMeasuredDimension(aspectHelper.getMeasuredWidth(), aspectHelper.getMeasuredHeight());
    }

    // --- Rotation forwarding ---
    @Override
    public void setRotation(float degrees) {
        // Forward to base implementation
        rotationDegrees = degrees;
        // handleTouch undoes this angle around the view bounds to map touches back to unrotated
        // coordinates.
        super.setRotation(degrees);
    }

    @Override
    public boolean isDraggable() {
        // The whole widget can be dragged only while it is selected.
        return selected;
    }

    @Override
    public void setSelection(boolean sel) {
        // Redraws at once so the markers and the overlay appear or disappear together with the
        // selection.
        this.selected = sel;
        selectionOverlay.setSelected(sel);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On older platforms REPLACE widens the clip past the view by the drag insets, so markers
        // dragged outside the bounds stay visible while the view is selected.
        if (useLegacyTouch && selected) {
            // Enlarge the clip while selected
            canvas.getClipBounds(clipRect);
            clipRect.inset(-clipInsetX, -clipInsetY);
            canvas.clipRect(clipRect, Region.Op.REPLACE);
        }

        // Bars, guide, ticks and labels are drawn in padded coordinates; the translation is undone
        // before the markers, which use unpadded view coordinates.
        if (!noPadding) {
            canvas.save();
            canvas.translate(paddingPx, paddingPx);
        }
        // --- Bars ---
        if (translucentBarPaths != null) {
            // Bar i gets its paint from paintForBar(i); the length check covers outlines left out
            // for bars whose intersections failed.
            for (int i = 0; i < mbc; i++) {
                if (translucentBarPaths.length > i && translucentBarPaths[i] != null) {
                    canvas.drawPath(translucentBarPaths[i], paintForBar(i));
                }
            }
        }

        if (drawLine && guidePath != null) {
            canvas.drawPath(guidePath, this.linePaint);
        }

        if (drawTriangle && triangles != null) {
            for (int i = 0; i < triangles.size(); i++) {
                canvas.drawPath((Path) triangles.get(i), this.trianglePaint);
            }
        }

        // Label text is the tick index, that is, thousands of RPM. With noPadding the end labels
        // are aligned inward (left for the first, right for the last) so they stay inside the
        // view; otherwise the centre alignment set by applyPreferences stays.
        if (tickLabelPoints != null && textPosition != 3) {
            for (int i = 0; i < tickLabelPoints.size(); i++) {
                if (this.noPadding) {
                    if (i == tickLabelPoints.size() - 1) {
                        this.textPaint.setTextAlign(Paint.Align.RIGHT);
                    } else if (i == 0) {
                        textPaint.setTextAlign(Paint.Align.LEFT);
                    } else {
                        textPaint.setTextAlign(Paint.Align.CENTER);
                    }
                }
                canvas.drawText(String.valueOf(i), ((PointF) tickLabelPoints.get(i)).x, ((PointF) tickLabelPoints.get(i)).y, this.textPaint);
            }
        }

        // Selection overlay
        if (selected) {
            // linePaint is borrowed in translucent red to show both raw tracks, and its colour is
            // restored afterwards so the guide keeps its own colour.
            if (debugDraw) {
                int oc = this.linePaint.getColor();
                this.linePaint.setColor(Color.argb(127, 255, 0, 0));
                if (this.leftTrackPath != null) {
                    canvas.drawPath(this.leftTrackPath, this.linePaint);
                }
                if (this.rightTrackPath != null) {
                    canvas.drawPath(this.rightTrackPath, this.linePaint);
                }
                this.linePaint.setColor(oc);
            }
            if (!noPadding) {
                canvas.restore();
            }
            // Markers are drawn only in edit mode, in view coordinates after the padding
            // translation is undone.
            if (editMode) {
                for (Iterator it = this.markers.iterator(); it.hasNext(); ) {
                    GaugeMarker marker = (GaugeMarker) it.next();
                    canvas.save();
                    marker.drawMarker(canvas, this.markerFillPaint, this.markerStrokePaint, this.markerTextPaint);
                    canvas.restore();
                }
            }
            selectionOverlay.draw(getContext(), canvas);
        }
    }

    private List triangles = new ArrayList();

    /**
     * While highlighting is on, the threshold bar is lit regardless of the current RPM; every
     * other bar is lit only when its index is below highlightIndex. With 66 bars and a 90%
     * threshold, bar 59 is lit even at idle.
     */
    private Paint paintForBar(int idx) {
        // Keep same highlight semantics: bars with index less than highlightIndex use
        // activeBarPaint
        if (highlightEnabled && thresholdIndex == idx) {
            applyBarColor(idx);
            return activeBarPaint;
        } else {
            if (highlightIndex == 0) {
                return inactiveBarPaint;
            } else {
                if (idx < highlightIndex) {
                    // activeBarPaint is shared by all lit bars, so its colour is set again just
                    // before each bar is drawn.
                    applyBarColor(idx);
                    return activeBarPaint;
                } else {
                    return inactiveBarPaint;
                }
            }
        }
    }

    /**
     * A gradient bar with no stored colour, for example before the first build, falls back to
     * activeColor.
     */
    private void applyBarColor(int barIndex) {
        if (gradientEnabled) {
            Integer c = (Integer) colorByBarIndex.get(barIndex);
            if (c != null) {
                activeBarPaint.setColor(c.intValue());
            } else {
                activeBarPaint.setColor(activeColor);
            }
        } else {
            activeBarPaint.setColor(activeColor);
        }
    }

    /**
     * Returns segments points spread evenly by length along the path's first contour. With
     * triangles enabled, the first 2.7% of view height along the path is skipped, and positions
     * past the end are clamped. For a length of 1000, a view height of 1000 and 4 samples, the
     * distances are 27, 351.3, 675.7 and 1000.
     */
    private PointF[] samplePath(Path p, int segments) {
        PointF[] out = new PointF[segments];
        PathMeasure pm = new PathMeasure(p, false);
        float len = pm.getLength();
        float pos = 0f;
        float triHeight = viewHeight * 0.027f;
        if (!trabliEnabled || !drawTriangle) {
            triHeight = 0;
        }
        float iv = (len - triHeight) / (float) (segments - 1);
        float[] pt = new float[2];
        for (int i = 0; i < segments; i++) {
            pm.getPosTan(Math.min(len, pos + triHeight), pt, null);
            out[i] = new PointF(pt[0], pt[1]);
            pos += iv;
        }
        return out;
    }

    /**
     * Rebuilds tick triangles and label positions for maxRpm / 1000 + 1 ticks along the guide, and
     * refreshes thresholdIndex from the threshold percentage (66 bars at 90% gives 59). Needs the
     * guide and left track from buildTrackPaths; a non-positive height returns before the old
     * ticks are cleared.
     */
    private void buildMarkers(int h) {
        if (h <= 0) return;
        triangles.clear();
        tickLabelPoints.clear();

        thresholdIndex = (int) (mbc / 100d * rpmMaxThreshold);

        int major = maxRpm / 1000;
        int count = major + 1;
        // count is zero only when maxRpm lies between -1999 and -1000, because integer division
        // truncates toward zero.
        if (count == 0) return;

        PointF[] mids = samplePath(guidePath, count);
        // A sampling twice as dense as the ticks; the pair p, p + 1 gives the guide's heading near
        // tick i, and the tick and label directions are turned from that heading.
        PointF[] trPoints = samplePath(guidePath, count * 2);
        float offset = 0.027f * h;
        float offsetLabel = h * this.digitHeightRatio;
        float decent = this.textPaint.descent();
        float padding = offsetLabel * 0.3f;
        for (int i = 0, p = 0; i < count; i++, p += 2) {
            Path trPath = new Path();
            trPath.moveTo(mids[i].x, mids[i].y);
            float startAngle = ViewGraphicsUtils.angleBetween(trPoints[p], trPoints[p + 1]);
            // Triangle with its point on the guide and its other corners at offset distance, at
            // heading - 170° and heading - 120°; after adding 320° the label direction is heading
            // + 100°.
            if (trabliEnabled) {
                startAngle -= 220f;

                PointF trPoint = ViewGraphicsUtils.polarOffset(mids[i], offset, startAngle + 50f);
                trPath.lineTo(trPoint.x, trPoint.y);
                trPoint = ViewGraphicsUtils.polarOffset(mids[i], offset, startAngle + 100f);
                trPath.lineTo(trPoint.x, trPoint.y);
                trPath.close();
                triangles.add(trPath);
                startAngle += 320f;
            } else {
                // Triangle from the guide point to two corners at heading + 140° and heading +
                // 40°; labels then lie along heading + 90°.
                startAngle += 90f;
                PointF outerPoint = ViewGraphicsUtils.polarOffset(mids[i], offset, startAngle + 50f);
                trPath.lineTo(outerPoint.x, outerPoint.y);
                trPath.moveTo(mids[i].x, mids[i].y);
                PointF trPoint = ViewGraphicsUtils.polarOffset(mids[i], offset, startAngle - 50f);
                trPath.lineTo(trPoint.x, trPoint.y);
                trPath.lineTo(outerPoint.x, outerPoint.y);
                trPath.close();
                triangles.add(trPath);
            }
            // Case 1 offsets from the guide tick along the label direction; case 2 starts from the
            // left track, sampled at the same count, and goes the opposite way. Both shift the
            // first two labels left by 30% of the label distance for the seven-segment font, pull
            // the end labels inward by half the tick size with noPadding, and add the descent to
            // the baseline.
            switch (textPosition) {
                case 1: {
                    PointF textPoint = ViewGraphicsUtils.polarOffset(mids[i], offsetLabel, startAngle);
                    if (i <= 1 && this.digitalFont) {
                        textPoint.x = textPoint.x - padding;
                    }
                    if (this.noPadding) {
                        if (i == 0) {
                            textPoint.x = textPoint.x + (offset / 2f);
                        } else if (i == count - 1) {
                            textPoint.x = textPoint.x - (offset / 2f);
                        }
                    }
                    textPoint.y += decent;
                    this.tickLabelPoints.add(textPoint);
                    break;
                }
                case 2: {
                    PointF labelBase = samplePath(leftTrackPath, count)[i];
                    PointF pt = ViewGraphicsUtils.polarOffset(labelBase, offsetLabel, startAngle - 180f);
                    if (i <= 1 && this.digitalFont) {
                        pt.x = pt.x - padding;
                    }
                    if (this.noPadding) {
                        if (i == 0) {
                            pt.x = pt.x + (offset / 2f);
                        } else if (i == count - 1) {
                            pt.x = pt.x - (offset / 2f);
                        }
                    }
                    pt.y += decent;
                    tickLabelPoints.add(pt);
                    break;
                }
                default:
                    break;
            }


        }
    }


    private List tickLabelPoints = new ArrayList();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes through handleTouch in view-local coordinates, which falls back to
        // normal dispatch when it does not consume the event.
        return handleTouch(event, 0, 0, false);
    }

    // Let parent intercept touches first if needed
    @Override
    public boolean interceptTouch(MotionEvent event) {
        // On older platforms the parent offers events in its own coordinates, so the view's
        // position is subtracted; a false result lets the parent carry on as usual.
        if (useLegacyTouch) {
            return handleTouch(event, getX(), getY(), true);
        }
        return false;
    }

    // Drags the curve control markers while selected in edit mode
    public boolean handleTouch(MotionEvent event, float absX, float absY, boolean forward) {
        // Only touches in edit mode while selected are handled; marker positions are fractions, so
        // the touch point is later turned back into fractions of the view size.
        if (selected && editMode) {
            int action = event.getAction();
            int screenX = (int) (event.getX() - absX);
            int screenY = (int) (event.getY() - absY);
            // Invert rotation mapping for touch inside rotated canvas
            if (Math.abs(rotationDegrees) > 0.001f) {
                // The view is drawn rotated, so the touch point is rotated by the opposite angle
                // about the bounds to land in unrotated coordinates.
                Point p = ViewGraphicsUtils.rotatePoint(screenX, screenY, viewBounds, -rotationDegrees);
                screenX = p.x;
                screenY = p.y;
            }

            boolean consumeEvent = false;
            boolean shouldInvalidate = false;
            if (action == MotionEvent.ACTION_DOWN) {
                // Hit test markers once to begin dragging
                dragIndex = -1;
                // The search runs from the last marker down, so among overlapping markers the one
                // drawn on top wins; a touch inside the hit radius starts the drag and is
                // consumed.
                for (int i = markers.size() - 1; i >= 0; i--) {
                    GaugeMarker marker = (GaugeMarker) markers.get(i);
                    float dx = marker.getScreenX() - screenX;
                    float dy = marker.getScreenY() - screenY;
                    double dist = Math.sqrt(dx * dx + dy * dy);
                    if (dist < marker.getHitRadius()) {
                        marker.setHighlighted(true);
                        this.dragIndex = marker.getIndex();
                        consumeEvent = true;
                        break;
                    }
                }

            } else if (action == MotionEvent.ACTION_UP) {
                // Values are rounded half-up to two decimals, the precision pointKey stores, so
                // the shape shown matches what is saved; 0.456, for example, becomes 0.46.
                if (dragIndex > -1 && markers.size() > dragIndex) {
                    GaugeMarker marker = (GaugeMarker) markers.get(dragIndex);
                    BigDecimal bdX = new BigDecimal(marker.getValueX());
                    bdX = bdX.setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal bdY = new BigDecimal(marker.getValueY());
                    bdY = bdY.setScale(2, BigDecimal.ROUND_HALF_UP);
                    marker.setHighlighted(false);
                    marker.setValueX(bdX.floatValue());
                    marker.setValueY(bdY.floatValue());
                }
                // Finish drag
                if (dragIndex > -1) {
                    // The new points are reported and bars and ticks rebuilt only once per drag,
                    // at release, not on each move.
                    notifySettingsMerger();

                    buildTrackPaths(viewWidth, viewHeight);
                    buildMarkers(viewHeight);
                    consumeEvent = true;
                }
                dragIndex = -1;
                shouldInvalidate = true;
            } else if (action == MotionEvent.ACTION_MOVE && dragIndex > -1 && markers.size() > dragIndex) {
                // Keep within the clipping rectangle used
                int xClamped = GeometryUtils.clampInt(screenX, -clipInsetX, viewWidth + clipInsetX);
                // Keeps the marker inside the view widened by the legacy insets (zero from API 28)
                // and stores it as a fraction; with a 400 px view and no inset, x = 450 becomes
                // 400, a fraction of 1.0.
                int yClamped = GeometryUtils.clampInt(screenY, -clipInsetY, viewHeight + clipInsetY);
                ((GaugeMarker) markers.get(dragIndex)).setValueX((float) xClamped / (float) viewWidth);
                ((GaugeMarker) markers.get(dragIndex)).setValueY((float) yClamped / (float) viewHeight);


                // Within 50 px of an edge the parent is redrawn as well, since on older platforms
                // the marker can be drawn outside this view's bounds.
                if (xClamped < 50 || yClamped < 50 || xClamped > viewWidth - 50 || yClamped > viewHeight - 50) { // Close to the view edge
                    ViewParent parent = getParent();
                    if (parent instanceof View) {
                        ((View) parent).invalidate();
                    }
                }
                consumeEvent = true;
            }
            // Always redraw while interacting with markers
            invalidate();

            if (shouldInvalidate) {
                ViewParent parent = getParent();
                if (parent instanceof View) {
                    ((View) parent).invalidate();
                }
            }

            if (consumeEvent) {
                return true;
            }
        }

        // When called from the parent's intercept path the event is left to the parent; otherwise
        // normal view dispatch handles it.
        if (forward) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reads an "x:y" percentage pair as written by pointKey and returns it as fractions; a null
     * string, an absent key or a JSON error gives the default point. The JSON is parsed again on
     * every call.
     */
    private PointF readPoint(String json, String key, float defaultX, float defaultY) {
        PointF defaultPt = new PointF(defaultX, defaultY);
        if (json != null) {
            try {
                JSONObject jo = JsonUtils.parseJsonObject(json);
                if (jo.has(key)) {
                    Pair vals = FloatParser.parseIntPair(jo.getString(key));
                    return new PointF(((Integer) vals.first).intValue() / 100f, ((Integer) vals.second).intValue() / 100f);
                }
            } catch (JSONException e) { /* ignore */ }
        }
        return defaultPt;
    }

    /**
     * Moves the threshold percentage by sign within 1 to 100, so 100 + 1 stays 100 and triggers no
     * rebuild. Returns -1 while highlighting is off. Ticks, and with them thresholdIndex, are
     * rebuilt only when the value changes and the view has a size.
     */
    @Override
    public int computeAdjustment(int sign) {
        if (!highlightEnabled) {
            return -1;
        }
        int old = rpmMaxThreshold;
        rpmMaxThreshold = GeometryUtils.clampInt(rpmMaxThreshold + sign, 1, 100);
        if (viewWidth > 0 && viewHeight > 0 && old != rpmMaxThreshold) {
            buildMarkers(viewHeight);
            invalidate();
        }
        return rpmMaxThreshold;
    }

    @Override
    public String getWidgetPrefKey() {
        return "widgetpref_rpmmaxthreshold";
    }

    /**
     * Applies the widget settings JSON.
     *
     * @param prefs settings as JSON
     * @return true if a valid aspect ratio was applied
     */
    @Override
    public boolean applyPreferences(String prefs) {
        // Most keys fall back to a default when absent, so each call describes the whole
        // configuration; the activecolor, usegradient, colour and font keys change state only when
        // present. Geometry is rebuilt at the end, which does nothing while the view has no size
        // yet.
        if (prefs == null) {
            return false;
        }
        try {

            JSONObject jo = JsonUtils.parseJsonObject(prefs);

            if (jo.has("widgetpref_useproprpm")) { // Default is false
                usePropRpm = jo.getBoolean("widgetpref_useproprpm");
            } else {
                usePropRpm = false;
            }
            if (jo.has("widgetpref_engineindex")) {
                engineIndex = GeometryUtils.clampInt(jo.getInt("widgetpref_engineindex"), 0, 3);
            } else {
                engineIndex = 0;
            }

            if (jo.has("widgetpref_activecolor")) {
                activeColor = jo.getInt("widgetpref_activecolor");
                activeBarPaint.setColor(activeColor);
            }
            // Without a usegradient key, gradientEnabled keeps its previous value; buildTrackPaths
            // recomputes the per-bar colours, and they are dropped here when the gradient is off.
            if (jo.has("widgetpref_usegradient")) {
                gradientEnabled = jo.getBoolean("widgetpref_usegradient");
                if (gradientEnabled) {
                    String grad = "";
                    if (jo.has("widgetpref_gradientcolor")) {
                        grad = jo.getString("widgetpref_gradientcolor");
                    } else {
                        Context context = getContext();
                        if (context != null) {
                            grad = context.getString(R.string.pref_widget_default_gradient);
                        }
                    }
                    gradientColors = GradientStop.parseList(grad);
                }
            }
            if (!gradientEnabled) {
                colorByBarIndex.clear();
            }
            if (jo.has("widgetpref_space")) {
                // Spacing is kept within 0 to 30 gap samples between bars.
                barSpacing = Math.min(30, Math.max(0, jo.getInt("widgetpref_space")));
            } else {
                barSpacing = 1;
            }
            if (jo.has("widgetpref_style")) {
                int temp = jo.getInt("widgetpref_style");
                this.barStyle = temp >= 1 && temp <= 4 ? temp : 1;
            } else {
                this.barStyle = 1;
            }

            if (jo.has("widgetpref_textpos")) {
                int temp = jo.getInt("widgetpref_textpos");
                textPosition = temp >= 1 && temp <= 3 ? temp : 1;
            } else {
                textPosition = 1;
            }

            // Edit mode is on unless expertmode is true and easymode is not; when both keys are
            // absent or false, easy mode is used.
            boolean easyMode = false;
            if (jo.has("widgetpref_easymode")) {
                easyMode = jo.getBoolean("widgetpref_easymode");
            } // Easy is default

            boolean expertMode = false;
            if (jo.has("widgetpref_expertmode")) {
                expertMode = jo.getBoolean("widgetpref_expertmode");
            }
            if (!easyMode && !expertMode) {
                easyMode = true;
            }

            editMode = easyMode;

            if (jo.has("widgetpref_leftpath")) {
                leftPath = jo.getString("widgetpref_leftpath");
            } else {
                leftPath = "M 0,98 L 0,40 Q 0,2 40,2 L 98,2";
            }
            if (jo.has("widgetpref_rightpath")) {
                rightPath = jo.getString("widgetpref_rightpath");
            } else {
                rightPath = "M 10,98 L 10,40 Q 10,12 40,12 L 98,12";
            }
            // Alignment is reset to centre in both branches; onDraw changes it for the end labels
            // only while noPadding is set.
            if (jo.has("widgetpref_nopadding")) {
                this.noPadding = jo.getBoolean("widgetpref_nopadding");
                this.textPaint.setTextAlign(Paint.Align.CENTER);
            } else {
                this.noPadding = false;
                this.textPaint.setTextAlign(Paint.Align.CENTER);
            }
            if (jo.has("widgetpref_trabli")) {
                this.trabliEnabled = jo.getBoolean("widgetpref_trabli");
            } else {
                this.trabliEnabled = false;
            }

            if (jo.has("widgetpref_bar_count")) {
                // Bar count is kept within 2 to 100.
                mbc = Math.max(2, Math.min(100, jo.getInt("widgetpref_bar_count")));//Default 66
            } else {
                mbc = 66;
            }

            // Named sizes and numeric percentages (clamped to 10 to 100) are divided by 10, so
            // medium gives 0.07 and "50" gives 0.05; unparsable text and an absent key both give
            // 0.04. The font step below then subtracts 0.002 for the seven-segment font or adds
            // 0.005 for any other, so medium ends at 0.068.
            if (jo.has("widgetpref_fontsize")) {
                String vv = jo.getString("widgetpref_fontsize");
                switch (vv) {
                    case ("extrasmall"):
                        fontScale = 0.25f;
                        break;
                    case ("small"):
                        fontScale = 0.4f;
                        break;
                    case ("medium"):
                        fontScale = 0.7f;
                        break;
                    case ("large"):
                        fontScale = 0.9f;
                        break;
                    default:
                        try {
                            fontScale = (float) GeometryUtils.clampInt(Integer.parseInt(vv), 10, 100) / 100f;
                        } catch (NumberFormatException e) {
                            fontScale = 0.4f;
                        }
                        break;
                }

                fontScale = fontScale / 10f;
            } else {
                fontScale = 0.04f;
            }

            if (jo.has("widgetpref_drawline")) {
                this.drawLine = jo.getBoolean("widgetpref_drawline");
            } else {
                this.drawLine = true;
            }

            if (jo.has("widgetpref_drawtriangle")) {
                this.drawTriangle = jo.getBoolean("widgetpref_drawtriangle");
            } else {
                this.drawTriangle = true;
            }

            if (jo.has("widgetpref_debugdraw")) {
                this.debugDraw = jo.getBoolean("widgetpref_debugdraw");
            } else {
                this.debugDraw = true;
            }

            if (jo.has("widgetpref_inactivecolor")) {
                this.inactiveBarPaint.setColor(jo.getInt("widgetpref_inactivecolor"));
            }

            if (jo.has("widgetpref_trianglecolor")) {
                this.trianglePaint.setColor(jo.getInt("widgetpref_trianglecolor"));
            }

            if (jo.has("widgetpref_textcolor")) {
                this.textPaint.setColor(jo.getInt("widgetpref_textcolor"));
            }
            // advconfig defaults to true, which reads each control point from its own key with the
            // same defaults as resetDefaults; false restores the defaults. set() keeps the markers
            // attached, and recalcPosition refreshes their screen positions for the current size.
            boolean advConfig = false;
            if (jo.has("widgetpref_advconfig")) {
                advConfig = jo.getBoolean("widgetpref_advconfig");
            } else {
                advConfig = true;
            }
            if (advConfig) {
                controlStart1.set(readPoint(prefs, "widgetpref_start1", 0f, 0.99f));
                controlStart2.set(readPoint(prefs, "widgetpref_start2", 0.05f, 1f));
                controlMiddle1.set(readPoint(prefs, "widgetpref_middle1", 0.04f, 0.06f));
                controlMiddle2.set(readPoint(prefs, "widgetpref_middle2", 0.11f, 0.22f));
                controlMiddle2a.set(readPoint(prefs, "widgetpref_middle2_1", 0.80f, 0.06f));
                controlMiddle2b.set(readPoint(prefs, "widgetpref_middle2_2", 0.80f, 0.22f));
                controlEnd1.set(readPoint(prefs, "widgetpref_end1", 1.01f, 0.16f));
                controlEnd2.set(readPoint(prefs, "widgetpref_end2", 0.98f, 0.32f));
            } else {
                resetDefaults();
            }
            if (!markers.isEmpty()) {
                for (Iterator it = markers.iterator(); it.hasNext(); ) {
                    GaugeMarker marker = (GaugeMarker) it.next();
                    marker.recalcPosition();
                }
            }

            if (jo.has("widgetpref_highlight")) {
                this.highlightEnabled = jo.getBoolean("widgetpref_highlight");
            } else {
                this.highlightEnabled = false;
            }

            if (jo.has("widgetpref_rpmmaxthreshold")) {
                this.rpmMaxThreshold = Math.min(100, Math.max(1, jo.getInt("widgetpref_rpmmaxthreshold")));
            } else {
                this.rpmMaxThreshold = 90;
            }

            // An empty font name selects the platform default typeface; only the seven-segment
            // font keeps the larger label distance and the left shift of the first two labels.
            if (jo.has("widgetpref_font")) {
                String font = jo.getString("widgetpref_font");
                if (TextUtils.isEmpty(font)) {
                    this.digitHeightRatio = 0.052f;
                    this.digitalFont = false;
                    this.textPaint.setTypeface(null);
                } else {
                    if (font.equals("DSEG7Classic-Bold.ttf")) {
                        this.digitHeightRatio = 0.072f;
                        this.digitalFont = true;
                    } else {
                        this.digitHeightRatio = 0.052f;
                        this.digitalFont = false;
                    }
                    Typeface tf = TypefaceCache.getInstance().loadTypeface(getContext(), font);
                    textPaint.setTypeface(tf);
                }
            }
            // fontScale is computed afresh from the setting on every call above, so this
            // adjustment does not build up over repeated calls.
            if (this.digitalFont) {
                fontScale -= 0.002f;
            } else {
                fontScale += 0.005f;
            }

            if (jo.has("widgetpref_linecolor")) {
                this.linePaint.setColor(jo.getInt("widgetpref_linecolor"));
            }

            // Optional: view aspect ratio
            boolean aspectApplied = false;
            // A positive pair replaces the ratio and makes the method return true; an unusable
            // value falls back to 20:13, and an absent key keeps the current helper.
            if (jo.has("widgetpref_aspectratio")) {
                Pair ar = FloatParser.parse(jo.getString("widgetpref_aspectratio"));
                if (ar != null && (Float) ar.first > 0 && (Float) ar.second > 0) {
                    aspectWidth = (Float) ar.first;
                    aspectHeight = (Float) ar.second;
                    setAspect(aspectWidth, aspectHeight);
                    aspectApplied = true;
                } else {
                    setAspect(20f, 13f);
                }
            }

            buildTrackPaths(viewWidth, viewHeight);
            buildMarkers(viewHeight);

            // Text size uses the laid-out height; before layout, onSizeChanged sets it instead.
            int height = getHeight();
            int width = getWidth();
            if (height > 0 && width > 0) {
                textPaint.setTextSize(height * fontScale);
                this.invalidate();
            }

            return aspectApplied;
        } catch (JSONException e) {
            return false;
        }
    }

    private boolean usePropRpm = false;
    private AspectRatioHelper aspectHelper;

    /**
     * Reads the current and maximum RPM for engineIndex from either the propeller or the engine
     * arrays, depending on usePropRpm. The scale never drops below 3000 RPM, which gives at least
     * four ticks, labelled 0 to 3.
     */
    public void setFlightData(FlightDataStore data) {

        int eMaxRpm = 0;
        float rpm = 0;
        if (usePropRpm) {
            eMaxRpm = data.mPropMaxRpms()[engineIndex];
            rpm = data.mPropRpms()[engineIndex];
        } else {
            eMaxRpm = data.mEngineMaxRpms()[engineIndex];
            rpm = data.mEngineRpms()[engineIndex];
        }

        if (lastMaxRpm != eMaxRpm) {
            lastMaxRpm = eMaxRpm;
            rpmScaleMax = Math.max(3000, DashboardUtils.ceilIntToMultiple(eMaxRpm, 1000)); // rounded up to 1000s
        }
        // data.isEmpty() is passed as noData, so an empty store never changes the scale maximum,
        // but the lit bars are still updated from rpm.
        updateValue(data.isEmpty(), rpm, rpmScaleMax);
    }
}
