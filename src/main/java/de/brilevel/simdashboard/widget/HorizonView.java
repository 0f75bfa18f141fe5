/*
 * Draws an attitude indicator as a ViewGroup with three full-size child views stacked in the order
 * they are added: a pitch ladder that rotates its canvas by roll and shifts its rungs by pitch, a
 * roll scale rotated as a whole through setRotation, and the fixed aircraft reference arrows on
 * top. The group's own onDraw paints the fixed lower triangle and the sliding turn ball beneath
 * the children. applyPreferences reads a JSON preference string into colors, ratios and styles,
 * and onSizeChanged turns those ratios into pixel sizes and cached paths through recalculateSizes.
 * applyFlightData then feeds in roll, pitch and turn-ball samples and skips redraws when the
 * changes fall below small thresholds. The inner views read the outer fields directly (sizes,
 * colors, paths, pixelsPerDegree and the shared strokePaint), so those fields must be recomputed
 * before the children are invalidated.
 */
package de.brilevel.simdashboard.widget;

import app.util.ViewGraphicsUtils;
import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import app.input.JsonPreferenceReceiver;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;

import geometry.PointMath;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

import app.util.FloatParser;
import app.util.FontScale;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;

/**
 * Attitude indicator widget with a rotating pitch ladder, a roll scale,
 * a roll pointer and a turn coordinator ball.
 */
public class HorizonView extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver {
    private static final int DEFAULT_ARROW_COLOR = Color.parseColor("#fff700");
    private static final int DEFAULT_ARROW_SECONDARY_COLOR = Color.parseColor("#c5bb00");
    protected int backgroundColor = 0;
    protected int foregroundColor = Color.WHITE;
    /**
     * strokePaint is shared by this view's onDraw and RollScaleView.onDraw. Each sets its color
     * and style before drawing, so neither depends on what the other left behind.
     */
    private Paint fillPaint,strokePaint;
    private int padding = 0;
    /**
     * Both stay 0 until the first onSizeChanged, and recalculateSizes does nothing while either is
     * 0.
     */
    private float width,height; // The size of this view
    private float centerX,centerY;

    private PitchLadderView pitchLadderView;
    private RollScaleView rollScaleView;
    private RollPointerView rollPointerView;
    /**
     * Replaced by setAspectRatio and used only in onMeasure to derive the measured size from the
     * factor pair.
     */
    private AspectRatioHelper aspectRatioHelper;
    private float aspectRatio = 1;
    private float aspectRatioHeight = 1;
    /**
     * Stroke width in pixels is height / 100 * ratio, so the default 0.4 at a height of 400 gives
     * a 1.6 px tick line.
     */
    private float rollStrokeWidthRatio;
    private float pitchStrokeWidthRatio;
    private int rollColor,pitchColor;
    private int arrowColor;
    private int arrowSecondaryColor;
    private float arrowSize;
    private float arrowPointOffset;
    private float arrowOffset;
    /**
     * Set to 10% of the width in recalculateSizes; it bounds the horizontal travel of the turn
     * ball on either side.
     */
    private float maxPitchOffset;
    private float cornerRadius;
    private float tipOffset;
    private float mainTickRatio = 0.07f;
    private float minorTickRatio = 0.035f;
    private float mainPitchLengthRatio = 0.15f;
    private float subPitchLengthRatio = 0.1f;
    private float mainTickSize;
    private float minorTickSize;
    private float triangleSize;
    private boolean showArc = false;
    private boolean showZeroLine = true; // Show the line for 0 degrees
    private boolean useComputedScale = false; // derive the pixels per degree from the visible pitch
    /**
     * Null until the first onSizeChanged; updatePointerPaths returns early while it is null, so no
     * pointer paths exist before layout.
     */
    private PointF center;
    /**
     * Radius of the roll dial: half the shorter side minus one margin, recomputed by
     * updateDialRadius.
     */
    private float dialRadius;
    private float pointerGap;
    private float rollArcStartAngle;
    private float rollArcEndAngle;
    private float rollArcThickness;
    private float rollArcInnerRadius;
    private float rollArcOuterRadius;
    private float subRollArcAngle;
    // the pixels the pitch ladder is moved for 1 degree
    private float pixelsPerDegree;
    private float rollMarkSize;
    private float centerLineLength;
    private float pitchLengthSub,pitchLengthMain;
    private float visiblePitch = 35; // Max visible range in degrees for this dial
    private float margin; // starts from the sides
    private float clipHalfHeight; // half height of the visible pitch ladder area
    private Path rollArcPath = new Path();
    private Path subRollArcPath = new Path();
    private Path tempPath = new Path();
    private Path rollTriangle = new Path();
    private Path rollTriangleGray = new Path();
    private Path ballPath = new Path();
    /**
     * En/- Disables alternating range text visibility in pitch ladder.
     */
    private boolean hideAlternatingRangeText = false;
    /**
     * Style 2 draws the lower triangle and ball as outlines with a smaller margin; any other value
     * draws them filled.
     */
    private int triangleStyle = 1;
    /**
     * Selects one of four shapes built in RollPointerView.updatePointerShapes; applyPreferences
     * limits it to 1..4.
     */
    private int arrowStyle = 1;
    /**
     * turnBall holds the raw coordinator value, while turnBallOffset holds that value converted to
     * a horizontal pixel shift for the ball path.
     */
    private float turnBall = 0;
    private float turnBallOffset = 0;
    /**
     * These start values lie outside the ranges the samples are compared against: any ball value
     * in -127..127 differs from -128 by at least 1, any roll within ±360 differs from 1080 by at
     * least 720, and any pitch within ±90 differs from 200 by at least 110. The first
     * applyFlightData call therefore always counts as a change.
     */
    private float lastTurnBall = -128;
    private float lastRollDegrees = 1080;
    private float lastPitchDegrees = 200;
    private float pitchDegrees = 0;
    private float rollDegrees = 30;
    private Typeface typeface;
    private float fontSizeRatio;
    private int fontColor;
    private float rollSizeRatio;

    /**
     * With useComputedScale true, pixelsPerDegree follows height / visiblePitch and scale
     * arguments are ignored. With false it stays 0 until applyFlightData receives a positive scale
     * or setPixelsPerDegree is called, and the ladder draws nothing while it is 0.
     */
    public HorizonView(Context context, boolean useComputedScale) {
        super(context);
        this.useComputedScale = useComputedScale;
        initialize();
    }
    public HorizonView(Context context, boolean useComputedScale, boolean showZeroLine) {
        super(context);
        this.useComputedScale = useComputedScale;
        this.showZeroLine = showZeroLine;
        initialize();
    }
    /**
     * Converts the size ratios into pixels for the current width and height. Example for 400x400
     * with triangle style 1: margin 32, main tick 28, minor tick 14, triangle 20, ball travel ±40
     * and, with a computed scale, 400 / 35 ≈ 11.43 px per degree.
     */
    private void recalculateSizes() {
        final float w = width;
        final float h = height;
        if ((w <= 0) || (h <= 0)) {
            return;
        }
        // Margin must be set before updateDialRadius, which subtracts it twice from the shorter
        // side.
        if (triangleStyle != 2) {
            margin = 0.08f * h;
        } else {
            margin = h * 0.05f;
        }
        // Use measured height and compute main/minor tick sizes
        mainTickSize = mainTickRatio * h;
        minorTickSize = minorTickRatio * h;
        triangleSize = 0.05f * h;
        arrowSize = 0.04f * h;
        arrowPointOffset = 0.015f * h;
        arrowOffset = 0.02f * h;
        maxPitchOffset = 0.1f * w;
        tipOffset = h * 0.005f;
        cornerRadius = 0.006f * h;
        pitchLengthSub = subPitchLengthRatio * w;
        pitchLengthMain = mainPitchLengthRatio * w;
        centerLineLength = w * 0.05f;
        if (useComputedScale) {
            pixelsPerDegree = h / visiblePitch;
        }
        rollMarkSize = w * 0.05f;
        pointerGap = 0.005f * h;
        rollSizeRatio = h * 0.07f;
        // The order matters: the dial radius needs the margin, the pointer paths need the dial
        // radius, and the ball offset is rescaled with the new maxPitchOffset so the ball keeps
        // its relative position after a resize.
        updateDialRadius();
        updatePointerPaths();
        updateBallOffset(turnBall);
    }

    /**
     * Classifies a pitch value: 1 for the zero line, 2 for multiples of 10,
     * 3 for multiples of 5 and 4 for everything else.
     */
    private int tickType(int value) {
        // Java's % keeps the sign of the dividend, so negative values classify like positive ones:
        // -20 gives 2, -15 gives 3 and 7 gives 4. The ladder steps its counter by 5, so it only
        // produces types 1 to 3.
        if (value == 0) {
            return 1;
        } else if ((value % 10) == 0) {
            return 2;
        } else if ((value % 5) == 0) {
            return 3;
        } else {
            return 4;
        }
    }
    /**
     * Each add method creates its child only once; repeated calls add no second child.
     */
    private void addRollPointerView() {
        if (rollPointerView == null) {
            rollPointerView = new RollPointerView(getContext());
            addView(rollPointerView);
        }
    }
    private void addPitchLadderView() {
        if (pitchLadderView == null) {
            // Create and add a new pitchladder view
            pitchLadderView = new PitchLadderView(getContext());
            addView(pitchLadderView);
        }
    }
    private void addRollScaleView() {
        if (rollScaleView == null) {
            // Create and add a new roll scale view
            rollScaleView = new RollScaleView(getContext());
            addView(rollScaleView);
        }
    }
    /**
     * Limits the value to -127..127 and maps that range onto -maxPitchOffset..maxPitchOffset;
     * onDraw translates ballPath by the result.
     */
    private void updateBallOffset(float value) {
        float min = -127;
        float max = 127;

        // Lets make sure the value is within range
        value = GeometryUtils.clamp(value, min, max);
        // Map the ball value onto the maximum horizontal offset
        turnBallOffset = GeometryUtils.mapRange(value, min, max, -maxPitchOffset, maxPitchOffset);

    }
    /**
     * Updates the pointer paths.
     */
    private void updatePointerPaths() {
        if (center == null) {
            return;
        }
        PointF arrowPoint = new PointF();
        if (triangleStyle != 2) {
            // Create top part which is between the top and the roll dial
            rollTriangle.reset();
            // The top triangle has its apex at the top of the dial and its base rollSizeRatio
            // above it, so it points down at the dial. RollScaleView draws it, so it turns with
            // roll.
            rollTriangle.moveTo(centerX, centerY-dialRadius);
            rollTriangle.lineTo(centerX+rollSizeRatio/1.5f
                    , centerY-dialRadius - rollSizeRatio);
            rollTriangle.lineTo(centerX-rollSizeRatio/1.5f,
                    centerY-dialRadius - rollSizeRatio);
            rollTriangle.close();

            // Create bottom part of arrow head
            rollTriangleGray.reset();
            // The lower triangle shares that apex but opens downward into the dial by
            // triangleSize. This view's onDraw draws it, so it stays fixed while the scale
            // rotates.
            rollTriangleGray.moveTo(centerX, centerY-dialRadius);
            rollTriangleGray.lineTo(centerX+triangleSize/1.5f
                    , centerY-dialRadius + triangleSize);
            rollTriangleGray.lineTo(centerX-triangleSize/1.5f,
                    centerY-dialRadius + triangleSize);
            rollTriangleGray.close();

            // Create turn coordinator arrow-ball
            PointF p1 = new PointF(centerX, centerY-dialRadius);
            PointF p2 = new PointF(centerX-triangleSize/1.5f, centerY-dialRadius + triangleSize);
            // Direction of the triangle's left edge
            float angle = PointMath.bearingBetween(p1, p2);
            // move further along that edge
            float offset = tipOffset;
            // The ball band starts tipOffset past the left base corner along the left edge's
            // bearing and extends a further arrowPointOffset, so it continues the triangle's
            // slanted side just below the triangle.
            PointF rotateBallPoint = PointMath.offsetPoint(p2, 0, angle, offset);
            offset = arrowPointOffset;
            arrowPoint = PointMath.offsetPoint(rotateBallPoint,0, angle, offset);
            // p5 and p3 reflect the two left points across centerX, which makes the band symmetric
            // around the vertical center line.
            PointF p5 = new PointF(centerX + (centerX-arrowPoint.x), arrowPoint.y);
            PointF p3 = new PointF(centerX + (centerX-rotateBallPoint.x), rotateBallPoint.y);

            ballPath.reset();
            ballPath.moveTo(rotateBallPoint.x, rotateBallPoint.y);
            ballPath.lineTo(arrowPoint.x, arrowPoint.y);
            ballPath.lineTo(p5.x, p5.y);
            ballPath.lineTo(p3.x, p3.y);
            ballPath.close();
        } else {
            // Create top part which is between the top and the roll dial
            rollTriangle.reset();
            rollTriangle.moveTo(centerX, centerY-dialRadius);
            rollTriangle.lineTo(centerX+arrowSize/1.5f
                    , centerY-dialRadius - arrowSize);
            rollTriangle.lineTo(centerX-arrowSize/1.5f,
                    centerY-dialRadius - arrowSize);
            rollTriangle.close();

            // Create bottom part of arrow head
            float mod = triangleSize * 0.1f;
            float stroke = mod/2;
            rollTriangleGray.reset();
            rollTriangleGray.moveTo(centerX, centerY-dialRadius + stroke);
            rollTriangleGray.lineTo(centerX+triangleSize/1.5f
                    , centerY-dialRadius + triangleSize - stroke);
            rollTriangleGray.lineTo(centerX-triangleSize/1.5f,
                    centerY-dialRadius + triangleSize - stroke);
            rollTriangleGray.close();


            // Create turn coordinator arrow-ball
            PointF p1 = new PointF(centerX, centerY-dialRadius + stroke);
            PointF p2 = new PointF(centerX-triangleSize/1.5f, centerY-dialRadius
                    + triangleSize - stroke);
            // Direction of the triangle's left edge
            float angle = PointMath.bearingBetween(p1, p2);
            PointF rotateBallPoint = PointMath.offsetPoint(p2, 0, angle, cornerRadius);
            // In this style the band hangs straight down by arrowOffset instead of following the
            // slanted edge.
            arrowPoint = new PointF(rotateBallPoint.x, rotateBallPoint.y + arrowOffset);
            PointF p5 = new PointF(centerX + (centerX-arrowPoint.x), arrowPoint.y);
            PointF p3 = new PointF(centerX + (centerX-rotateBallPoint.x), rotateBallPoint.y);

            ballPath.reset();
            // Every corner is pulled inward or downward by the half stroke, for the same reason as
            // the triangle inset.
            ballPath.moveTo(rotateBallPoint.x+stroke, rotateBallPoint.y+stroke);
            ballPath.lineTo(arrowPoint.x+stroke, arrowPoint.y);
            ballPath.lineTo(p5.x-stroke, p5.y);
            ballPath.lineTo(p3.x-stroke, p3.y + stroke);
            ballPath.close();
        }
        // The pitch ladder is clipped to the area inside the pointer
        clipHalfHeight = centerY - arrowPoint.y - pointerGap;

        tempPath.reset();
        RectF rect = ViewGraphicsUtils.makeCircleBounds(center.x, center.y, dialRadius);
        new Path().arcTo(rect, 210, 120);
        // A sweep of 359.9 or more, such as the default range 0..360, is lowered to 359.85 so the
        // donut sector stays just short of a full turn.
        float sweep = rollArcEndAngle - rollArcStartAngle;
        if (sweep >= 359.9f) {
            sweep = 359.85f;
        }
        // Both sectors are offset by 90 degrees from the preference start angle. The sub arc uses
        // subRollArcAngle as its sweep from the same start.
        rollArcPath = ViewGraphicsUtils.createDonutSectorPath(center.x, center.y,
                rollArcInnerRadius, rollArcOuterRadius, rollArcStartAngle + 90
                , sweep);

        // Create An Arc Path for the subSection
        subRollArcPath = ViewGraphicsUtils.createDonutSectorPath(center.x, center.y,
                rollArcInnerRadius, rollArcOuterRadius, rollArcStartAngle + 90
                , subRollArcAngle);
    }
    private void updateDialRadius() {
        // Example: a 400x300 view with a margin of 24 gives (300 - 48) / 2 = 126 px.
        dialRadius = ((Math.min(width, height)) - (margin * 2)) / 2;
    }
    /**
     * Helper function to parse a scale value.
     * @param value The JSON value
     * @return the parsed scale, defaulting to 1
     */
    public static float parseScale(String value) {
        // Returns 1 when FloatParser cannot produce a value from the string.
        return FloatParser.parse(value, 1.0f);
    }

    public void initialize() {
        DensityUtils.initDensity(this);
        fontSizeRatio = 0.05f;

        aspectRatioHelper = new AspectRatioHelper(1, 1);
        // A ViewGroup skips its own onDraw unless this flag is cleared; without it the lower
        // triangle and ball would never be painted.
        setWillNotDraw(false);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Lets use our default typeface
        typeface = TypefaceCache.getInstance().loadTypeface(getContext(),
                "OpenSans-SemiBold.ttf");

        // IMPORTANT: order matters!!!
        addPitchLadderView();
        addRollScaleView();
        addRollPointerView();
    }
    public boolean hasRollPointerView() {
        return rollPointerView != null;
    }
    public boolean hasPitchLadderView() {
        return pitchLadderView != null;
    }
    public boolean hasRollScaleView() {
        return rollScaleView != null;
    }

    /**
     * Manually sets the aspect ratio for use in layouts
     * @param w the width factor
     * @param h the height factor
     */
    public void setAspectRatio(float w, float h) {
        // Takes effect the next time the view is measured.
        aspectRatioHelper = new AspectRatioHelper(w, h);
    }

    /**
     * Only FlightDataStore samples are handled; other DataStore types are ignored. Roll and pitch
     * arrive in radians and are converted to degrees before comparison.
     */
    public void applyFlightData(DataStore flightData, float scale, PointF centerPoint, boolean force) {
        if (flightData instanceof FlightDataStore) {
            FlightDataStore fdata = (FlightDataStore)flightData;
            float currentRollDegrees = (float) Math.toDegrees(fdata.AttitudeIndicatorRoll_Radians());
            float currentPitchDegrees = (float)Math.toDegrees(fdata.AttitudeIndicatorPitch_Radians());
            float currentTurnBall = fdata.TurnCoordinatorBall();
            // Roll must move by at least 0.25 degrees to count as a change, while pitch and the
            // ball need only 0.01.
            boolean rollDiff = Math.abs(lastRollDegrees - currentRollDegrees) >= 0.25f;
            boolean turnDiff = Math.abs(lastTurnBall - currentTurnBall) >= 0.01f;
            boolean pitchDiff = Math.abs(lastPitchDegrees - currentPitchDegrees) >= 0.01f;

            // A positive scale replaces pixelsPerDegree even when nothing else changed, but that
            // alone does not trigger a redraw unless force is set.
            if (!useComputedScale) {
                if (scale > 0) {
                    pixelsPerDegree = scale;
                }
            }

            // don't continue if nothing changed
            if (force || rollDiff || pitchDiff || turnDiff ) {
                if (turnDiff) {
                    updateBallOffset(currentTurnBall);
                }
                if ((rollDiff) || lastRollDegrees != currentRollDegrees) {
                    // Rotating the whole roll scale child around its center pivot turns both the
                    // ticks and the top triangle without rebuilding any path.
                    if (rollScaleView != null) {
                        rollScaleView.setRotation(currentRollDegrees);
                    }
                }
                rollDegrees = currentRollDegrees;
                turnBall = currentTurnBall;
                pitchDegrees = currentPitchDegrees;
                lastRollDegrees = currentRollDegrees;
                lastPitchDegrees = currentPitchDegrees;
                lastTurnBall = currentTurnBall;
                // This redraws only this view's own layer (lower triangle and ball); the ladder is
                // invalidated separately below.
                invalidate();
                // update the pitch view
                if (pitchLadderView != null) {
                    // A non-null centerPoint overrides the pitch-based offset inside
                    // setRollAndPitch.
                    pitchLadderView.setRollAndPitch(currentRollDegrees, currentPitchDegrees, centerPoint);
                    pitchLadderView.invalidate();
                }
            }
        }
    }

    /**
     * Force a definite pixels per degree
     * @param pxpd the pixels per degree, only used if the scale is not computed
     */
    public void setPixelsPerDegree(float pxpd) {
        // Ignored when the scale is computed from the visible pitch, because recalculateSizes and
        // applyPreferences would overwrite it anyway.
        if (!useComputedScale) {
            this.pixelsPerDegree = pxpd;
        }
    }

    @Override
    public boolean applyPreferences(String prefString) {
        // The return value is true only when a valid aspect ratio with both parts above 0 was
        // read. Any other successful parse still applies the remaining preferences but returns
        // false.
        boolean valid = false;
        if(prefString == null){
            return false;
        }
        JSONObject jobj;
        try {
            // A parse failure, or a wrongly typed value anywhere in this first block, returns
            // false right away. Fields assigned before the failing key keep their new values.
            jobj = JsonUtils.parseJsonObject(prefString);

            if (jobj.has("widgetpref_arc_thickness")) {
                // The thickness is limited to 1..100; a missing key resets it to 18, so each call
                // fully redefines these values instead of merging them.
                rollArcThickness = GeometryUtils.clampInt(jobj.getInt("widgetpref_arc_thickness"),1,100);
            } else {
                rollArcThickness = 18;
            }
            if (jobj.has("widgetpref_anglestart")) {
                rollArcStartAngle = GeometryUtils.clampInt(jobj.getInt("widgetpref_anglestart"), -180, 360);
            } else {
                rollArcStartAngle = 0;
            }

            if (jobj.has("widgetpref_angleend")) {
                // You cannot have more than one circle
                rollArcEndAngle = GeometryUtils.clamp(jobj.getInt("widgetpref_angleend"), rollArcStartAngle, rollArcStartAngle + 360);
            } else {
                rollArcEndAngle = 360;
            }


            if (jobj.has("widgetpref_backgroundcolor")) {
                backgroundColor = jobj.getInt("widgetpref_backgroundcolor");
            } else {
                backgroundColor = Color.TRANSPARENT;
            }
            fillPaint.setColor(backgroundColor);


            if (jobj.has("widgetpref_foregroundcolor")) {
                foregroundColor = jobj.getInt("widgetpref_foregroundcolor");
            } else {
                foregroundColor = Color.WHITE;
            }
            if (jobj.has("widgetpref_padding")) {
                // The value is given in dp and converted to whole pixels, defaulting to 2 dp.
                padding = ViewGraphicsUtils.dpToPxRounded(getContext(), jobj.getInt("widgetpref_padding"));
            } else {
                padding = ViewGraphicsUtils.dpToPxRounded(getContext(), 2);
            }
            if (jobj.has("widgetpref_showarc")) {
                showArc = jobj.getBoolean("widgetpref_showarc");
            } else {
                showArc = false;
            }
            if (jobj.has("widgetpref_rollstrokewidth_per")) {
                // The preference is in tenths, so 4 becomes a ratio of 0.4.
                rollStrokeWidthRatio = jobj.getInt("widgetpref_rollstrokewidth_per") / 10f;
            } else {
                rollStrokeWidthRatio = 0.4f;
            }

            if (jobj.has("widgetpref_rollcolor")) {
                rollColor = jobj.getInt("widgetpref_rollcolor");
            } else {
                rollColor = Color.WHITE;
            }
            if (jobj.has("widgetpref_pitchcolor")) {
                pitchColor = jobj.getInt("widgetpref_pitchcolor");
            } else {
                pitchColor = Color.WHITE;
            }
            if (jobj.has("widgetpref_pitchstrokewidth_per")) {
                pitchStrokeWidthRatio = jobj.getInt("widgetpref_pitchstrokewidth_per") / 10f;
            } else {
                pitchStrokeWidthRatio = 0.8f;
            }

            if (jobj.has("widgetpref_arrowcolor")) {
                arrowColor = jobj.getInt("widgetpref_arrowcolor");
            } else {
                arrowColor = DEFAULT_ARROW_COLOR;

            }

            if (jobj.has("widgetpref_arrowsecondarycolor")) {
                arrowSecondaryColor = jobj.getInt("widgetpref_arrowsecondarycolor");
            } else {
                arrowSecondaryColor = DEFAULT_ARROW_SECONDARY_COLOR;
            }

            if (jobj.has("widgetpref_fontsize")) {
                // The parsed font scale is divided by 10; text size is height * fontSizeRatio, so
                // 0.05 at a height of 400 gives 20 px text.
                fontSizeRatio = FontScale.parseFontScale(jobj.getString("widgetpref_fontsize")) / 10f;
            } else {
                fontSizeRatio = 0.05f;
            }
            if (jobj.has("widgetpref_fontcolor")) {
                fontColor = jobj.getInt("widgetpref_fontcolor");
            } else {
                fontColor = Color.WHITE;
            }
            if (jobj.has("widgetpref_font")) {
                // Load the font face
                String newTypeface = jobj.getString("widgetpref_font");
                Typeface newTypefaceTested;
                // An empty name, or a typeface the cache cannot load, falls back to the bundled
                // default instead of leaving the previous font.
                if (!TextUtils.isEmpty(newTypeface)) {
                    // Lets try to load it
                    newTypefaceTested = TypefaceCache.getInstance().loadTypeface(getContext(), newTypeface);
                } else {
                    newTypefaceTested = null;
                }
                if (newTypefaceTested != null) {
                    typeface = newTypefaceTested;
                } else {
                    // Reset to default then...
                    typeface = TypefaceCache.getInstance().loadTypeface(getContext(),
                            "OpenSans-SemiBold.ttf");
                }
            } else {
                // Default typeface then
                typeface = TypefaceCache.getInstance().loadTypeface(getContext(),
                        "OpenSans-SemiBold.ttf");
            }


            if (jobj.has("widgetpref_visiblepitch")) {
                // Visible pitch is limited to 10..100 degrees. With a computed scale a 400 px view
                // showing 35 degrees moves about 11.43 px per degree, but before layout the height
                // is 0 and this yields 0 until onSizeChanged recomputes it.
                visiblePitch = GeometryUtils.clampInt(jobj.getInt("widgetpref_visiblepitch"), 10, 100);
            } else {
                visiblePitch = 35;
            }
            if (useComputedScale) {
                pixelsPerDegree = height / visiblePitch;
            }
            if (jobj.has("widgetpref_aspectratio")) {
                // The string must parse into a pair with both parts positive; otherwise the
                // previous aspect ratio is kept.
                Pair<Float, Float> size = FloatParser.parse(jobj.getString("widgetpref_aspectratio"));
                if (size != null && size.first > 0 && size.second > 0) {
                    aspectRatio = size.first;
                    aspectRatioHeight = size.second;
                    setAspectRatio(aspectRatio, aspectRatioHeight);
                    valid = true;
                }
            }
        } catch (JSONException je) {
            // Get out of here we can't parse your stuff
            return false;
        }
        // In this second block a read error only stops the remaining optional keys; everything
        // before the failing key stays applied and the method still returns the result of the
        // first block.
        try {

            if (jobj.has("widgetpref_rangetextvis_alternating")) {
                hideAlternatingRangeText = jobj.getBoolean("widgetpref_rangetextvis_alternating");
            } else {
                hideAlternatingRangeText = false;
            }
            if (jobj.has("widgetpref_pitch_length_main")) {
                // Lengths are given in percent of the width, so 15 becomes 0.15, which is 60 px on
                // a 400 px wide view.
                mainPitchLengthRatio = jobj.getInt("widgetpref_pitch_length_main") / 100f;
            } else {
                mainPitchLengthRatio = 0.15f;
            }
            if (jobj.has("widgetpref_pitch_length_sub")) {
                subPitchLengthRatio = jobj.getInt("widgetpref_pitch_length_sub") / 100f;
            } else {
                subPitchLengthRatio = 0.1f;
            }
            // The pixel lengths are refreshed right away only when a size is known; otherwise
            // onSizeChanged derives them later.
            if (width > 0) {
                pitchLengthSub = subPitchLengthRatio * width;
                pitchLengthMain = width * mainPitchLengthRatio;
            }
            if (jobj.has("widgetpref_arrowstyle")) {
                String value = jobj.getString("widgetpref_arrowstyle");
                try {
                    // A non-numeric value or a number outside 1..4 falls back to style 1.
                    int number = Integer.parseInt(value);
                    if (number >= 1 && number <= 4) {
                        arrowStyle = number;
                    } else {
                        arrowStyle = 1;
                    }
                } catch (NumberFormatException _e) {
                    arrowStyle = 1;
                }
            }  else {
                arrowStyle = 1;
            }
            if (jobj.has("widgetpref_trianglestyle")) {
                String value = jobj.getString("widgetpref_trianglestyle");
                try {
                    int number = Integer.parseInt(value);
                    if (number >= 1 && number <= 2) {
                        triangleStyle = number;
                    } else {
                        triangleStyle = 1;
                    }
                } catch (NumberFormatException _e) {
                    triangleStyle = 1;
                }
            }  else {
                triangleStyle = 1;
            }
            // recalculateSizes must run after triangleStyle is read because the margin depends on
            // it, and before the children are refreshed because they draw with the new sizes and
            // paths.
            recalculateSizes();

            // Update the children as well
            if (!hasPitchLadderView()) {
                addPitchLadderView();
            }
            if (hasPitchLadderView()) {
                // refreshPaints picks up the new pitch color, stroke ratio, font and text size and
                // re-derives the pitch offset with the current scale.
                pitchLadderView.refreshPaints();
                pitchLadderView.invalidate();
            }
            if (!hasRollScaleView()) {
                addRollScaleView();
            }
            if (hasPitchLadderView()) {
                rollScaleView.invalidate();
            }
            if (!hasRollPointerView()) {
                addRollPointerView();
            }
            if (hasRollPointerView()) {
                // The pointer shapes depend on arrowStyle, so they are rebuilt here;
                // updatePointerShapes returns early while the child has no width yet.
                rollPointerView.updatePointerShapes();
                rollPointerView.invalidate();
            }

            // Refresh the layout
            invalidate();
            // Update dial radius
            updateDialRadius();
            // Rebuilds the dial radius and pointer paths after the children are refreshed; both
            // need a non-null center and return early or yield unusable sizes before the first
            // layout.
            updatePointerPaths();
        } catch (JSONException e) {
            // the optional preferences are ignored if they cannot be read
        }
        return valid;
    }

    @Override
    protected void onDraw( Canvas g) {
        // Draw the lower triangle and the turn coordinator ball
        if (triangleStyle != 2) {
            // Style 1 fills the lower triangle and ball with the roll color. save and restore keep
            // the ball translation from shifting anything drawn later on this canvas.
            strokePaint.setColor(rollColor);
            strokePaint.setStyle(Paint.Style.FILL);
            g.save();
            g.drawPath(rollTriangleGray, strokePaint);
            // Only the ball is shifted sideways by the turn-ball offset; the triangle drawn before
            // the translate stays centered.
            g.translate(turnBallOffset, 0);
            g.drawPath(ballPath, strokePaint);
            g.restore();
        } else {
            strokePaint.setColor(rollColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            // The outline width is twice the inset used when the style-2 paths were built, so the
            // stroked edges line up with the filled extents.
            strokePaint.setStrokeWidth((triangleSize*0.1f));
            g.save();
            g.drawPath(rollTriangleGray, strokePaint);
            g.translate(turnBallOffset, 0);
            g.drawPath(ballPath, strokePaint);
            g.restore();
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is delegated to AspectRatioHelper, and the view takes exactly the size it
        // reports.
        aspectRatioHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectRatioHelper.getMeasuredWidth(), aspectRatioHelper.getMeasuredHeight());
    }



    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // The children are laid out in onSizeChanged
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The center fields must be set before recalculateSizes, since updatePointerPaths returns
        // early while center is null.
        super.onSizeChanged(w, h, oldw, oldh);
        // Now center things
        width = w;
        height = h;
        centerX = width/2;
        centerY = height/2;
        center = new PointF(centerX, centerY);
        recalculateSizes();
        if (pitchLadderView != null) {
            // Each child covers the full bounds, so all of them share the same coordinate system
            // and center as this view; laying them out triggers their own onSizeChanged, which
            // sets their pivots.
            pitchLadderView.layout(0,0, w, h);
            // Paints are refreshed after layout because the stroke width and text size scale with
            // the new height.
            pitchLadderView.refreshPaints();
        }
        if (rollScaleView != null) {
            rollScaleView.layout(0,0, w, h);
        }
        if (rollPointerView != null) {
            rollPointerView.layout(0,0, w, h);
        }
    }
    /**
     * A pitch ladder view is a view that renders only the pitch ladder part of the entire view.
     * This wrapper allows independent rotation of the pitch ladder from the
     * rotating roll scale.
     */
    private class PitchLadderView extends View {
        /**
         * rollAngle is applied as a canvas rotation in onDraw, and pitchOffset is the vertical
         * pixel distance from centerY at which the zero rung is drawn.
         */
        private float rollAngle;
        private float pitchOffset;
        private float textBaseline;
        private float lastRollAngle;
        private float pitchDegrees;
        private PointF pitchCenter;
        private PointF centerPoint = new PointF();
        /**
         * clipPoint is the child's own center, set in onSizeChanged and used as the pivot when
         * undoing roll on a supplied center point.
         */
        private PointF clipPoint = new PointF();
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Creates a new drawview instance
         * @param context the context
         */
        public PitchLadderView(Context context) {
            super(context);
        }
        private void drawCenteredText(Canvas canvas, int number, float x, float y, Paint p) {
            // The paint is center-aligned, so x is the horizontal middle of the number.
            canvas.drawText("" + number, x, y , p);
        }

        /**
         * Stores the roll and derives pitchOffset. With a supplied point, the point is rotated
         * back by the roll and its vertical distance from centerY is used; otherwise the pitch is
         * converted with pixelsPerDegree.
         */
        public void setRollAndPitch(float roll, float pitch, PointF currentPoint) {
            this.rollAngle = roll;
            if (currentPoint != null) {
                this.centerPoint = currentPoint;
                // Rotate the given point back to get the pitch offset
                PointF translatedPoint = app.util.ViewGraphicsUtils.rotatePointAround(currentPoint.x,
                        currentPoint.y, clipPoint, -roll);
                pitchOffset = translatedPoint.y - centerY;
            } else {
                // Example: a pitch of 10 at 11.43 px per degree gives -114.3, so the zero rung
                // sits 114.3 px above the center and the 10 rung lands exactly on the center line.
                pitchOffset = -pitch * pixelsPerDegree;
            }
            this.lastRollAngle = roll;
            this.pitchDegrees = pitch;
            this.pitchCenter = currentPoint;
        }

        public void refreshPaints() {
            paint.setColor(pitchColor);
            paint.setStyle(Paint.Style.STROKE);
            // Same scaling as the roll ticks: the default ratio 0.8 at a height of 400 gives a 3.2
            // px rung line.
            paint.setStrokeWidth(height / 100 * pitchStrokeWidthRatio);
            textPaint.setTypeface(typeface);
            textPaint.setColor(fontColor);
            textPaint.setTextSize(height * fontSizeRatio);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // ascent is negative and descent positive, so this is the offset from the baseline to
            // the glyph middle. With an ascent of -18 and a descent of 5 it is -6.5, and
            // subtracting it places the digits' middle on the rung.
            textBaseline = (textPaint.descent() + textPaint.ascent()) / 2;
            // Required to assign the pitch offsets
            setRollAndPitch(lastRollAngle, pitchDegrees, pitchCenter);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas g) {
            super.onDraw(g);
            // Lets first rotate
            g.rotate(rollAngle, centerX, centerY);
            // The difference between the next and previous. I.e. the value
            // displayed (in degrees) is:
            int indicatorDifference = 5;
            // With no scale yet nothing is drawn, which also keeps the loops below from stepping
            // by 0.
            if (pixelsPerDegree > 0) {
                // Calculate pixels per 5 degrees
                float slotOffset = pixelsPerDegree * indicatorDifference;
                // Largest pitch value that is drawn on both sides
                int pitchIndicator = 80;

                // The loops run one slot beyond each clip edge so a rung partly inside the window
                // is still drawn.
                double max = centerY - clipHalfHeight - slotOffset;
                double min = centerY + clipHalfHeight + slotOffset;

                // The window spans the full width but only ±clipHalfHeight vertically, keeping
                // rungs clear of the pointer triangle and ball.
                g.clipRect(0, centerY - clipHalfHeight, width, centerY + clipHalfHeight);
                float pixelOffset;



                int stageCounter;
                // Up
                pixelOffset = centerY + pitchOffset;
                stageCounter = 0;
                while (pixelOffset >= max) {
                    // Rungs beyond ±80 are skipped but the loop still steps past them until it
                    // leaves the window.
                    if ((stageCounter >= -pitchIndicator) && (stageCounter <= pitchIndicator)) {
                        int type = tickType(stageCounter);
                        float centerLeft;
                        float centerRight;
                        switch (type) {
                            case 1:
                                // Its the centerline
                                if (showZeroLine) {
                                    centerLeft = centerX-centerLineLength / 2;
                                    centerRight = centerX + centerLineLength / 2;
                                    // Quickly draw the center line
                                    g.drawLine(centerLeft, pixelOffset,
                                            centerRight, pixelOffset, paint);
                                }
                                break;
                            case 2:
                                centerLeft = centerX - pitchLengthMain / 2;
                                centerRight = centerX + pitchLengthMain / 2;
                                // Draw long line with text
                                g.drawLine(centerLeft, pixelOffset,
                                        centerRight, pixelOffset, paint
                                );
                                // The labels sit a fixed 30 px outside each end of the long bar on
                                // both sides.
                                drawCenteredText(g, Math.abs(stageCounter),
                                        centerX - pitchLengthMain / 2 - 30, pixelOffset -
                                                textBaseline, textPaint);
                                drawCenteredText(g, Math.abs(stageCounter),
                                        centerX + pitchLengthMain / 2 + 30, pixelOffset -
                                                textBaseline, textPaint);
                                break;
                            case 3:
                                // Draw small line with text
                                centerLeft = centerX - pitchLengthSub / 2;
                                centerRight = centerX + pitchLengthSub / 2;
                                // Draw bar
                                g.drawLine(centerLeft, pixelOffset,
                                        centerRight, pixelOffset, paint);
                                // Draw text
                                if (!hideAlternatingRangeText) {
                                    drawCenteredText(g, Math.abs(stageCounter),
                                            centerX - pitchLengthSub / 2 - 30, pixelOffset - textBaseline, textPaint);
                                    drawCenteredText(g, Math.abs(stageCounter),
                                            centerX + pitchLengthSub / 2 + 30, pixelOffset - textBaseline, textPaint);
                                }
                                break;
                            case 4:
                                break;
                        }
                    }
                    pixelOffset = pixelOffset - slotOffset;
                    stageCounter -= 5;
                }
                // Down
                pixelOffset = centerY + pitchOffset + slotOffset;
                stageCounter = 5;
                float centerLeft;
                float centerRight;
                while (pixelOffset <= min) {
                    if ((stageCounter >= -pitchIndicator) && (stageCounter <= pitchIndicator)) {
                        int type = tickType(stageCounter);
                        switch (type) {
                            case 1:
                                // Its the centerline
                                if (showZeroLine) {
                                    // Quickly draw the center line
                                    g.drawLine(centerX-centerLineLength / 2, pixelOffset,
                                            centerX + centerLineLength / 2, pixelOffset, paint);
                                }
                                break;
                            case 2:
                                centerLeft = centerX - pitchLengthMain / 2;
                                centerRight = centerX + pitchLengthMain / 2;
                                // Draw long line with text
                                g.drawLine(centerLeft, pixelOffset,
                                        centerRight, pixelOffset, paint);
                                drawCenteredText(g, Math.abs(stageCounter),
                                        centerX - pitchLengthMain / 2 - 30
                                        , pixelOffset - textBaseline, textPaint);
                                drawCenteredText(g, Math.abs(stageCounter),
                                        centerX + pitchLengthMain / 2 + 30
                                        , pixelOffset - textBaseline, textPaint);
                                break;
                            case 3:
                                // Draw small line with text
                                centerLeft = centerX - pitchLengthSub / 2;
                                centerRight = centerX + pitchLengthSub / 2;
                                // Draw bar
                                g.drawLine(centerLeft, pixelOffset,
                                        centerRight, pixelOffset, paint);
                                // Draw text

                                if (!hideAlternatingRangeText) {
                                    drawCenteredText(g, Math.abs(stageCounter),
                                            centerX - pitchLengthSub / 2 - 30
                                            , pixelOffset - textBaseline, textPaint);
                                    drawCenteredText(g, Math.abs(stageCounter),
                                            centerX + pitchLengthSub / 2 + 30
                                            , pixelOffset - textBaseline, textPaint);
                                }
                                break;
                            case 4:
                                break;
                        }
                    }
                    pixelOffset = pixelOffset + slotOffset;
                    stageCounter += 5;
                }
            }
        }
        /**
         * Update the pivot and the rotation point once the size is known.
         * @param widthCurrent the width
         * @param heightCurrent the height
         * @param oldWidth the old width
         * @param oldHeight the old height
         */
        @Override
        protected void onSizeChanged(int widthCurrent, int heightCurrent, int oldWidth, int oldHeight) {
            // The pivot at the center matches the point onDraw rotates around.
            float newCenterX;
            newCenterX = widthCurrent / 2.0f;
            setPivotX(newCenterX);
            float newCenterY;
            newCenterY = heightCurrent / 2.0f;
            setPivotY(newCenterY);
            // Point around which the pitch center is rotated back
            clipPoint.x = newCenterX;
            clipPoint.y = newCenterY;
        }

    }

    /**
     * This view renders the roll scale ticks and the upper roll triangle.
     */
    private class RollScaleView extends View {

        public RollScaleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw( Canvas g) {
            super.onDraw(g);

            // draw the triangle
            strokePaint.setColor(rollColor);
            strokePaint.setStyle(Paint.Style.FILL);
            g.drawPath(rollTriangle, strokePaint);
            strokePaint.setStrokeWidth(height/100* rollStrokeWidthRatio);
            strokePaint.setStyle(Paint.Style.STROKE);
            g.save();
            // Main ticks: the canvas starts at 60 degrees and steps by -30 through 60, 30, 0, -30
            // and -60, skipping 0 where the triangle sits, so long ticks mark ±30 and ±60.
            g.rotate(60, centerX, centerY);
            for (int i = 0; i < 5; i++) {
                if (i != 2) {
                    g.drawLine(centerX, centerY - dialRadius,
                            centerX, centerY - dialRadius - mainTickSize, strokePaint);
                }
                if (i < 4) {
                    g.rotate(-30, centerX, centerY);
                }
            }
            // The canvas is at -60 after the loop, so +15 gives -45 and the following +90 gives
            // 45, one short tick each.
            g.rotate(15, centerX, centerY);
            g.drawLine(centerX, centerY - dialRadius,
                    centerX, centerY - dialRadius - (minorTickSize), strokePaint);
            g.rotate(90, centerX, centerY);
            g.drawLine(centerX, centerY - dialRadius,
                    centerX, centerY - dialRadius - (minorTickSize), strokePaint);
            // -25 from 45 gives 20; the loop then steps by -10 through 20, 10, 0, -10 and -20,
            // again skipping 0, giving short ticks at ±10 and ±20.
            g.rotate(-25, centerX, centerY);

            for (int i = 0; i < 5; i++) {
                if (i != 2) {
                    g.drawLine(centerX, centerY - dialRadius,
                            centerX, centerY - dialRadius - (minorTickSize), strokePaint);
                }
                if (i < 4) {
                    g.rotate(-10, centerX, centerY);
                }
            }
            g.restore();
            // The arc sweeps from 210 to 330 degrees in the canvas convention, matching the ±60
            // span of the main ticks above the dial, and it uses the current stroke settings.
            if (showArc) {
                g.drawArc(ViewGraphicsUtils.makeCircleBounds(center.x, center.y, dialRadius), 210, 120, false, strokePaint);
            }
        }
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // setRotation in applyFlightData turns this view around the pivot, which is the shared
            // center.
            setPivotX(w/2.0f);
            setPivotY(h/2.0f);
        }

    }

    /**
     * This view renders the fixed arrows marking the aircraft's reference position.
     */
    private class RollPointerView extends View{
        /**
         * These shadow the outer width and height and hold this child's own size. Since the child
         * is laid out at the parent's full size, the values match; the code mixes both forms.
         */
        private float width, height;
        private Path arrowPath = new Path();
        private Path secondArrowPath = new Path();
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public RollPointerView(Context context) {
            super(context);
        }
        public void updatePointerShapes() {
            final float w = width;
            if (w <= 0) {
                return;
            }
            float centerW = w / 2;
            // The vertical center is rounded to a whole pixel so the horizontal arrow edges fall
            // on pixel rows.
            int centerH = Math.round(height / 2);

            if (arrowStyle == 1) {
                arrowPath.reset();

                // The left wing starts 2% of the width in from the edge and 3.5% of the height
                // above the center.
                PointF p1 = new PointF(HorizonView.this.width * 0.02f, centerH - height * 0.035f);
                arrowPath.moveTo(p1.x, p1.y);
                // mainPoint is the end of a 45-degree step from p1; only its x is used, so the
                // wing's slanted front reaches the center line there.
                PointF mainPoint = PointMath.offsetPoint(p1, 0, 45, HorizonView.this.height * 0.035f);
                arrowPath.lineTo(mainPoint.x, centerH);
                PointF p2 = new PointF(mainPoint.x + HorizonView.this.width * 0.12f, centerH);
                arrowPath.lineTo(p2.x, p2.y);
                PointF p3 = new PointF(p2.x - (mainPoint.x - p1.x), p1.y);
                arrowPath.lineTo(p3.x, p3.y);
                arrowPath.close();

                // add gray arrow
                secondArrowPath.reset();
                PointF d2 = new PointF(mainPoint.x, centerH);
                secondArrowPath.moveTo(d2.x, d2.y);
                PointF d3 = new PointF(p2.x, p2.y);
                secondArrowPath.lineTo(d3.x, d3.y);
                // The lower half reflects p3's height across centerH, so the secondary-colored
                // part mirrors the upper wing below the center line.
                PointF d4 = new PointF(p3.x, p2.y - p3.y + centerH);
                secondArrowPath.lineTo(d4.x, d4.y);
                PointF d5 = new PointF(p1.x, p2.y - p3.y + centerH);
                secondArrowPath.lineTo(d5.x, d5.y);
                secondArrowPath.close();

                // The right wing repeats every point reflected across the vertical center (x
                // becomes width - x).
                arrowPath.moveTo(width-p1.x, p1.y);
                arrowPath.lineTo(width-mainPoint.x, centerH);
                arrowPath.lineTo(width-p2.x, p2.y);
                arrowPath.lineTo(width-p3.x, p3.y);
                arrowPath.close();

                // add gray arrow
                secondArrowPath.moveTo(width-d2.x, d2.y);
                secondArrowPath.lineTo(width-d3.x, d3.y);
                secondArrowPath.lineTo(width-d4.x, d4.y);
                secondArrowPath.lineTo(width-d5.x, d5.y);
                secondArrowPath.close();

                // Draw small arrows in the middle
                PointF p10 = new PointF(centerW - width * 0.025f, centerH);
                arrowPath.moveTo(p10.x, p10.y);
                PointF p11 = PointMath.offsetPoint(p10, 0, 160, height * 0.18f);
                arrowPath.lineTo(p11.x, p11.y);
                PointF p12 = new PointF(p11.x + HorizonView.this.width * 0.07f, p11.y);
                arrowPath.lineTo(p12.x, p12.y);
                PointF p13 = new PointF(p10.x + HorizonView.this.width * 0.005f, p10.y);
                arrowPath.lineTo(p13.x, p13.y);
                arrowPath.close();

                PointF p14 = new PointF(width - p13.x, p13.y);
                arrowPath.moveTo(p14.x, p14.y);
                PointF p15 = new PointF(width - p12.x, p12.y);
                arrowPath.lineTo(p15.x, p15.y);
                PointF p16 = new PointF(width - p11.x, p11.y);
                arrowPath.lineTo(p16.x, p16.y);
                PointF p17 = new PointF(width - p10.x, p10.y);
                arrowPath.lineTo(p17.x, p17.y);
                arrowPath.close();
            } else if (arrowStyle == 2 || arrowStyle == 3) {
                // Two angled bars left and right; arrowPath is their border, secondArrowPath the filling
                secondArrowPath.reset();
                float arrowWidth = width * 0.22f;
                float arrowHeight = width * 0.2f;
                float lineWidth = width * 0.018f;
                float lineOffset;
                // Style 3 only widens the border: the offset is 0.6 of the line width instead of
                // 0.2.
                if (arrowStyle == 2) {
                    lineOffset = lineWidth * 0.2f;
                } else {
                    lineOffset = lineWidth * 0.6f;
                }
                float hw = lineWidth/2;
                float hwo = (lineWidth+(lineOffset*2))/2;
                float stemLength = width * 0.065f;

                float leftX = centerW - arrowHeight;
                float centerY2 = centerH;
                float top = centerY2 - hw;
                secondArrowPath.moveTo(leftX, top);
                float stemBottom = stemLength + centerY2;
                secondArrowPath.lineTo(leftX, stemBottom);
                float lineSize = 2 * hw;
                float leftStemX = leftX - lineSize;
                secondArrowPath.lineTo(leftStemX, stemBottom);
                float barBottom = hw + centerY2;
                secondArrowPath.lineTo(leftStemX, barBottom);
                float leftOuterX = leftX - arrowWidth;
                secondArrowPath.lineTo(leftOuterX, barBottom);
                secondArrowPath.lineTo(leftOuterX, top);
                secondArrowPath.close();
                // Now create the same for the other direction
                float rightX = centerW + arrowHeight;
                secondArrowPath.moveTo(rightX, top);
                secondArrowPath.lineTo(rightX, stemBottom);
                float rightStemX = lineSize + rightX;
                secondArrowPath.lineTo(rightStemX, stemBottom);
                secondArrowPath.lineTo(rightStemX, barBottom);
                float rightOuterX = arrowWidth + rightX;
                secondArrowPath.lineTo(rightOuterX, barBottom);
                secondArrowPath.lineTo(rightOuterX, top);
                secondArrowPath.close();

                arrowPath.reset();
                // Now create an arrow that looks the same with borders around it
                float leftBorderX = leftX + lineOffset;
                arrowPath.moveTo(leftBorderX, top);
                float stemBorderBottom = stemBottom + lineOffset;
                arrowPath.lineTo(leftBorderX, stemBorderBottom);
                float leftStemBorderX = leftStemX - lineOffset;
                arrowPath.lineTo(leftStemBorderX, stemBorderBottom);
                float borderBottom = centerY2 + hwo;
                arrowPath.lineTo(leftStemBorderX, borderBottom);
                float leftOuterBorderX = leftOuterX - lineOffset;
                arrowPath.lineTo(leftOuterBorderX, borderBottom);
                float borderTop = centerY2 - hwo;
                arrowPath.lineTo(leftOuterBorderX, borderTop);
                arrowPath.lineTo(leftBorderX, borderTop);
                arrowPath.lineTo(leftBorderX, top);
                arrowPath.lineTo(leftOuterX, top);
                arrowPath.lineTo(leftOuterX, barBottom);
                arrowPath.lineTo(leftStemX, barBottom);
                arrowPath.lineTo(leftStemX, stemBottom);
                arrowPath.lineTo(leftX, stemBottom);
                arrowPath.lineTo(leftX, top);
                arrowPath.close();

                float rightBorderX = rightX - lineOffset;
                arrowPath.moveTo(rightBorderX, top);
                arrowPath.lineTo(rightBorderX, stemBorderBottom);
                float rightStemBorderX = rightStemX + lineOffset;
                arrowPath.lineTo(rightStemBorderX, stemBorderBottom);
                arrowPath.lineTo(rightStemBorderX, borderBottom);
                float rightOuterBorderX = rightOuterX + lineOffset;
                arrowPath.lineTo(rightOuterBorderX, borderBottom);
                arrowPath.lineTo(rightOuterBorderX, borderTop);
                arrowPath.lineTo(rightBorderX, borderTop);
                arrowPath.lineTo(rightBorderX, top);
                arrowPath.lineTo(rightOuterX, top);
                arrowPath.lineTo(rightOuterX, barBottom);
                arrowPath.lineTo(rightStemX, barBottom);
                arrowPath.lineTo(rightStemX, stemBottom);
                arrowPath.lineTo(rightX, stemBottom);
                arrowPath.lineTo(rightX, top);
                arrowPath.close();

                // A small circle of radius 2% of the width marks the center between the two bars.
                arrowPath.addCircle(centerW, centerY2, width * 0.02f, Path.Direction.CCW);
            } else if (arrowStyle == 4) {
                // Like style 2 with a longer stem and a vertical bar in the middle
                secondArrowPath.reset();
                // Unlike styles 2 and 3, the shapes start at the center line instead of half a
                // line width above it, so the whole figure sits lower by hw.
                float arrowWidth = width * 0.18f;
                float arrowHeight = width * 0.2f;
                float lineWidth = width * 0.018f;
                float lineOffset = lineWidth * 0.2f;
                float hw = lineWidth/2;
                float hwo = (lineWidth+(lineOffset*2))/2;

                float leftX = centerW - arrowHeight;
                float centerY2 = centerH;
                float barTop = centerY2 - hw;
                float top = barTop + hw;
                secondArrowPath.moveTo(leftX, top);
                // This value holds a y coordinate (the center plus 9% of the width), not a length,
                // and the stem bottom and border bottom are measured from it.
                float stemLength = width * 0.09f + centerY2;
                float stemBottom = stemLength + hw;
                secondArrowPath.lineTo(leftX, stemBottom);
                float lineSize = hw * 2;
                float leftStemX = leftX - lineSize;
                secondArrowPath.lineTo(leftStemX, stemBottom);
                float barBottom = centerY2 + hw + hw;
                secondArrowPath.lineTo(leftStemX, barBottom);
                float leftOuterX = leftX - arrowWidth;
                secondArrowPath.lineTo(leftOuterX, barBottom);
                secondArrowPath.lineTo(leftOuterX, top);
                secondArrowPath.close();
                float rightX = arrowHeight + centerW;
                secondArrowPath.moveTo(rightX, top);
                secondArrowPath.lineTo(rightX, stemBottom);
                float rightStemX = lineSize + rightX;
                secondArrowPath.lineTo(rightStemX, stemBottom);
                secondArrowPath.lineTo(rightStemX, barBottom);
                float rightOuterX = arrowWidth + rightX;
                secondArrowPath.lineTo(rightOuterX, barBottom);
                secondArrowPath.lineTo(rightOuterX, top);
                secondArrowPath.close();

                arrowPath.reset();
                float leftBorderX = leftX + lineOffset;
                arrowPath.moveTo(leftBorderX, top);
                float stemBorderBottom = stemLength + lineOffset + hw;
                arrowPath.lineTo(leftBorderX, stemBorderBottom);
                float leftStemBorderX = leftStemX - lineOffset;
                arrowPath.lineTo(leftStemBorderX, stemBorderBottom);
                float borderBottom = centerY2 + hwo + hw;
                arrowPath.lineTo(leftStemBorderX, borderBottom);
                float leftOuterBorderX = leftOuterX - lineOffset;
                arrowPath.lineTo(leftOuterBorderX, borderBottom);
                float borderTop = centerY2 - hwo + hw;
                arrowPath.lineTo(leftOuterBorderX, borderTop);
                arrowPath.lineTo(leftBorderX, borderTop);
                arrowPath.lineTo(leftBorderX, top);
                arrowPath.lineTo(leftOuterX, top);
                arrowPath.lineTo(leftOuterX, barBottom);
                arrowPath.lineTo(leftStemX, barBottom);
                arrowPath.lineTo(leftStemX, stemBottom);
                arrowPath.lineTo(leftX, stemBottom);
                arrowPath.lineTo(leftX, top);
                arrowPath.close();
                float rightBorderX = rightX - lineOffset;
                arrowPath.moveTo(rightBorderX, top);
                arrowPath.lineTo(rightBorderX, stemBorderBottom);
                float rightStemBorderX = rightStemX + lineOffset;
                arrowPath.lineTo(rightStemBorderX, stemBorderBottom);
                arrowPath.lineTo(rightStemBorderX, borderBottom);
                float rightOuterBorderX = rightOuterX + lineOffset;
                arrowPath.lineTo(rightOuterBorderX, borderBottom);
                arrowPath.lineTo(rightOuterBorderX, borderTop);
                arrowPath.lineTo(rightBorderX, borderTop);
                arrowPath.lineTo(rightBorderX, top);
                arrowPath.lineTo(rightOuterX, top);
                arrowPath.lineTo(rightOuterX, barBottom);
                arrowPath.lineTo(rightStemX, barBottom);
                arrowPath.lineTo(rightStemX, stemBottom);
                arrowPath.lineTo(rightX, stemBottom);
                arrowPath.lineTo(rightX, top);
                arrowPath.close();

                // vertical bar in the middle
                float barWidth = width * 0.03f;
                float halfBarWidth = barWidth / 2;
                arrowPath.addRect(centerW - halfBarWidth, top, centerW + halfBarWidth,
                        barTop + barWidth + hw, Path.Direction.CCW);
            }
        }
        @Override
        protected void onDraw( Canvas g) {
            super.onDraw(g);
            // The secondary fill is drawn first so the primary border path lies on top of it.
            paint.setColor(arrowSecondaryColor);
            g.drawPath(secondArrowPath, paint);
            paint.setColor(arrowColor);
            g.drawPath(arrowPath, paint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            float newCenterW;
            newCenterW = w / 2.0f;
            setPivotX(newCenterW);
            float newCenterH;
            newCenterH = h / 2.0f;
            setPivotY(newCenterH);
            // The shapes are rebuilt here because they depend on this child's size, which is known
            // only after layout.
            width = w;
            height = h;
            updatePointerShapes();
        }
    }
}
