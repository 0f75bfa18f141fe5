/*
 * Draws a configurable round dial gauge and turns up to three needles from live data. The
 * constructor and initDefaults choose a default scale for the gauge type through configureForType
 * and setRange, and updateNeedleAngles turns that range into per-segment values and tick sweeps.
 * applyPreferences reads a JSON object, falls back to the per-type values in GaugeDefaults,
 * rebuilds needles and scale, and marks the view for redraw. renderToCanvas draws the dial through
 * drawDial in a unit square, while setData maps each reading through angleForValue to needle
 * rotations. isDataReady holds drawing back until all three needle-loaded flags and doDraw are
 * true; custom needle images arrive through onBitmapLoaded.
 */
package de.brilevel.simdashboard.widget;

import app.input.DataReceiver;

import app.input.DataSink;

import app.input.ConfigurableWidget;

import app.input.JsonPreferenceReceiver;

import app.input.ConfigurableView;

import app.input.ImageFragment;

import app.input.Highlightable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.GradientStop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needle views, the overlay, compassMode and the viewWidth/viewHeight fields used below are
 * inherited, so this class supplies the dial drawing, the scale choice per gauge type and the
 * mapping from readings to needle angles.
 */
public class OptionLoader extends BaseGauge
        implements Highlightable, ImageFragment, ConfigurableView, JsonPreferenceReceiver, ConfigurableWidget, DataSink, DataReceiver  {

    // Colors
    private static final int colorGreen = Color.parseColor("#008400");
    /**
     * Default label text color, used by initDefaults and again as the GaugeDefaults text color.
     */
    private static final int colorGray = Color.argb(0xFF, 0xF3, 0xF3, 0xF3);

    /**
     * Set by initDefaults from the gauge type and replaced by the font preference;
     * applyRangeTextStyle puts it on the label paint for every tick.
     */
    private Typeface labelTypeface;
    /**
     * Created lazily by ensureDebugPaint on the first debug draw, so it stays null until then and
     * onSizeChanged only resizes it once it exists.
     */
    private Paint debugPaint;
    private boolean drawZeroLabel;          // draw the label of the first segment
    private boolean drawScale;              // draw scale values
    private boolean useAltLabelSize;        // use an alternating label size
    private boolean oddLabelsOnly;          // show labels on odd segments only
    /**
     * Label size factor; the drawn text size is ratio / 75 * fontSize, so 0.074 at the default
     * fontSize 75 gives 0.074 of the unit square and 0.049 at fontSize 50.
     */
    private float labelTextRatio;           // size ratio for labels
    private float altLabelTextRatio;        // size ratio for alternating labels

    // Values and formatting
    private float minValue;
    /**
     * Upper end of the scale; angleForValue clamps every reading into minValue..maxValue before
     * mapping it onto startAngle..endAngle.
     */
    private float maxValue;
    /**
     * Dial angles in degrees with 0 at the 6 o'clock position, as updateNeedleAngles shifts them;
     * an endAngle below startAngle makes the scale run reversed (see isReversed).
     */
    private float startAngle;
    private float endAngle;
    /**
     * Passed unchanged by setRange into setRangeInternal, which stores it.
     */
    private int rangeMode;
    private int barColor;
    private int tickColor;
    private int subSegColor;
    private int innerTickColor;
    private int innerSubTickColor;
    /**
     * Number of main segments; drawDial places segments * subSegments + 1 + segmentOffset tick
     * positions around the dial.
     */
    private int segments;
    private int subSegments;
    /**
     * Extra sub-ticks appended after the last full segment; updateNeedleAngles counts the whole
     * offset as half a segment when it splits the value range.
     */
    private int segmentOffset;
    /**
     * Divisor for label values when above 1, so a 0..6000 scale with labelStep 1000 is labelled 0
     * to 6.
     */
    private int labelStep;
    /**
     * Filled by GradientStop.parseList only when a gradient is enabled, so it can still be null;
     * drawDial checks for null before copying it for a reversed dial.
     */
    private List<GradientStop> gradientColors;
    private int textColor;

    // arc
    private Paint arcPaint;

    // Precalculated values
    private float labelBaseSize;
    /**
     * Canvas rotation that brings the first tick to the dial start, (startAngle + 180) % 360; the
     * default startAngle 25 gives 205.
     */
    private float rotation;
    /**
     * Value span of one main segment; drawDial uses it to decide which tick positions are main
     * ticks and valueAt divides it by subSegments.
     */
    private float valuePerSegment;
    private float sweepPerSegment;
    /**
     * Degrees the canvas turns between two neighbouring ticks in drawDial; buildHeadingBugPath
     * also sizes the bug from it.
     */
    private float sweepPerSubSegment;

    /**
     * Pending asynchronous image loads, one per needle; loadNeedleBitmap cancels the old task
     * before starting a new one and onDetachedFromWindow cancels and clears all three.
     */
    private app.util.UserImageLoadTask needleTask = null;
    private app.util.UserImageLoadTask needle2Task = null;
    private app.util.UserImageLoadTask needle3Task = null;
    /**
     * Relative needle size; for built-in needles applyPreferences multiplies it by the icon size
     * factor, for custom images it is used as is.
     */
    private float needleRelHeight = 0.45f;
    private float needle2RelHeight = 1.0f;
    private float needle3RelHeight = 0.45f;
    private boolean drawTicks = true;       // draw normal segment ticks
    private boolean drawInnerTicks = true;  // draw inner segment ticks
    /**
     * When true drawDial ignores the computed labels and shows zeroLabel, midLabel and maxLabel
     * only at the first, middle and last tick position.
     */
    private boolean useCustomLabels = false;
    private String zeroLabel = "";
    private String midLabel = "";
    private String maxLabel = "";           // strings for custom segment labels
    /**
     * Chooses a user image file over a built-in icon for the needle; the image is then loaded
     * asynchronously and its loaded flag holds back isDataReady.
     */
    private boolean useCustomNeedle = false;
    private boolean useCustomNeedle2 = false;
    private boolean useCustomNeedle3 = false;
    /**
     * When true the scale comes from preferences: setSpeedScale, updateMaxRange, updateFlightRange
     * and setUnit return early and applyPreferences skips configureForType.
     */
    private boolean customScale = false;
    /**
     * Main segment count used only for a custom scale, clamped to 1..30 when read from
     * preferences.
     */
    private int tickCount = 10;
    private boolean useGradient = false;
    private boolean radialGradient = false;
    /**
     * False while an image load for the needle is pending; set true by onBitmapLoaded, by
     * loadNeedleBitmap for an empty image name, or after applyPreferences when the needle is built
     * in.
     */
    private boolean needleImageLoaded = false;
    private boolean needle2ImageLoaded = false;
    private boolean needle3ImageLoaded = false;
    /**
     * Set from ButtonCodes checks on the class code in the constructor; together with isFarming
     * and isFlight it picks the scale rules in setSpeedScale, updateMaxRange and gauge type 9.
     */
    private boolean isTruck = false;
    private boolean isFarming = false;
    private boolean isFlight = false;
    /**
     * Last external maximum speed a scale was built for; the bind methods compare the store value
     * against it so the scale is rebuilt only when that maximum changes.
     */
    private int maxSpeedValue = 0;
    /**
     * Maximum rpm last handled by updateMaxRange, compared before calling setRange so an unchanged
     * maximum does not rebuild the scale on every update.
     */
    private int lastMaxRpm = 0;
    /**
     * Horizontal and vertical center ratios handed to the needle pivot setters in
     * applyPreferences.
     */
    private float needleCenterX = 0.5f;
    private float needleCenterY = 0.5f;
    private float needle2Center = 0.5f;
    private float needle3Center = 0.5f;
    private String needleImage = "";
    private String needle2Image = "";
    private String needle3Image = "";
    /**
     * Vertical pivot ratio of the needle; from preferences it is stored as 1 minus the value in
     * percent, and built-in icons replace it with their own pivot.
     */
    private float needlePivotY = 0.9f;
    private float needle2PivotY = 0.9f;
    private float needle3PivotY = 0.9f;

    // Texts and ticks
    private float textPos = 32.0f;
    /**
     * Tick radii in percent measured inward from the dial edge; drawDial maps starts from 0..90
     * and ends from 0..100 onto 0..0.5 of the unit square.
     */
    private float segmentEnd = 14.0f;
    private float segmentStart = 0.0f;
    private float subSegEnd = 14.0f;
    private float subSegStart = 6.0f;
    private float innerTickEnd = 21.0f;
    private float innerTickStart = 15.0f;
    private float innerSubTickEnd = 19.0f;
    private float innerSubTickStart = 15.0f;
    /**
     * Label size scale where 75 is neutral, since every label size is ratio / 75 * fontSize.
     */
    private float fontSize = 75.0f;
    /**
     * Stroke widths in unit-square units; the preference values are divided by 1000, so 14 becomes
     * 0.014.
     */
    private float segmentWidth = 0.014f;
    private float subSegWidth = 0.008f;
    /**
     * When false drawDial turns each label back by the current rotation so the text stays upright.
     */
    private boolean rotatedTextScale = false;
    /**
     * Icon resource ids from IconResolver.iconForIndex; for the second and third needle 0 means no
     * needle unless a custom image is used (see hasNeedle2Resource).
     */
    private int needleId = 0;
    private int needle2Id = 0;
    private int needle3Id = 0;
    /**
     * Degrees the arc extends before the first and past the last tick; applyPreferences negates it
     * for a reversed dial.
     */
    private float startEndOffset = 5.0f;
    /**
     * Arc band edges in percent; applyPreferences swaps them so arcInner is never below arcOuter,
     * and an arcInner above 99.5 on a full 360 degree dial without offset draws a whole circle.
     */
    private float arcInner = 14.0f;
    private float arcOuter = 0.0f;
    /**
     * Current unit code used for conversions and labels; defaultUnit keeps the constructor value,
     * which applyPreferences restores when no custom scale is set.
     */
    private int unit = 3;
    private int defaultUnit = 3;
    /**
     * Selects the scale in configureForType, the reading in setData, the fallback values in
     * GaugeDefaults and the compass and airspeed extras.
     */
    private int gaugeType = 0;
    /**
     * setData ignores all data until applyPreferences has set this once.
     */
    private boolean needsRebuild = false;
    private boolean showStaticText = false;
    private String staticText = "";
    /**
     * Vertical positions of static text and unit text in the unit square; preference values are
     * divided by 1000.
     */
    private float staticTextVpos = 0.4f;
    private boolean showUnit = false;
    private boolean unitUppercase = true;
    private float unitVpos = 0.6f;
    private int subtype = 0;
    /**
     * Starts true, but applyPreferences sets it to false unless the debug preference is set;
     * setData combines it with an empty store into showNoData.
     */
    private boolean debugDraw = true;
    protected boolean showNoData = false;
    /**
     * Set by setSelection; drawBackground shows the debug lines only while this and showNoData are
     * both true.
     */
    private boolean selected = false;
    private boolean hideLastLabel = false;     // flag to hide the last label
    private boolean showOffsetLabels = false;  // flag to shift the labels 3 and 4
    private float offset2and3 = 0.0f;          // horizontal offset of the labels 3 and 4

    // Airspeed gauge only
    private boolean showColorMarkings = true;
    /**
     * When true the band positions come from the range preferences below converted from unit code
     * 53; otherwise they come from SpeedBands defaults.
     */
    private boolean customColorMarkings = false;
    /**
     * Raw band limits from preferences; the matching *Pos fields hold the converted positions that
     * drawDial actually uses.
     */
    private int flapRangeStart = 40;
    private int flapRangeEnd = 85;
    private int normalRangeStart = 48;
    private int normalRangeEnd = 129;
    private int maxSpeedMarking = 163;
    /**
     * Band positions in the current unit, read by drawDial and written by configureForType,
     * updateFlightRange and applyPreferences.
     */
    private int flapStartPos = 40;
    private int flapEndPos = 85;
    private int normalStartPos = 48;
    private int normalEndPos = 129;
    private int maxSpeedPos = 163;

    // Compass only
    private boolean showHeadingBug = false;     // draw heading bug for compass widget
    private boolean headingBugAllowed = false;  // is the heading bug allowed?
    private Paint headingBugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outline of the heading bug in view pixels around angle 0; rebuilt by buildHeadingBugPath on
     * overlay size changes and rotated into place by drawOverlay.
     */
    private Path headingBugPath = new Path();
    /**
     * Selected heading shifted by 180 and reduced modulo 360, as stored by setData; a change above
     * 0.1 degrees redraws the overlay.
     */
    private float selectedHeading = 360.0f;
    /**
     * Gates isDataReady; stays false on a gauge with a heading bug until onOverlaySizeChanged has
     * built the bug path.
     */
    private boolean doDraw = true;
    private boolean usePropRpm = false;
    /**
     * Index into the per-engine rpm arrays of a flight store, clamped to 0..3 by applyPreferences.
     */
    private int engineIndex = 0;
    /**
     * Last main needle rotation set by setData; drawOverlay adds it to the bug rotation so the bug
     * turns with the dial.
     */
    private float needleAngle = 360.0f;
    /**
     * Unit code for flight data conversions; gauge type 10 takes it from the constructor unit and
     * bindFlightStore replaces it.
     */
    private int dataType = 53;
    /**
     * Only 1 when the preference asks for it and the class flags allow drift; setData then reads
     * the drift heading from a flight store.
     */
    private int headingSource = 0;
    private boolean headingDriftAllowed = false;

    /**
     * Convenience constructor without XML attributes; all setup happens in the full constructor.
     */
    public OptionLoader(final Context context, final int className, final int gaugeType, final int uValue) {
        this(context, null, 0, className, gaugeType, uValue);
    }

    /**
     * Derives the class flags, stores type and unit, decides the heading-bug flags for type 12 and
     * then loads defaults; initDefaults must run last because configureForType reads isTruck, unit
     * and the other fields set here.
     */
    public OptionLoader(final Context context, final AttributeSet attrs, final int defStyle, final int className,
                                final int gaugeType, final int uValue) {
        super(context, attrs, defStyle);

        // The three flags come from the class code, and subtype keeps the raw code for the FlagSet
        // check below.
        isTruck = ButtonCodes.isPedalCode(className);
        isFarming = ButtonCodes.isToggleCode(className);
        isFlight = ButtonCodes.isHoldCode(className);

        subtype = className;
        this.gaugeType = gaugeType;
        this.unit = uValue;
        // Kept so applyPreferences can restore the constructor unit when no custom scale is set.
        defaultUnit = this.unit;

        // On type 10 the unit also serves as dataType, so color markings are converted into the
        // unit the gauge shows.
        if (this.gaugeType == 10) {
            dataType = this.unit;
        }
        // When flag 338 is set, drawing waits (doDraw false) until onOverlaySizeChanged has built the
        // heading bug path. Flag 339 decides whether headingsource "1" is honoured.
        if (this.gaugeType == 12) {
            final app.util.FlagSet flagSet = new app.util.FlagSet(subtype);
            headingBugAllowed = flagSet.isSet(338);
            doDraw = !headingBugAllowed;
            headingDriftAllowed = flagSet.isSet(339);
        }
        else
        {
            doDraw = true;
        }

        // Runs after the flags above because configureForType picks truck, farming and flight
        // ranges from them.
        initDefaults(gaugeType, uValue);
    }

    /**
     * Sizes stroke and text from viewWidth and viewHeight at creation time; later size changes
     * only update the text size through onSizeChanged.
     */
    private void ensureDebugPaint() {
        if (debugPaint != null) return;
        debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        debugPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        debugPaint.setStrokeWidth(viewWidth * 0.007f);
        debugPaint.setTextSize(viewHeight * 0.060f);
        debugPaint.setColor(Color.RED);
    }

    /**
     * Recomputes rotation, valuePerSegment and sweepPerSubSegment from the current range and
     * angles, so it must run after every change to either; with the defaults 0..120, 12 segments,
     * 2 sub-segments and angles 25..335, rotation is 205, valuePerSegment 10 and
     * sweepPerSubSegment 310 / 24, about 12.92 degrees. The Math.max(1, ...) keeps the divisor of
     * valuePerSegment at least 1.
     */
    private void updateNeedleAngles() {
        // 0deg is at 6:00 position. Add 180deg to rotate to 0deg = 9:00 position
        rotation = (startAngle + 180f) % 360f;

        // value covered by one segment, the offset counts as half a segment
        final float distance = valuePerSegment = (maxValue - minValue) / Math.max(1, (float) segments + (segmentOffset * 0.5f));

        sweepPerSegment = distance / subSegments + segmentOffset;
        // The angle span is shared by all tick gaps plus one gap per offset tick, so 6 segments of
        // 4 with an offset of 3 split the span into 27 gaps.
        sweepPerSubSegment = (endAngle - startAngle) / (float) (segments * subSegments + segmentOffset);
    }


    /**
     * Returns true as soon as one of the three needle image keys holds a non-empty name; null
     * input, absent or empty keys, or a JSONException while reading give false.
     */
    public static boolean hasCustomNeedleImages(String jsonData) {
        if (jsonData == null) {
            return false;
        }

        try {
            JSONObject jsonObj = app.util.JsonUtils.parseJsonObject(jsonData);

            if (jsonObj.has("widgetpref_imageneedle")) {
                String image = jsonObj.getString("widgetpref_imageneedle");
                if (!TextUtils.isEmpty(image)) {
                    return true;
                }
            }

            if (jsonObj.has("widgetpref_imageneedle2")) {
                String image2 = jsonObj.getString("widgetpref_imageneedle2");
                if (!TextUtils.isEmpty(image2)) {
                    return true;
                }
            }

            if (jsonObj.has("widgetpref_imageneedle3")) {
                String image3 = jsonObj.getString("widgetpref_imageneedle3");
                if (!TextUtils.isEmpty(image3)) {
                    return true;
                }
            }

        } catch (JSONException e) {
            return false;
        }

        return false;
    }

    /**
     * A dial whose end angle lies below its start angle runs counter to the usual direction;
     * drawDial mirrors the gradient and applyPreferences negates startEndOffset for it.
     */
    private boolean isReversed() {
        return (endAngle < startAngle);
    }

    /**
     * Always returns null: the image arrives later through onBitmapLoaded with the same
     * bitmapType, where 2, 3 and 4 stand for needles one to three. A zero size returns without
     * touching the flags, an empty image name marks that needle as loaded so isDataReady is not
     * held back, and any exception is swallowed.
     */
    private Bitmap loadNeedleBitmap(String stringImage, int width, int height, int iBitmapType) {
        try {
            if (width <= 0 || height <= 0) {
                return null;
            }

            if (TextUtils.isEmpty(stringImage)) {
                switch (iBitmapType){
                    case 2: needleImageLoaded = true;
                        break;
                    case 3: needle2ImageLoaded = true;
                        break;
                    case 4: needle3ImageLoaded = true;
                        break;
                }

                return null;
            }

            // large views load the image at half size
            final boolean scale = (width > 800);

            app.util.UserImageLoadTask tempTask;

            // Each case cancels the previous task of its slot before replacing it, so at most one
            // task per needle is referenced and onDetachedFromWindow can cancel it.
            switch (iBitmapType){
                case 2:
                    // The flag stays false until onBitmapLoaded reports the new image.
                    needleImageLoaded = false;
                    tempTask = needleTask;
                    if (tempTask != null) {
                        tempTask.cancel(true);
                    }
                    needleTask = new app.util.UserImageLoadTask(this,
                            stringImage,
                            scale ? width / 2 : width,
                            scale ? height / 2 : height,
                            iBitmapType);
                    needleTask.executeOnExecutor(app.util.AsyncExecutors.executor);
                    break;
                case 3:
                    needle2ImageLoaded = false;
                    tempTask = needle2Task;
                    if (tempTask != null) {
                        tempTask.cancel(true);
                    }
                    needle2Task = new app.util.UserImageLoadTask(this,
                            stringImage,
                            scale?width/2:width,
                            scale?height/2:height,
                            iBitmapType);
                    needle2Task.executeOnExecutor(app.util.AsyncExecutors.executor);
                    break;
                case 4:
                    needle3ImageLoaded = false;
                    tempTask = needle3Task;
                    if (tempTask != null) {
                        tempTask.cancel(true);
                    }
                    needle3Task = new app.util.UserImageLoadTask(this,
                            stringImage,
                            scale?width/2:width,
                            scale?height/2:height,
                            iBitmapType);
                    needle3Task.executeOnExecutor(app.util.AsyncExecutors.executor);
                    break;
            }

        }
        catch (Exception ignored)
        { }
        return null;

    }

    /**
     * Reads the stored bounds of a user image from the user_images cache; an empty name or any
     * exception gives the neutral pair (1, 1).
     */
    private Pair getNeedleImageSize(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            try {
                return new app.util.ImageCache(getContext())
                        .setFileName(filename)
                        .setDirectoryName("user_images")
                        .getCachedBounds();
            } catch (Exception ignored) {
                //Just return default value
            }
        }
        return new Pair(1, 1);
    }

    /**
     * Clears custom labels and labelStep first, then sets the scale for the gauge type, mostly
     * with 2 sub-segments and no offset; the unit u picks between alternative ranges for several
     * types, and unknown types keep the current range.
     */
    private void configureForType(int type, int u) {
        labelStep = 1;
        useCustomLabels = false; // don't use the custom labels
        zeroLabel = "";
        midLabel = "";
        maxLabel = "";
        switch (type) {
            case 0:
                setSpeedScale(u, maxSpeedValue);
                break;

            case 1:
                setRange(0, 6000, 6, 2, 0, true);
                // Labels 0..6000 divide by 1000, so the six segments read 0 to 6 instead of
                // thousands.
                labelStep = 1000; // we don't want decimals
                lastMaxRpm = 6000;
                break;

            case 2:
            case 5:
                if (u == 1) {
                    setRange(150, 250, 2, 2, 0, true);
                } else if (u == 2) {
                    setRange(330, 390, 2, 2, 0, true);
                } else {
                    setRange(60, 120, 2, 2, 0, true);
                }
                break;

            case 3:
                // Two segments of two sub-ticks give five tick positions, so the custom labels
                // land on positions 0, 2 and 4: the ends and the middle.
                setRange(0, 1, 2, 2, 0, true);
                useCustomLabels = true; // use custom labels
                zeroLabel = "0";
                midLabel = "1/2";
                maxLabel = "1";
                break;

            case 4:
                if (u == 7) {
                    setRange(0, 1000, 10, 2, 0, true);
                } else if (u == 8) {
                    setRange(0, 150, 15, 2, 0, true);
                } else {
                    setRange(0, 10, 10, 2, 0, true);
                }
                break;

            case 6:
                if (u == 7) {
                    setRange(0, 2000, 4, 2, 0, true);
                } else if (u == 8) {
                    setRange(0, 30, 15, 2, 0, true);
                } else {
                    setRange(0, 2, 2, 2, 0, true);
                }
                break;

            case 7:
                setRange(0, 1, 2, 2, 0, true);
                useCustomLabels = true; // use custom labels
                zeroLabel = "0";
                midLabel = "1/2";
                maxLabel = "1";
                break;

            case 8:
                if (u == 7) {
                    setRange(0, 1200, 12, 2, 0, true);
                    labelStep = 1000;
                } else if (u == 8) {
                    setRange(0, 150, 15, 2, 0, true);
                } else {
                    setRange(0, 12, 12, 2, 0, true);
                }
                break;

            case 9:
                if (isTruck) {
                    setRange(20, 28, 6, 2, 0, true);
                } else {
                    setRange(8, 16, 4, 2, 0, true);
                }
                break;

            case 10:
                // Without custom markings the band positions follow the defaults for the current
                // unit, and with them the converted preference values stay in place.
                app.util.SpeedBands.SpeedRanges ranges = app.util.SpeedBands.defaults(unit);

                if (!customColorMarkings) {
                    flapStartPos = ranges.flapRangeStart;
                    flapEndPos = ranges.flapRangeEnd;
                    normalStartPos = ranges.normalRangeStart;
                    normalEndPos = ranges.normalRangeEnd;
                    maxSpeedPos = ranges.maxSpeed;
                }

                maxSpeedValue = ranges.scaleMax;
                final int step = app.util.SpeedBands.stepSize(maxSpeedValue);
                // Large scales get 2 sub-ticks per segment, smaller ones 4.
                final int subTicks = (ranges.scaleMax >= 500) ? 2 : 4;

                // Segment count is the span divided by the step with integer division, so a span
                // that is not a multiple of the step drops the remainder.
                setRange(ranges.scaleMin, ranges.scaleMax, ((ranges.scaleMax - ranges.scaleMin) / step), subTicks, 0, true);
                break;

            case 12:
                setRange(0, 360, 12, 4, 0, true);
                break;

            case 13:
                labelStep = 1000;
                setRange(0, 10000, 10, 5, 0, true);
                break;

            default:
                break;
        }
    }

    /**
     * Updates the band positions from the store defaults or from the custom preferences converted
     * from unit code 53, and then, unless the scale is custom, rebuilds the scale from the store
     * ranges; the bands are updated even for a custom scale. extInt becomes maxSpeedValue so
     * bindFlightStore stops rebuilding until the store reports a different maximum.
     */
    private void updateFlightRange(DataStore dataStore, int u, int extInt) {
        final app.util.SpeedBands.SpeedRanges ranges = app.util.SpeedBands.fromDataStore(dataStore, u);

        if (customColorMarkings) {
            flapStartPos = app.util.UnitConverter.convertInt(53, u, flapRangeStart);
            flapEndPos = app.util.UnitConverter.convertInt(53, u, flapRangeEnd);
            normalStartPos = app.util.UnitConverter.convertInt(53, u, normalRangeStart);
            normalEndPos = app.util.UnitConverter.convertInt(53, u, normalRangeEnd);
            maxSpeedPos = app.util.UnitConverter.convertInt(53, u, maxSpeedMarking);
        } else {
            flapStartPos = ranges.flapRangeStart;
            flapEndPos = ranges.flapRangeEnd;
            normalStartPos = ranges.normalRangeStart;
            normalEndPos = ranges.normalRangeEnd;
            maxSpeedPos = ranges.maxSpeed;
        }

        if (customScale) {
            return;
        }

        maxSpeedValue = extInt;
        final int step = app.util.SpeedBands.stepSize(ranges.scaleMax);
        final int subTicks = (ranges.scaleMax >= 500) ? 2 : 4;

        setRange(ranges.scaleMin, ranges.scaleMax, ((ranges.scaleMax - ranges.scaleMin) / step), subTicks, 0, true);
    }

    /**
     * Fits an rpm scale to the store maximum: flight and farming classes use at least 3000, trucks
     * at least 3500, others take the raw value but only from 4000 up. Each thousand becomes one
     * segment and the remainder adds up to three offset ticks; for 6800 that is 6 segments with 4
     * sub-ticks and an offset of 3, 28 tick positions in all.
     */
    private void updateMaxRange(DataStore dataStore) {
        if (customScale) {
            return;
        }

        if (isFlight) {
            if (dataStore instanceof FlightDataStore) {
                final int showMaxRPM;
                if (usePropRpm) {
                    // Propeller or engine maximum of the selected engine, floored at 3000.
                    showMaxRPM = Math.max(((FlightDataStore) dataStore).mPropMaxRpms()[engineIndex], 3000);
                } else {
                    showMaxRPM = Math.max(((FlightDataStore) dataStore).mEngineMaxRpms()[engineIndex], 3000);
                }

                // Rebuilds only when the maximum changed since the last rebuild, the store has
                // data and the scale does not already end there.
                if (lastMaxRpm != showMaxRPM && !dataStore.isEmpty() && getMaxValue() != showMaxRPM) {
                    if (showMaxRPM >= 3000) {
                        // Despite its name this local is the segment count, whole thousands of
                        // rpm.
                        final int maxValue = (int) (showMaxRPM / 1000.0f);
                        final float remainingValue = (showMaxRPM % 1000.0f);
                        final int offsetValue;

                        // The remainder in quarter thousands becomes the offset: 800 gives 3, 600
                        // gives 2, 300 gives 1, below 250 gives 0.
                        if (remainingValue >= 750.0f) {
                            offsetValue = 3;
                        } else if (remainingValue >= 500.0f) {
                            offsetValue = 2;
                        } else if (remainingValue >= 250.0f) {
                            offsetValue = 1;
                        } else {
                            offsetValue = 0;
                        }

                        setRange(0, showMaxRPM, maxValue, 4, offsetValue, true);
                        lastMaxRpm = showMaxRPM;
                    }
                }
            }
        } else if (isFarming) {
            final int showMaxRPM = Math.max((int) dataStore.mMaxRpm(), 3000);

            if (lastMaxRpm != showMaxRPM && !dataStore.isEmpty() && getMaxValue() != showMaxRPM) {
                if (showMaxRPM >= 3000) {
                    final int maxValue = (int) (showMaxRPM / 1000.0f);
                    final float remainingValue = (showMaxRPM % 1000.0f);
                    final int offsetValue;

                    if (remainingValue >= 750.0f) {
                        offsetValue = 3;
                    } else if (remainingValue >= 500.0f) {
                        offsetValue = 2;
                    } else if (remainingValue >= 250.0f) {
                        offsetValue = 1;
                    } else {
                        offsetValue = 0;
                    }

                    setRange(0, showMaxRPM, maxValue, 4, offsetValue, true);
                    lastMaxRpm = showMaxRPM;
                }
            }
        } else if (isTruck) {
            final int showMaxRPM = Math.max((int) dataStore.mMaxRpm(), 3500);

            if (lastMaxRpm != showMaxRPM && !dataStore.isEmpty() && getMaxValue() != showMaxRPM) {
                if (showMaxRPM >= 3500) {
                    final int maxValue = (int) (showMaxRPM / 1000.0f);
                    final float remainingValue = (showMaxRPM % 1000.0f);
                    final int offsetValue;

                    if (remainingValue >= 750.0f) {
                        offsetValue = 3;
                    } else if (remainingValue >= 500.0f) {
                        offsetValue = 2;
                    } else if (remainingValue >= 250.0f) {
                        offsetValue = 1;
                    } else {
                        offsetValue = 0;
                    }

                    setRange(0, showMaxRPM, maxValue, 4, offsetValue, true);
                    lastMaxRpm = showMaxRPM;
                }
            }
        } else {
            // Other classes use the store maximum without a floor.
            final int showMaxRPM = (int) dataStore.mMaxRpm();

            if (lastMaxRpm != showMaxRPM && !dataStore.isEmpty()) {
                if (getMaxValue() != showMaxRPM && showMaxRPM >= 4000) {
                    // Any remainder adds a single offset tick with 2 sub-ticks per segment, so
                    // 7500 gives 7 segments and an offset of 1; lastMaxRpm is updated even when no
                    // rebuild happened.
                    setRange(0, showMaxRPM, (int) (showMaxRPM / 1000.0f), 2, (showMaxRPM % 1000.0f) > 0 ? 1 : 0, true);
                }

                lastMaxRpm = showMaxRPM;
            }
        }
    }

    /**
     * Farming classes build the scale from the external maximum, trucks and all others get fixed
     * ranges per unit; units other than 3, 4 and 5 leave the scale unchanged, and only the farming
     * path records maxSpeedValue.
     */
    private void setSpeedScale(int u, int maxExtValue) {
        if (customScale) {
            return;
        }

        if (isFarming) {
            maxSpeedValue = maxExtValue;

            // maximum speed is limited to 30..300
            final int maxSpeed = app.util.GeometryUtils.clampInt(maxExtValue, 30, 300);
            //Converted value
            final int convertedSpeed = Math.round(app.util.UnitConverter.convert(3, u, maxSpeed));

            final int subSegments;

            // Here the local subSegments is the rounding step of the scale, not the sub-tick
            // count, which stays 2 in setRange; unit 3 tests the unconverted speed while unit 4
            // tests the converted one.
            switch (u) {
                case 3:
                    subSegments = maxSpeed <= 45 ? 5 : 10;
                    break;

                case 4:
                    subSegments = convertedSpeed <= 30 ? 5 : 10;
                    break;

                case 5:
                    subSegments = 5;
                    break;

                default:
                    subSegments = 10;
                    break;
            }

            // Rounds the converted maximum up to a whole step: a converted 47 with step 10 becomes
            // 50 and 5 segments, a converted 40 with step 5 gives 8 segments.
            final int calcSpeed = app.util.DashboardUtils.ceilIntToMultiple(convertedSpeed, subSegments);
            final int finalSegments = calcSpeed / subSegments;

            switch (u) {
                case 3:
                    setRange(0, calcSpeed, finalSegments, 2, 0, true);
                    break;

                case 4:
                    setRange(0, calcSpeed, finalSegments, 2, 0, true);
                    break;

                case 5:
                    setRange(0, calcSpeed, finalSegments, 2, 0, true);
                    break;
            }

        } else if (isTruck) {
            switch (u) {
                case 3:
                    setRange(0, 130, 13, 2, 0, true);
                    break;

                case 4:
                    setRange(0, 80, 8, 2, 0, true);
                    break;

                case 5:
                    setRange(0, 36, 9, 2, 0, true);
                    break;

            }
        } else {
            switch (u) {
                case 3:
                    setRange(0, 300, 15, 2, 0, true);
                    break;

                case 4:
                    setRange(0, 180, 9, 2, 0, true);
                    break;

                case 5:
                    setRange(0, 90, 9, 2, 0, true);
                    break;

            }
        }
    }

    /**
     * Type 12 gets compass labels by main tick counter, starting with N at counter 1 and giving an
     * empty label beyond 12, which drawDial does not draw; all other types format the scale value
     * through DashboardUtils.
     */
    private String formatTickLabel(float segmentValue, int segmentCounter) {
        if (gaugeType == 12) {
            switch (segmentCounter) {
                case 1:
                    return "N";
                case 2:
                    return "3";
                case 3:
                    return "6";
                case 4:
                    return "E";
                case 5:
                    return "12";
                case 6:
                    return "15";
                case 7:
                    return "S";
                case 8:
                    return "21";
                case 9:
                    return "24";
                case 10:
                    return "W";
                case 11:
                    return "30";
                case 12:
                    return "33";
                default:
                    return "";
            }
        } else {
            return app.util.DashboardUtils.formatNumberWithLetterI(segmentValue);
        }
    }

    /**
     * drawDial takes fresh paints once per draw and reuses them for every tick, reapplying the
     * style each time.
     */
    private Paint getEmptyRangePaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    }

    private Paint getEmptyTickPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Builds the bug outline in view pixels pointing along angle 0, for drawOverlay to rotate; it
     * does nothing when the bug is off. With a 400 x 300 view and the default tick radii 0 and 14,
     * radius is 150, RMaxOut 150, RMin and angleIn 129, and RMax 129 + 21 * 0.2 = 133.2.
     */
    private void buildHeadingBugPath(final int viewWidth, final int viewHeight) {
        if (!showHeadingBug) {
            return;
        }

        final float size = Math.min(viewWidth, viewHeight);
        final float centerX = viewWidth / 2f;
        final float centerY = viewHeight / 2f;
        final float radius = size / 2f;

        final float RMaxOut = (1 - (segmentStart / 100f)) * radius;
        final float RMin = (1 - (segmentEnd / 100f)) * radius;
        final float RMax = RMin + (Math.abs(RMaxOut - RMin) * 0.2f);
        final float angleIn = radius * (1 - (this.segmentEnd / 100f));

        // Half-width of the bug is the tick gap divided by 1.3; a compass with 12 segments of 4
        // has gaps of 7.5 degrees, so the bug spans about 5.77 degrees each side and alpha is a
        // quarter of that; the constant is pi / 180, turning degrees into radians.
        final float sweepDegrees = sweepPerSubSegment / 1.3f;
        final double alpha = 0.25f * sweepDegrees * 0.017453292519943295;
        final double theta = sweepDegrees * 0.017453292519943295;

        // Points 1 and 4 sit on the outer radius at plus and minus the half-width, 3 and 6 on the
        // inner radius, 2 and 5 on the outer radius pulled in by alpha, and point 7 is the tip on
        // the axis.
        final float x1 = centerX + (float) (RMaxOut * Math.cos(theta));
        final float y1 = centerY + (float) (RMaxOut * Math.sin(theta));

        //sharp points
        final float x2 = centerX + (float) (RMaxOut * Math.cos(theta - alpha));
        final float y2 = centerY + (float) (RMaxOut * Math.sin(theta - alpha));

        final float x3 = centerX + (float) (angleIn * Math.cos(theta));
        final float y3 = centerY + (float) (angleIn * Math.sin(theta));
        final float x4 = centerX + (float) (RMaxOut * Math.cos(-theta));
        final float y4 = centerY + (float) (RMaxOut * Math.sin(-theta));
        final float x5 = centerX + (float) (RMaxOut * Math.cos(-theta + alpha));
        final float y5 = centerY + (float) (RMaxOut * Math.sin(-theta + alpha));
        final float x6 = centerX + (float) (angleIn * Math.cos(-theta));
        final float y6 = centerY + (float) (angleIn * Math.sin(-theta));

        // inner tip of the bug
        final float x7 = centerX + (float) (RMax * Math.cos(0.0));
        final float y7 = centerY + (float) (RMax * Math.sin(0.0));

        // The outline runs outer corner, inner corners, other outer corner, notch point, tip and
        // back, and close joins the last notch point to the start.
        headingBugPath.reset();
        headingBugPath.moveTo(x1, y1);
        headingBugPath.lineTo(x3, y3);
        headingBugPath.lineTo(x6, y6);
        headingBugPath.lineTo(x4, y4);
        headingBugPath.lineTo(x5, y5);
        headingBugPath.lineTo(x7, y7);
        headingBugPath.lineTo(x2, y2);
        headingBugPath.close();
    }

    /**
     * Draws arc, speed bands, ticks, labels and the optional static and unit text in a unit square
     * of the shorter view side. Ticks are always drawn as a vertical line at x = 0.5 near the top
     * while the canvas turns by sweepPerSubSegment after each tick, and the save and restore pairs
     * must stay balanced with that rotation.
     */
    private void drawDial(Canvas canvas) {
        canvas.save();

        // from percent values to relative positions, 0.5 is equal 50% of width or height
        float segStart = app.util.GeometryUtils.mapRange(segmentStart, 0, 90, 0, 0.5f);
        // Tick ends are mapped from 0..100 but starts from 0..90, so one percent value lands
        // further inward as a start than as an end.
        float segEnd = app.util.GeometryUtils.mapRange(segmentEnd, 0, 100, 0, 0.5f);
        float subSegStart = app.util.GeometryUtils.mapRange(this.subSegStart, 0, 90, 0, 0.5f);
        float subSegEnd = app.util.GeometryUtils.mapRange(this.subSegEnd, 0, 100, 0, 0.5f);
        float innerSegStart = app.util.GeometryUtils.mapRange(this.innerTickStart, 0, 90, 0, 0.5f);
        float innerSegEnd = app.util.GeometryUtils.mapRange(this.innerTickEnd, 0, 100, 0, 0.5f);
        float innerSubSegStart = app.util.GeometryUtils.mapRange(this.innerSubTickStart, 0, 90, 0, 0.5f);
        float innerSubSegEnd = app.util.GeometryUtils.mapRange(this.innerSubTickEnd, 0, 100, 0, 0.5f);

        float arcOuterRatio = app.util.GeometryUtils.mapRange(arcOuter, 0, 100, 0, 1.0f);
        // With a ratio r the arc radius is (1 - r) / 2, so r = 0 gives the full radius 0.5 and r =
        // 1 gives 0; the band lies between the outer and inner radius.
        float arcOuterInset = (1.0f - arcOuterRatio * 2.0f * 0.5f) / 2.0f;
        float arcInnerRatio = app.util.GeometryUtils.mapRange(arcInner, 0, 100, 0, 1.0f);
        float arcInnerInset = (1.0f - arcInnerRatio * 2.0f * 0.5f) / 2.0f;

        // From here on one unit equals the shorter view side, never less than one pixel.
        float relScaleFactor = Math.max(1, Math.min(getWidth(), getHeight()));
        float scaleX = relScaleFactor;
        float scaleY = relScaleFactor;
        canvas.scale(scaleX, scaleY);
        // Centers the square along the longer side: a 400 x 300 view scales by 300 and shifts x by
        // (400 - 300) / 2 / 300, one sixth of a unit.
        canvas.translate(scaleY == getHeight() ? (getWidth() - relScaleFactor) / 2.0f / relScaleFactor : 0, scaleX == getWidth() ? (getHeight() - relScaleFactor) / 2.0f / relScaleFactor : 0);

        canvas.save();
        canvas.rotate(rotation, 0.5f, 0.5f); // rotation of the segment circles done here
        // rotation of the current segment, advanced together with the canvas
        float currentRotation = rotation;
        // Label radius in the unit square, mapped like the tick ends.
        float textPos = app.util.GeometryUtils.mapRange(this.textPos, 0, 100, 0, 0.5f);

        // The gradient spans the arc including its start and end offset; the angles are swapped
        // for a reversed dial and shifted into 0..360 before the sweep shader is built.
        if (useGradient) {
            float startAngle = this.startAngle - startEndOffset;
            float endAngle = this.endAngle + startEndOffset;

            if (isReversed()) {
                final float tempStart = startAngle;
                startAngle = endAngle;
                endAngle = tempStart;
            }

            // shift the angles into the range 0..360
            float shift;
            // A start of -10 shifts both angles up by 10, an end of 380 shifts both down by 20,
            // and shift remembers the amount so the shader matrix can undo it.
            if (startAngle < 0) {
                shift = Math.abs(0 - startAngle);
                startAngle += shift;
                endAngle += shift;
            } else if (endAngle > 360) {
                float overflow = Math.abs(endAngle - 360);
                startAngle -= overflow;
                endAngle -= overflow;
                shift = -overflow;
            } else {
                shift = 0;
            }

            Shader shader;

            if (radialGradient) {
                float endPos1 = 1f - arcInnerRatio;
                float endPos2 = 1f - arcOuterRatio;

                shader = GradientStop.createRadialShader(gradientColors, 0f, 0f, 1f, 1f, endPos1, endPos2, false);
            } else {
                List<GradientStop> gradientStops = gradientColors;
                // For a reversed dial the stops are copied into new GradientStop objects and their
                // positions mirrored as 100 - p, so the stored list keeps its original order.
                if (isReversed()) {
                    // Reverse colors and position
                    gradientStops = new ArrayList<>();

                    if (gradientColors != null)
                        for (GradientStop stop : gradientColors) {
                            gradientStops.add(new GradientStop(stop.getPosition(), stop.getColor()));
                        }

                    for (final GradientStop stop : gradientStops) {
                        stop.setPosition(100 - stop.getPosition());
                    }
                }

                shader = GradientStop.createSweepShader(gradientStops, 0f, 0f, 1f, 1f, startAngle, endAngle, false);
                // Rotate the shader
                final Matrix m = new Matrix();
                // Turns the sweep shader back by the canvas rotation and the shift applied above,
                // so the gradient starts where the arc starts.
                m.preRotate(90f - rotation - shift, 0.5f, 0.5f);

                if (shader != null) {
                    shader.setLocalMatrix(m);
                }
            }

            arcPaint.setShader(shader);
            // The shader supplies the colors, and the opaque color keeps the paint alpha at full.
            arcPaint.setColor(Color.BLACK);

        } else {
            arcPaint.setShader(null);
            arcPaint.setColor(barColor);
        }

        // Arc sweep includes the offset at both ends and is capped just below 360; the exact full
        // circle is handled by fullCircle instead.
        float ASweep = Math.min((endAngle - startAngle) + (startEndOffset * 2), 359.9999f);
        // A 360 degree dial with no offset and an arcInner above 99.5, as in the compass defaults
        // 0..360, offset 0 and arcInner 100, is drawn as a plain disc.
        boolean fullCircle = (360.0f - (endAngle - startAngle)) <= 1E-10f && Math.abs(startEndOffset) < 1E-10f && arcInner > 99.5f;

        Path sweepPath = fullCircle
                ? app.util.ViewGraphicsUtils.createCirclePath(0.5f, 0.5f, arcOuterInset)
                : app.util.ViewGraphicsUtils.createDonutSectorPath(0.5f, 0.5f, arcOuterInset, arcInnerInset, -startEndOffset + -90f, ASweep);
        canvas.drawPath(sweepPath, arcPaint);

        // draw the speed range markings
        if (gaugeType == 10 && showColorMarkings) {
            arcPaint.setShader(null);

            float startValueAngle, angleSpan, clampedStart, sweep;

            //Draw a green segment for normal speed range
            int startSpeed = this.normalStartPos;
            int endSpeed = this.normalEndPos;

            if (startSpeed > 0 && endSpeed > startSpeed) {
                startValueAngle = app.util.GeometryUtils.mapRange(startSpeed, minValue, maxValue, this.startAngle, this.endAngle);
                angleSpan = app.util.GeometryUtils.mapRange(endSpeed, minValue, maxValue, this.startAngle, this.endAngle) - startValueAngle;
                clampedStart = app.util.GeometryUtils.clamp(startValueAngle, this.startAngle, this.endAngle);
                sweep = Math.min(angleSpan, this.endAngle - clampedStart);
                // Adding 90 and removing the canvas rotation lines the band up with the ticks: for
                // startAngle 195, rotation is 15, and a band starting at 195 begins at 195 + 90 =
                // 285, the same direction as the first tick at -90 + 15.
                sweepPath = app.util.ViewGraphicsUtils.createDonutSectorPath(0.5f, 0.5f, 0.5f - subSegStart, 0.5f - subSegEnd, clampedStart + 90 - rotation, sweep);
                arcPaint.setColor(colorGreen);
                canvas.drawPath(sweepPath, arcPaint);
            }

            //Draw a white segment for flap speed range
            startSpeed = this.flapStartPos;
            endSpeed = this.flapEndPos;

            if (startSpeed > 0 && endSpeed > startSpeed) {
                startValueAngle = app.util.GeometryUtils.mapRange(startSpeed, minValue, maxValue, this.startAngle, this.endAngle);
                angleSpan = app.util.GeometryUtils.mapRange(endSpeed, minValue, maxValue, this.startAngle, this.endAngle) - startValueAngle;
                clampedStart = app.util.GeometryUtils.clamp(startValueAngle, this.startAngle, this.endAngle);
                sweep = Math.min(angleSpan, this.endAngle - clampedStart);

                float outerRadius;
                float innerRadius;
                // When main ticks reach more than 1.2 times as far in as sub-ticks, the white band
                // fills the space between sub-tick end and main tick end; otherwise it covers the
                // half of the sub-tick span nearer the center.
                if (segEnd > 1.2f * subSegEnd) {
                    outerRadius = 0.5f - subSegEnd;
                    innerRadius = 0.5f - segEnd;
                } else {
                    outerRadius = 0.5f - subSegStart - Math.abs(subSegStart - subSegEnd) / 2.0f;
                    innerRadius = 0.5f - subSegEnd;
                }

                sweepPath = app.util.ViewGraphicsUtils.createDonutSectorPath(0.5f, 0.5f, outerRadius, innerRadius, clampedStart + 90 - rotation, sweep);
                arcPaint.setColor(Color.WHITE);
                canvas.drawPath(sweepPath, arcPaint);
            }

            //Draw a yellow segment from the end of the normal range to the maximum speed
            startSpeed = this.normalEndPos;
            endSpeed = this.maxSpeedPos;

            if (startSpeed > 0 && endSpeed > startSpeed) {
                startValueAngle = app.util.GeometryUtils.mapRange(startSpeed, minValue, maxValue, this.startAngle, this.endAngle);
                angleSpan = app.util.GeometryUtils.mapRange(endSpeed, minValue, maxValue, this.startAngle, this.endAngle) - startValueAngle;
                clampedStart = app.util.GeometryUtils.clamp(startValueAngle, this.startAngle, this.endAngle);
                sweep = Math.min(angleSpan, this.endAngle - clampedStart);

                // A band whose clamped start already lies at endAngle has no sweep and is skipped.
                if (sweep > 0.0f) {
                    sweepPath = app.util.ViewGraphicsUtils.createDonutSectorPath(0.5f, 0.5f, 0.5f - subSegStart, 0.5f - subSegEnd, clampedStart + 90 - rotation, sweep);
                    arcPaint.setColor(0xFFFFFF00);//Color.YELLOW
                    canvas.drawPath(sweepPath, arcPaint);
                }
            }
        }

        // Number of tick positions, one more than the gaps so the last tick sits on the end of the
        // scale; 12 segments of 2 give 25 ticks from 0 to 120. The local name hides the field.
        final int segments = this.segments * subSegments + 1 + segmentOffset;
        final boolean[] isSegment = new boolean[segments];
        int segmentCount = 0;

        // a main segment starts at every multiple of the segment value
        for (int checkSegment = 0; checkSegment < segments; checkSegment++) {
            // A position counts as a main tick when its value is a multiple of the segment value
            // within 0.001, testing both ends of the remainder because float error can leave
            // 29.9999 as well as 30.0001; segmentCount tells the label loop which main tick is
            // last.
            final float remainder = valueAt(checkSegment) % valuePerSegment;
            final boolean isChecked = (Math.abs(remainder - 0) < 0.001 || Math.abs(remainder - valuePerSegment) < 0.001);
            isSegment[checkSegment] = isChecked;
            if (isChecked) {
                segmentCount++;
            }
        }

        app.util.ViewGraphicsUtils.dpToPx(getContext(), 3.8f);
        Paint textPaint;
        Paint tickPaint;

        textPaint = getEmptyRangePaint();
        tickPaint = getEmptyTickPaint();

        int segmentCounter = 0;
        // Each pass draws at the current canvas rotation and then turns the canvas and
        // currentRotation by one tick gap.
        for (int i = 0; i < segments; i++) {

            final float currentSegmentValue = valueAt(i);
            // Styles are reapplied per tick because the label branch changes size and style and
            // the line color is set per tick kind.
            textPaint = applyRangeTextStyle(textPaint);
            tickPaint = applyTickStyle(currentSegmentValue, tickPaint, isSegment[i]);

            if (isSegment[i]) {
                segmentCounter++;

                if (drawInnerTicks) {
                    tickPaint.setColor(innerTickColor);
                    canvas.drawLine(0.5f, innerSegStart, 0.5f, innerSegEnd, tickPaint);
                }

                if (drawTicks) {
                    tickPaint.setColor(tickColor);
                    canvas.drawLine(0.5f, segStart, 0.5f, segEnd, tickPaint);
                }

                textPaint.setColor(textColor);
                if (drawScale) {
                    final boolean drawTextElement;
                    // With labelStep 1000 a tick at 4000 is labelled 4.
                    final float segmentLabel = labelStep > 1 ? (currentSegmentValue / (float) labelStep) : currentSegmentValue;
                    final boolean isDrawableElement = i > 0 || drawZeroLabel;// only draw zero value if enabled
                    // The last main tick loses its label only when hideLastLabel is set.
                    drawTextElement = (segmentCounter != segmentCount || !hideLastLabel) && isDrawableElement;

                    if (drawTextElement) {

                        textPaint.setStyle(Paint.Style.FILL);

                        // Label angle relative to the upright position; two-character labels past
                        // 180 get a small shift below.
                        final float invRotation = currentRotation - 180f;

                        // Main tick counting starts at 1, so the first, third and later odd ticks
                        // use the normal size and even ones the alternate size when enabled.
                        final boolean isEven = segmentCounter % 2 == 0;
                        final boolean isOdd = !isEven;

                        if (isEven && useAltLabelSize) {
                            textPaint.setTextSize(altLabelTextRatio / 75f * fontSize);
                            textPaint.setStrokeWidth(0.002f);
                        } else {
                            textPaint.setTextSize(labelTextRatio / 75f * fontSize);
                            textPaint.setStrokeWidth(0.002f);
                        }

                        // horizontal text offsets of the labels 3 and 4
                        float dctOffset = 0;
                        // Label 3 moves left and label 4 right by the same mapped offset.
                        if (showOffsetLabels) {
                            if (segmentCounter == 3 || segmentCounter == 4) {
                                dctOffset = app.util.GeometryUtils.mapRange(offset2and3, 0, 100, 0, 0.5f);
                                if (segmentCounter == 3) {
                                    dctOffset = dctOffset * -1;
                                }
                            }
                        }

                        if (!oddLabelsOnly || (oddLabelsOnly && isOdd)) {
                            // draw numbers in upright (vertical) position
                            canvas.save();
                            if (!rotatedTextScale) {
                                // Turning back by the current rotation around the label anchor
                                // keeps the text upright while the canvas itself is rotated.
                                canvas.rotate(-currentRotation, (dctOffset + 0.5f), textPos);
                            }

                            // draw label and/or need custom label
                            String label = formatTickLabel(segmentLabel, segmentCounter);
                            // Custom labels go by tick position, not by main tick counter:
                            // position 0, position segments / 2 and the last position; all others
                            // stay empty and are not drawn.
                            if (useCustomLabels) {
                                if (i == 0) {
                                    label = zeroLabel;
                                } else if (i == segments / 2) {
                                    label = midLabel;
                                } else if (i == segments - 1) {
                                    label = maxLabel;
                                } else {
                                    label = "";
                                }

                            }
                            float posOffsetX = 0;
                            if (label.length() >= 2 && invRotation > 180) {
                                posOffsetX = 0.018f; // text position offset for two digits labels
                            }
                            if (!TextUtils.isEmpty(label)) {
                                // Adding a third of the text size to the baseline roughly centers
                                // the text on the label radius.
                                app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024, label, dctOffset + (0.5f - posOffsetX), textPos + (textPaint.getTextSize() / 3f), textPaint);
                            }
                            canvas.restore();
                        }
                        textPaint.setStyle(Paint.Style.STROKE);
                    }
                }

            } else {
                if (drawInnerTicks) {
                    tickPaint.setColor(innerSubTickColor);
                    canvas.drawLine(0.5f, innerSubSegStart, 0.5f, innerSubSegEnd, tickPaint);
                }
                if (drawTicks) {
                    tickPaint.setColor(subSegColor);
                    canvas.drawLine(0.5f, subSegStart, 0.5f, subSegEnd, tickPaint);
                }
            }

            // advance rotation for the arc segments
            canvas.rotate(sweepPerSubSegment, 0.5f, 0.5f);
            // advance rotation for the scale segments
            currentRotation = currentRotation + sweepPerSubSegment;
        }

        // Drops the dial rotation, leaving only the unit-square scale for the elements below.
        canvas.restore();

        //draw a red tick at the maximum speed
        if (gaugeType == 10 && showColorMarkings) {
            // The red tick needs a maximum above the normal range end.
            if (maxSpeedPos > 0 && maxSpeedPos > normalEndPos) {
                float maxSpeedAngle = app.util.GeometryUtils.mapRange(maxSpeedPos, minValue, maxValue, this.startAngle, this.endAngle);

                canvas.save();
                // Turns by the clamped angle's distance from startAngle plus the base rotation,
                // the same rotation the tick loop reaches for that value, and reuses tickPaint
                // from the loop.
                canvas.rotate(app.util.GeometryUtils.clamp(maxSpeedAngle, this.startAngle, this.endAngle) - this.startAngle + rotation, 0.5f, 0.5f);
                tickPaint.setStrokeWidth(segmentWidth);
                tickPaint.setColor(0xFFFF0000);
                canvas.drawLine(0.5f, segStart, 0.5f, segEnd, tickPaint);
                canvas.restore();
            }
        }


        // Static and unit text are drawn unrotated at their vertical positions, sized like the
        // last label drawn.
        if (showStaticText && !TextUtils.isEmpty(staticText)) {
            textPaint.setStyle(Paint.Style.FILL);
            app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024, staticText, 0.5f, staticTextVpos + (textPaint.getTextSize() / 3f), textPaint);
        }
        if (showUnit) {
            textPaint.setStyle(Paint.Style.FILL);
            final String unitName = unitUppercase ? app.util.UnitConverter.getDisplayName(unit).toUpperCase() : app.util.UnitConverter.getDisplayName(unit).toLowerCase();

            app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024, unitName, 0.5f, unitVpos + (textPaint.getTextSize() / 3f), textPaint);
        }
        canvas.restore();
    }

    /**
     * Sets the baseline scale, font and label settings, leaves all colors at 0 until
     * applyPreferences sets them, then applies the type range and computes the needle angles; the
     * needle starts at startAngle.
     */
    private void initDefaults(final int gaugeType, final int u) {
        minValue = 0F;
        maxValue = 120F;
        startAngle = 25F;
        endAngle = 360F - startAngle; // 335
        rangeMode = -1;
        labelStep = 1;
        segments = 12;
        subSegments = 2;
        useAltLabelSize = false;
        oddLabelsOnly = false;
        labelTextRatio = 0.074f;
        altLabelTextRatio = 0.030f;
        segmentOffset = 0;

        // Type 10 uses a different label font than all other types.
        String fontName = this.gaugeType == 10 ? "OpenSans-SemiBold.ttf" : "Lato-BoldItalic.ttf";
        Typeface tf = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), fontName);
        labelTypeface = tf;

        textColor = colorGray;
        barColor = 0;
        tickColor = 0;
        subSegColor = 0;
        innerTickColor = 0;
        innerSubTickColor = 0;

        // create arc painter
        arcPaint = getDefaultArcPaint();

        drawZeroLabel = true;
        drawScale = true;
        labelBaseSize = labelTextRatio;

        if (this.gaugeType == 12) {
            // Type 12 switches the inherited compass mode on, which applyPreferences later passes
            // to applyCompassMode.
            compassMode = true;
        }

        // Setup specific values
        configureForType(gaugeType, u);

        updateNeedleAngles();
        setBackgroundResId(0);
        setNeedleRotation(startAngle);
    }

    /**
     * Applies the unit with a callback that does nothing, then passes the store to setData.
     */
    public void bindStore(final DataStore store, final int u) {
        app.util.UnitViews.applyUnit(this, u, new app.input.Runnable() {
            @Override
            public void onUnitChanged() {
            }
        });
        setData(store);
    }

    /**
     * Stores the unit code, lets a unit change rebuild the flight range and rebuilds it when the
     * store's maximum airspeed differs from the last one, so setData then maps the reading on the
     * new scale.
     */
    public void bindFlightStore(final DataStore store, final int dataType) {
        this.dataType = dataType;

        if (store instanceof FlightDataStore) {
            app.util.UnitViews.applyUnit(this, dataType, new app.input.Runnable() {
                @Override
                public void onUnitChanged() {
                    updateFlightRange(store, dataType, maxSpeedValue);
                }
            });

            if (this.maxSpeedValue != ((FlightDataStore) store).maxAirspeed()) {
                updateFlightRange(store, dataType, ((FlightDataStore) store).maxAirspeed());
            }
        }
        setData(store);
    }

    /**
     * A unit change rebuilds the speed scale from the last maximum, and a changed farming maximum
     * speed rebuilds it before setData maps the reading.
     */
    public void bindFarmingStore(final DataStore store, final int u) {

        app.util.UnitViews.applyUnit(this, u, new app.input.Runnable() {
            @Override
            public void onUnitChanged() {
                setSpeedScale(u, maxSpeedValue);
            }
        });

        if (isFarming && store instanceof FarmingDataStore) {
            if (this.maxSpeedValue != ((FarmingDataStore) store).mMaxSpeed()) {
                setSpeedScale(u, ((FarmingDataStore) store).mMaxSpeed());
            }
        }
        setData(store);
    }

    /**
     * Keeps the current rangeMode.
     */
    public void setRange(float minValue, float maxValue, int segments, final int subSegments, final int segmentOffset, final boolean redraw) {
        setRangeInternal(minValue, maxValue, segments, subSegments, segmentOffset, redraw, this.rangeMode);
    }

    /**
     * Clamps segments and sub-segments to at least 1, stores the range and recomputes the angles
     * before redrawing, because the bitmaps and drawDial read the derived values.
     */
    public void setRangeInternal(final float minValue, final float maxValue, final int segments,
                                 final int subSegments, final int segmentOffset, final boolean redraw, final int rangeMode) {
        // Precalculate values
        this.segments = Math.max(1, segments);
        this.subSegments = Math.max(1, subSegments);
        this.segmentOffset = segmentOffset;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.rangeMode = rangeMode;

        updateNeedleAngles();
        if (redraw) {
            super.updateBitmaps();
            invalidate();
        }
    }

    /**
     * Types 2, 3 and 4 match the values loadNeedleBitmap passed; setting the flag lets isDataReady
     * become true once all needles and doDraw are ready.
     */
    @Override
    public void onBitmapLoaded(final int bitmapType, final Bitmap bitmap) {
        switch (bitmapType) {
            case 2:
                setNeedleBitmap(bitmap);
                needleImageLoaded = true;
                break;
            case 3:
                setNeedle2Bitmap(bitmap);
                needle2ImageLoaded = true;
                break;
            case 4:
                setNeedle3Bitmap(bitmap);
                needle3ImageLoaded = true;
                break;
        }
    }

    @Override
    public void onBitmapReady(final int bitmapType, final Bitmap bitmap) {

    }

    /**
     * All three needle flags and doDraw must be true; a built-in needle has its flag set by
     * applyPreferences, a custom one only after its image arrives.
     */
    @Override
    public boolean isDataReady() {
        return (needleImageLoaded && needle2ImageLoaded && needle3ImageLoaded) && doDraw;
    }

    /**
     * Applies every setting from the JSON string with GaugeDefaults as fallback, then rebuilds
     * needles, scale and overlay; it always returns false. A JSONException stops at the failing
     * key and leaves the settings read so far, but the needle flags after the catch are still set.
     */
    @Override
    public boolean applyPreferences(final String jsonData) {
        // Needle flags are cleared so isDataReady waits; after the catch built-in needles get them
        // back at once while custom ones wait for onBitmapLoaded.
        needleImageLoaded = false;
        needle2ImageLoaded = false;
        needle3ImageLoaded = false;

        // Same rule as the constructor: a type 12 gauge with a heading bug waits for
        // onOverlaySizeChanged.
        doDraw = !(this.gaugeType == 12 && headingBugAllowed);

        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(jsonData);
            float angleValue;

            if (prefs.has("widgetpref_useproprpm")) {
                usePropRpm = prefs.getBoolean("widgetpref_useproprpm");
            } else {
                usePropRpm = false;
            }

            if (prefs.has("widgetpref_engineindex")) {
                engineIndex = app.util.GeometryUtils.clampInt(prefs.getInt("widgetpref_engineindex"), 0, 3);
            } else {
                engineIndex = 0;
            }

            // An absent key keeps the previous image name.
            if (prefs.has("widgetpref_imageneedle")) {
                String newValue = prefs.getString("widgetpref_imageneedle");
                if (!newValue.equals(needleImage)) {
                    needleImage = newValue;
                }
            }

            if (prefs.has("widgetpref_imageneedle2")) {
                String newValue2 = prefs.getString("widgetpref_imageneedle2");
                if (!newValue2.equals(needle2Image)) {
                    needle2Image = newValue2;
                }
            }

            if (prefs.has("widgetpref_imageneedle3")) {
                String newValue3 = prefs.getString("widgetpref_imageneedle3");
                if (!newValue3.equals(needle3Image)) {
                    needle3Image = newValue3;
                }
            }

            // Create a GaugeDefaults instance for the selected gauge type
            GaugeDefaults gaugeDefaults = new GaugeDefaults(gaugeType);

            // Use the default values from the GaugeDefaults instance
            hideLastLabel = gaugeDefaults.defHideLastLabel;
            offset2and3 = gaugeDefaults.defOffset2and3;
            showOffsetLabels = (offset2and3 > 0);
            unitUppercase = gaugeDefaults.defUnitUppercase;

            if (prefs.has("widgetpref_showheadingbug")) {
                // The heading bug only shows when the class flags allow it, whatever the
                // preference says.
                showHeadingBug = headingBugAllowed && prefs.getBoolean("widgetpref_showheadingbug");
            } else {
                showHeadingBug = headingBugAllowed && gaugeDefaults.defShowHeadingBug;
            }

            // Without a bug there is no overlay path to wait for, so drawing is released at once.
            if (!showHeadingBug) {
                doDraw = true;
            }

            if (prefs.has("widgetpref_headingsource")) {
                String headingModeValue = prefs.getString("widgetpref_headingsource");
                switch (headingModeValue) {
                    case "1":
                        // Drift heading is used only when allowed; otherwise source 0 is kept.
                        this.headingSource = headingDriftAllowed ? 1 : 0;
                        break;

                    case "0":
                    default:
                        this.headingSource = 0;
                        break;
                }
            } else {
                this.headingSource = 0;
            }

            if (prefs.has("widgetpref_anglestart")) {
                // Start is clamped to -180..359 and end to -180..720, so an end above 360 lets a
                // dial wrap, as in the type 10 default 195..525.
                startAngle = app.util.GeometryUtils.clampInt(prefs.getInt("widgetpref_anglestart"), -180, 359);
            } else {
                startAngle = gaugeDefaults.defStartAngle;
            }

            if (prefs.has("widgetpref_angleend")) {
                endAngle = app.util.GeometryUtils.clampInt(prefs.getInt("widgetpref_angleend"), -180, 720);
            } else {
                endAngle = gaugeDefaults.defEndAngle;
            }

            if (prefs.has("widgetpref_startendangleoffset")) {
                startEndOffset = app.util.GeometryUtils.clamp(prefs.getInt("widgetpref_startendangleoffset"), 0, 20);
            } else {
                startEndOffset = gaugeDefaults.defStartEndOffset;
            }
            // With start 335 and end 25 the offset 5 becomes -5, so drawDial still widens the arc
            // by 5 degrees beyond both ends of the reversed range.
            if (isReversed()) {
                startEndOffset = startEndOffset * -1;
            }

            if (prefs.has("widgetpref_barcolor")) {
                barColor = prefs.getInt("widgetpref_barcolor");
            } else {
                barColor = gaugeDefaults.defBarColor;
            }

            if (prefs.has("widgetpref_tickcolor")) {
                tickColor = prefs.getInt("widgetpref_tickcolor");
            } else {
                tickColor = gaugeDefaults.defTickColor;
            }

            if (prefs.has("widgetpref_textcolor")) {
                textColor = prefs.getInt("widgetpref_textcolor");
            } else {
                textColor = gaugeDefaults.defTextColor;
            }

            if (prefs.has("widgetpref_subdivtickcolor")) {
                subSegColor = prefs.getInt("widgetpref_subdivtickcolor");
            } else {
                subSegColor = gaugeDefaults.defSubTickColor;
            }
            if (prefs.has("widgetpref_drawticks")) {
                drawTicks = prefs.getBoolean("widgetpref_drawticks");
            } else {
                drawTicks = gaugeDefaults.defDrawTicks;
            }
            if (prefs.has("widgetpref_draw_innerticks")) {
                drawInnerTicks = prefs.getBoolean("widgetpref_draw_innerticks");
            } else {
                drawInnerTicks = gaugeDefaults.defDrawInnerTicks;
            }
            if (prefs.has("widgetpref_subdivtickcount")) {
                // The preference counts ticks between main ticks, so 1 becomes 2 sub-segments.
                subSegments = prefs.getInt("widgetpref_subdivtickcount") + 1;
            } else {
                subSegments = gaugeDefaults.defSubTickCount;
            }

            boolean gradient = gaugeDefaults.defUseGradient;
            if (prefs.has("widgetpref_usegradient")) {
                gradient = prefs.getBoolean("widgetpref_usegradient");
            }

            this.useGradient = gradient;
            // Without a gradient preference the stop list comes from the app's default string
            // resource.
            if (this.useGradient) {
                String gradientColor = "";
                if (prefs.has("widgetpref_gradientcolor")) {
                    gradientColor = prefs.getString("widgetpref_gradientcolor");
                } else {
                    Context context = getContext();
                    if (context != null) {
                        gradientColor = context.getString(R.string.widget_defaultstop_list);
                    }
                }
                gradientColors = GradientStop.parseList(gradientColor);
            } else {
                // Remove internal gradient
                arcPaint.setShader(null);
            }

            if (prefs.has("widgetpref_arc_inner")) {
                // Arc preferences are in tenths of a percent, so 140 becomes 14.0.
                arcInner = (float) prefs.getInt("widgetpref_arc_inner") / 10.0f;
            } else {
                arcInner = gaugeDefaults.defArcInner;
            }

            if (prefs.has("widgetpref_arc_outer")) {
                arcOuter = (float) prefs.getInt("widgetpref_arc_outer") / 10.0f;
            } else {
                arcOuter = gaugeDefaults.defArcOuter;
            }
            // Keeps arcInner at or above arcOuter so the band never turns inside out.
            if (arcInner < arcOuter) {
                float temp = arcInner;
                arcInner = arcOuter;
                arcOuter = temp;
            }

            if (prefs.has("widgetpref_rotatedtextscale")) {
                rotatedTextScale = prefs.getBoolean("widgetpref_rotatedtextscale");
            } else {
                rotatedTextScale = gaugeDefaults.defRotatedTextScale;
            }

            if (prefs.has("widgetpref_radialgradient")) {
                radialGradient = prefs.getBoolean("widgetpref_radialgradient");
            } else {
                radialGradient = gaugeDefaults.defRadialGradient;
            }

            if (prefs.has("widgetpref_tickwidth")) {
                segmentWidth = (float) prefs.getInt("widgetpref_tickwidth") / 1000f;
            } else {
                segmentWidth = gaugeDefaults.defTickWidth;
            }

            if (prefs.has("widgetpref_subtickwidth")) {
                subSegWidth = (float) prefs.getInt("widgetpref_subtickwidth") / 1000f;
            } else {
                subSegWidth = gaugeDefaults.defSubTickWidth;
            }

            if (prefs.has("widgetpref_font")) {
                final String FontUrl = prefs.getString("widgetpref_font");
                // An empty font name or a font that cannot be loaded falls back to the type's
                // default font.
                if (!TextUtils.isEmpty(FontUrl)) {

                    // Use file from cache
                    Typeface tf = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), FontUrl);

                    if (tf != null) {
                        labelTypeface = tf;
                    } else {
                        labelTypeface = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), gaugeDefaults.defFontName);
                    }
                } else {
                    labelTypeface = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), gaugeDefaults.defFontName);
                }
            } else {
                labelTypeface = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), gaugeDefaults.defFontName);
            }

            if (prefs.has("widgetpref_fontsize")) {
                fontSize = app.util.GeometryUtils.clampInt(prefs.getInt("widgetpref_fontsize"), 10, 100);
            } else {
                fontSize = gaugeDefaults.defFontSize;
            }

            // Color marking preferences are read only for gauge type 10; their defaults are the
            // same limits as the field initializers.
            if (gaugeType == 10) {
                if (prefs.has("widgetpref_show_color_markings")) {
                    showColorMarkings = prefs.getBoolean("widgetpref_show_color_markings");
                } else {
                    showColorMarkings = true;
                }

                if (prefs.has("widgetpref_custom_colormarkings")) {
                    customColorMarkings = prefs.getBoolean("widgetpref_custom_colormarkings");
                } else {
                    customColorMarkings = false;
                }

                if (prefs.has("widgetpref_flap_operating_range_start")) {
                    flapRangeStart = prefs.getInt("widgetpref_flap_operating_range_start");
                } else {
                    flapRangeStart = 40;
                }

                if (prefs.has("widgetpref_flap_operating_range_end")) {
                    flapRangeEnd = prefs.getInt("widgetpref_flap_operating_range_end");
                } else {
                    flapRangeEnd = 85;
                }

                if (prefs.has("widgetpref_normal_operating_range_start")) {
                    normalRangeStart = prefs.getInt("widgetpref_normal_operating_range_start");
                } else {
                    normalRangeStart = 48;
                }

                if (prefs.has("widgetpref_normal_operating_range_end")) {
                    normalRangeEnd = prefs.getInt("widgetpref_normal_operating_range_end");
                } else {
                    normalRangeEnd = 129;
                }

                if (prefs.has("widgetpref_maximumspeed")) {
                    maxSpeedMarking = prefs.getInt("widgetpref_maximumspeed");
                } else {
                    maxSpeedMarking = 163;
                }

                // Custom limits are converted from unit code 53 into the current data unit.
                if (customColorMarkings) {
                    flapStartPos = app.util.UnitConverter.convertInt(53, dataType, flapRangeStart);
                    flapEndPos = app.util.UnitConverter.convertInt(53, dataType, flapRangeEnd);
                    normalStartPos = app.util.UnitConverter.convertInt(53, dataType, normalRangeStart);
                    normalEndPos = app.util.UnitConverter.convertInt(53, dataType, normalRangeEnd);
                    maxSpeedPos = app.util.UnitConverter.convertInt(53, dataType, maxSpeedMarking);
                } else {
                    // Resetting the remembered maximum makes the next bindFlightStore rebuild the
                    // flight range whenever the store reports a maximum other than 0.
                    maxSpeedValue = 0;
                }
            }

            if (prefs.has("widgetpref_tickstartpos")) {
                // Tick positions are tenths of a percent; each end is clamped between its start
                // and 100 so a tick never runs backwards.
                segmentStart = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_tickstartpos") / 10f, 0, 90);
            } else {
                segmentStart = gaugeDefaults.defTickStart;
            }

            if (prefs.has("widgetpref_tickendpos")) {
                segmentEnd = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_tickendpos") / 10f, segmentStart, 100);
            } else {
                segmentEnd = gaugeDefaults.defTickEnd;
            }

            if (prefs.has("widgetpref_subtickstartpos")) {
                subSegStart = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_subtickstartpos") / 10f, 0, 90);
            } else {
                subSegStart = gaugeDefaults.defSubTickStart;
            }

            if (prefs.has("widgetpref_subtickendpos")) {
                subSegEnd = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_subtickendpos") / 10f, subSegStart, 100);
            } else {
                subSegEnd = gaugeDefaults.defSubTickEnd;
            }
            if (prefs.has("widgetpref_offset2and3")) {
                offset2and3 = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_offset2and3") / 10f, 0, 100);
            } else {
                offset2and3 = gaugeDefaults.defOffset2and3;
            }
            showOffsetLabels = (offset2and3 > 0);
            if (prefs.has("widgetpref_innertickstartpos")) {
                innerTickStart = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_innertickstartpos") / 10f, 0, 90);
            } else {
                innerTickStart = gaugeDefaults.defInnerTickStart;
            }
            if (prefs.has("widgetpref_innertickendpos")) {
                innerTickEnd = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_innertickendpos") / 10f, innerTickStart, 100);
            } else {
                innerTickEnd = gaugeDefaults.defInnerTickEnd;
            }
            if (prefs.has("widgetpref_innersubtickstartpos")) {
                innerSubTickStart = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_innersubtickstartpos") / 10f, 0, 90);
            } else {
                innerSubTickStart = gaugeDefaults.defInnerSubTickStart;
            }
            if (prefs.has("widgetpref_innersubtickendpos")) {
                innerSubTickEnd = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_innersubtickendpos") / 10f, innerSubTickStart, 100);
            } else {
                innerSubTickEnd = gaugeDefaults.defInnerSubTickEnd;
            }
            if (prefs.has("widgetpref_inner_tickcolor")) {
                innerTickColor = prefs.getInt("widgetpref_inner_tickcolor");
            } else {
                innerTickColor = gaugeDefaults.defInnerTickColor;
            }
            if (prefs.has("widgetpref_innersubdivtickcolor")) {
                innerSubTickColor = prefs.getInt("widgetpref_innersubdivtickcolor");
            } else {
                innerSubTickColor = gaugeDefaults.defInnerSubTickColor;
            }

            if (prefs.has("widgetpref_textpos")) {
                // Label radius preference, also in tenths of a percent and clamped to 5..80.
                textPos = app.util.GeometryUtils.clamp((float) prefs.getInt("widgetpref_textpos") / 10f, 5, 80);
            } else {
                textPos = gaugeDefaults.defTextPos;
            }
            if (prefs.has("widgetpref_drawscale")) {
                drawScale = prefs.getBoolean("widgetpref_drawscale");
            } else {
                drawScale = gaugeDefaults.defDrawScale;
            }

            if (prefs.has("widgetpref_customneedle")) {
                useCustomNeedle = prefs.getBoolean("widgetpref_customneedle");
            } else {
                useCustomNeedle = gaugeDefaults.defCustomNeedle;
            }

            if (prefs.has("widgetpref_customneedle2")) {
                useCustomNeedle2 = prefs.getBoolean("widgetpref_customneedle2");
            } else {
                useCustomNeedle2 = gaugeDefaults.defCustomNeedle2;
            }

            if (prefs.has("widgetpref_customneedle3")) {
                useCustomNeedle3 = prefs.getBoolean("widgetpref_customneedle3");
            } else {
                useCustomNeedle3 = gaugeDefaults.defCustomNeedle3;
            }

            if (prefs.has("widgetpref_tickcount")) {
                tickCount = app.util.GeometryUtils.clampInt(prefs.getInt("widgetpref_tickcount"), 1, 30);
            } else {
                tickCount = gaugeDefaults.defTickCount;
            }

            if (prefs.has("widgetpref_customscale")) {
                customScale = prefs.getBoolean("widgetpref_customscale");
            } else {
                customScale = gaugeDefaults.defCustomScale;
            }

            if (prefs.has("widgetpref_debugdraw")) {
                debugDraw = prefs.getBoolean("widgetpref_debugdraw");
            } else {
                debugDraw = false;
            }

            // Relative height is read in percent and clamped to 0.1..1; it only comes from
            // preferences for a custom needle.
            if (useCustomNeedle && prefs.has("widgetpref_needlerelheight")) {
                angleValue = app.util.GeometryUtils.clamp(prefs.getInt("widgetpref_needlerelheight") / 100f, 0.1f, 1f);

                if (Math.abs(needleRelHeight - angleValue) > 0.001f) {
                    needleRelHeight = angleValue;
                }
            } else {
                if (Math.abs(needleRelHeight - gaugeDefaults.defNeedleRelHeight) > 0.001f) {
                    needleRelHeight = gaugeDefaults.defNeedleRelHeight;
                }
            }
            if (useCustomNeedle && prefs.has("widgetpref_needlepivoty")) {
                angleValue = (float) prefs.getInt("widgetpref_needlepivoty") / 100f;
                // The pivot preference is stored inverted: 30 becomes 0.7, and the clamp up to 3
                // allows pivots as low as -2.
                needlePivotY = 1f - app.util.GeometryUtils.clamp(angleValue, 0f, 3.0f);
            } else {
                needlePivotY = gaugeDefaults.defNeedlePivotY;
            }

            if (prefs.has("widgetpref_needleid")) {
                int newNeedleId = app.util.IconResolver.iconForIndex(prefs.getInt("widgetpref_needleid"));

                if (needleId != newNeedleId) {
                    needleId = newNeedleId;
                }
            } else {
                int newNeedleId = app.util.IconResolver.iconForIndex(gaugeDefaults.defNeedleId);
                if (needleId != newNeedleId) {
                    needleId = newNeedleId;
                }
            }
            // needsRebuild is also set unconditionally further down, so every gauge type leaves
            // here with setData enabled.
            if (this.gaugeType != 12) {
                needsRebuild = true;
            }

            float rel;
            if (useCustomNeedle) {
                rel = needleRelHeight;
            } else {
                // For a built-in icon the relative height is scaled by the icon factor over the
                // base 0.5 and the icon's own pivot replaces the preference; a factor of 0.25 with
                // height 0.45 gives 0.225.
                Pair dims = app.util.IconResolver.getIconSize(needleId);
                //get factor of needle with respect to original 1/2 size for bitmap location
                rel = ((Float) dims.first / 0.5f) * needleRelHeight;
                needlePivotY = (Float) dims.second;
            }

            boolean needlesChanged;
            // An existing needle view is adjusted and marks a relayout, a missing one is created
            // with its pivot and turned to the position of value 0, which angleForValue clamps
            // into the scale.
            if (hasNeedleView()) {
                setNeedlePivot(rel, needlePivotY, needleCenterX, needleCenterY);

                if (useCustomNeedle) {//use custom needle
                    setNeedleResId(0);
                } else {
                    setNeedleResId(needleId);
                }
                needlesChanged = true;
            } else {
                if (useCustomNeedle) {//use custom needle
                    ensureNeedleViewWithPivot(0, rel, needlePivotY, needleCenterX, needleCenterY);
                } else {
                    ensureNeedleViewWithPivot(needleId, rel, needlePivotY, needleCenterX, needleCenterY);
                }

                setNeedleRotation(angleForValue(0) - 180);
                needlesChanged = false;
            }


            if (useCustomNeedle2 && prefs.has("widgetpref_needlerelheight2")) {
                angleValue = app.util.GeometryUtils.clamp(prefs.getInt("widgetpref_needlerelheight2") / 100f, 0.1f, 1.0f);

                if (Math.abs(needle2RelHeight - angleValue) > 0.001f) {
                    needle2RelHeight = angleValue;
                }
            } else {
                if (Math.abs(needle2RelHeight - gaugeDefaults.defNeedle2RelHeight) > 0.001f) {
                    needle2RelHeight = gaugeDefaults.defNeedle2RelHeight;
                }
            }
            if (useCustomNeedle2 && prefs.has("widgetpref_needlepivoty2")) {
                angleValue = app.util.GeometryUtils.clamp(prefs.getInt("widgetpref_needlepivoty2") / 100f, 0f, 3.0f);
                needle2PivotY = 1f - angleValue;
            } else {
                needle2PivotY = gaugeDefaults.defNeedle2PivotY;
            }
            if (prefs.has("widgetpref_needleid2")) {
                int newNeedleId2 = app.util.IconResolver.iconForIndex(prefs.getInt("widgetpref_needleid2"));

                if (needle2Id != newNeedleId2) {
                    needle2Id = newNeedleId2;
                }
            } else {
                int newNeedleId = app.util.IconResolver.iconForIndex(gaugeDefaults.defNeedleId2);
                if (needle2Id != newNeedleId) {
                    needle2Id = newNeedleId;
                }
            }

            // Repeats the rebuild flag for the second needle, with the same pivot and size rules
            // as the first.
            needsRebuild = true;
            if (useCustomNeedle2) {
                rel = needle2RelHeight;
            } else {
                Pair dims = app.util.IconResolver.getIconSize(needle2Id);
                //get factor of needle with respect to original 1/2 size for bitmap location
                rel = ((Float) dims.first / 0.5f) * needle2RelHeight;
                needle2PivotY = (Float) dims.second;
            }
            if (hasNeedle2View()) {
                setNeedle2Pivot(rel, needle2PivotY, needle2Center);

                if (useCustomNeedle2) {
                    setNeedle2ResId(0);
                } else {
                    setNeedle2ResId(needle2Id);
                }
                needlesChanged = true;
            } else {
                if (useCustomNeedle2) {//use custom needle
                    ensureNeedle2ViewWithPivot(0, rel, needle2PivotY, needle2Center);
                } else {
                    ensureNeedle2ViewWithPivot(needle2Id, rel, needle2PivotY, needle2Center);
                }
                setNeedle2Rotation(angleForValue(0) - 180);
            }


            if (useCustomNeedle3 && prefs.has("widgetpref_needlerelheight3")) {
                angleValue = app.util.GeometryUtils.clamp(prefs.getInt("widgetpref_needlerelheight3") / 100f, 0.1f, 1.0f);

                if (Math.abs(needle3RelHeight - angleValue) > 0.001f) {
                    needle3RelHeight = angleValue;
                }
            } else {
                if (Math.abs(needle3RelHeight - gaugeDefaults.defNeedle3RelHeight) > 0.001f) {
                    needle3RelHeight = gaugeDefaults.defNeedle3RelHeight;
                }
            }
            if (useCustomNeedle3 && prefs.has("widgetpref_needlepivoty3")) {
                angleValue = app.util.GeometryUtils.clamp(prefs.getInt("widgetpref_needlepivoty3") / 100f, 0f, 3.0f);
                needle3PivotY = 1f - angleValue;
            } else {
                needle3PivotY = gaugeDefaults.defNeedle3PivotY;
            }
            if (prefs.has("widgetpref_needleid3")) {
                int newNeedleId3 = app.util.IconResolver.iconForIndex(prefs.getInt("widgetpref_needleid3"));
                if (needle3Id != newNeedleId3) {
                    needle3Id = newNeedleId3;
                }
            } else {
                int newNeedleId3 = app.util.IconResolver.iconForIndex(gaugeDefaults.defNeedleId3);
                if (needle3Id != newNeedleId3) {
                    needle3Id = newNeedleId3;
                }
            }
            needsRebuild = true;
            if (useCustomNeedle3) {
                rel = needle3RelHeight;
            } else {
                Pair dims = app.util.IconResolver.getIconSize(needle3Id);
                //get factor of needle with respect to original 1/2 size for bitmap location
                rel = ((Float) dims.first / 0.5f) * needle3RelHeight;
                needle3PivotY = (Float) dims.second;
            }
            if (hasNeedle3View()) {
                setNeedle3Pivot(rel, needle3PivotY, needle3Center);

                if (useCustomNeedle3) {
                    setNeedle3ResId(0);
                } else {
                    setNeedle3ResId(needle3Id);
                }
                needlesChanged = true;
            } else {
                if (useCustomNeedle3) {//use custom needle
                    ensureNeedle3ViewWithPivot(0, rel, needle3PivotY, needle3Center);
                } else {
                    ensureNeedle3ViewWithPivot(needle3Id, rel, needle3PivotY, needle3Center);
                }
                setNeedle3Rotation(angleForValue(0) - 180);
            }

            // layoutNeedles runs only when at least one existing needle view was changed rather
            // than created.
            if (needlesChanged) {
                layoutNeedles();
            }

            if (prefs.has("widgetpref_showstatictext")) {
                showStaticText = prefs.getBoolean("widgetpref_showstatictext");
            } else {
                showStaticText = gaugeDefaults.defShowStaticText;
            }

            if (showStaticText) {
                if (prefs.has("widgetpref_statictext")) {
                    staticText = prefs.getString("widgetpref_statictext");
                } else {
                    staticText = gaugeDefaults.defStaticText;
                }

                if (prefs.has("widgetpref_statictext_vpos")) {
                    staticTextVpos = (float) prefs.getInt("widgetpref_statictext_vpos") / 1000f;
                } else {
                    staticTextVpos = gaugeDefaults.defStaticTextVpos;
                }
            }

            if (prefs.has("widgetpref_showunit")) {
                showUnit = prefs.getBoolean("widgetpref_showunit");
            } else {
                showUnit = gaugeDefaults.defShowUnit;
            }

            if (showUnit) {
                if (prefs.has("widgetpref_showunit_vpos")) {
                    unitVpos = (float) prefs.getInt("widgetpref_showunit_vpos") / 1000f;
                } else {
                    unitVpos = gaugeDefaults.defUnitVpos;
                }
            }

            // Runs after all other settings so a compass overrides them, and before the scale
            // section so customScale is already false for it.
            resetCompassDefaults();

            // A custom scale takes its ends from preferences, keeping the current maxValue when no
            // end is stored and the type has no default, and uses tickCount as the segment count
            // without calling setRange.
            if (customScale) {
                if (prefs.has("widgetpref_valuestart")) {
                    minValue = prefs.getInt("widgetpref_valuestart");
                } else {
                    minValue = gaugeDefaults.defValueStart;
                }
                if (prefs.has("widgetpref_valueend")) {
                    maxValue = prefs.getInt("widgetpref_valueend");
                } else if (gaugeDefaults.defHasValueEnd) {
                    maxValue = gaugeDefaults.defValueEnd;
                }

                // the end value must be above the start value
                if (maxValue <= minValue) {
                    // Keeps a positive range, so start 100 and end 100 become 100..101.
                    maxValue = minValue + 1;
                }

                // Types 1, 3, 7 and 9 keep the constructor unit; type 10 and the others parse the
                // stored unit name with different fallback arguments and use the type's unit when
                // parsing gives -1.
                switch (gaugeType) {
                    case 1:
                    case 3:
                    case 7:
                    case 9:
                        unit = defaultUnit;
                        break;
                    case 10: {
                        if (prefs.has("widgetpref_unittype")) {
                            unit = app.util.UnitConverter.parseUnitName(prefs.getString("widgetpref_unittype"), 14);
                        }
                        else
                        {
                            unit = -1;
                        }
                        if (unit == -1)//default wasn't saved
                        {
                            unit = NeedleGaugeView.gaugeTypeToUnit(gaugeType);
                        }
                        break;
                    }
                    default:
                        unit = -1;
                        if (prefs.has("widgetpref_unittype")) {
                            unit = app.util.UnitConverter.parseUnitName(prefs.getString("widgetpref_unittype"), 3);
                        }
                        if (unit == -1)//default wasn't saved
                        {
                            unit = NeedleGaugeView.gaugeTypeToUnit(gaugeType);
                        }
                        break;
                }
                segments = tickCount;

            } else {
                // Without a custom scale the constructor unit and its type scale come back.
                unit = defaultUnit;
                configureForType(this.gaugeType, this.unit);
            }

            // Angles are recomputed before the bitmaps are rebuilt because both depend on the new
            // range and angles.
            updateNeedleAngles();
            updateBitmaps();

            invalidate();

            if (compassMode) {
                applyCompassMode();
            }

            // The overlay exists only while the heading bug is shown and is redrawn after it is
            // ensured.
            if (showHeadingBug) {
                ensureOverlayView();
            } else {
                removeOverlay();
            }

            if (showHeadingBug) {
                invalidateOverlay();
            }

        } catch (JSONException ignored) {
        }

        if (!useCustomNeedle) {
            needleImageLoaded = true;
        }

        if (!useCustomNeedle2) {
            needle2ImageLoaded = true;
        }

        if (!useCustomNeedle3) {
            needle3ImageLoaded = true;
        }

        return false;
    }

    /**
     * A type 12 gauge always gets a full 0..360 dial with 12 segments, no unit or static text, a
     * built-in needle and full-length needles, whatever the preferences say.
     */
    private void resetCompassDefaults() {
        if (gaugeType == 12) {
            customScale = false;
            minValue = 0;
            maxValue = 360;
            segments = 12;
            showUnit = false;
            showStaticText = false;
            useCustomNeedle = false;
            startAngle = 0.0f;
            endAngle = 360.0f;
            startEndOffset = 0.0f;
            needle2RelHeight = 1.0f;
            needleRelHeight = 1.0f;
        }
    }

    /**
     * Clamps the value into the scale, maps it onto startAngle..endAngle and wraps it; callers
     * subtract 180, which leaves the mapped angle in -180..180. With the defaults 0..120 over
     * 25..335, value 0 gives a needle at 25 and value 120 gives 335, returned as -25.
     */
    private float angleForValue(final float value) {
        float clampedValue;
        if (value < minValue) {
            clampedValue = minValue;
        } else if (value > maxValue) {
            clampedValue = maxValue;
        } else {
            clampedValue = value;
        }
        return (app.util.GeometryUtils.mapRange(clampedValue, minValue, maxValue, this.startAngle, this.endAngle) + 180f) % 360f;
    }

    /**
     * Returns null for a null paint; otherwise sets stroke style, base size, font, bold, centering
     * and color, which the label branch of drawDial then adjusts.
     */
    private Paint applyRangeTextStyle(final Paint textPaint) {
        if (textPaint == null) {
            return null;
        }
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(0.005f);
        textPaint.setTextSize(labelBaseSize / 75f * fontSize);
        textPaint.setTypeface(labelTypeface);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        return textPaint;
    }

    /**
     * Chooses the main or sub-tick width and resets the color to tickColor; drawDial then sets the
     * color for each line it draws.
     */
    private Paint applyTickStyle(final float currentSegmentValue, final Paint tickPaint, final boolean isSegment) {
        if (tickPaint == null) {
            return null;
        }
        tickPaint.setStyle(Paint.Style.STROKE);

        if (!isSegment) {
            tickPaint.setStrokeWidth(this.subSegWidth);
        } else {
            tickPaint.setStrokeWidth(this.segmentWidth);
        }

        tickPaint.setColor(this.tickColor);
        return tickPaint;
    }

    /**
     * Collects the values of the present image keys in order, including empty names; null input
     * gives an empty list and a JSONException keeps the values read before it.
     */
    public static List getNeedleImageList(final String jsonData){
        if (jsonData == null) {
            List<String> emptyList = new ArrayList<String>() {
            };
            return emptyList;
        }

        List<String> nonEmptyStrings = new ArrayList<>();
        try {
            JSONObject jsonObj = app.util.JsonUtils.parseJsonObject(jsonData);
            if (jsonObj.has("widgetpref_imageneedle")) {
                String image = jsonObj.getString("widgetpref_imageneedle");
                nonEmptyStrings.add(image);
            }

            if (jsonObj.has("widgetpref_imageneedle2")) {
                String image2 = jsonObj.getString("widgetpref_imageneedle2");
                nonEmptyStrings.add(image2);
            }

            if (jsonObj.has("widgetpref_imageneedle3")) {
                String image3 = jsonObj.getString("widgetpref_imageneedle3");
                nonEmptyStrings.add(image3);
            }
        } catch (JSONException e) {
            // keep the images read so far
        }
        return nonEmptyStrings;
    }

    /**
     * Red fill as a starting paint; drawDial sets the bar color or a shader on every draw.
     */
    public Paint getDefaultArcPaint() {
        Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.RED);
        return arcPaint;
    }

    /**
     * updateMaxRange compares this against the store maximum before rebuilding.
     */
    public float getMaxValue() {
        return maxValue;
    }

    /**
     * For a custom needle the size comes from the cached image bounds, which fall back to (1, 1).
     */
    @Override
    protected Pair getOriginalBitmapSizeNeedle() {
        if (useCustomNeedle) {
            return getNeedleImageSize(needleImage);
        }
        return super.getOriginalBitmapSizeNeedle();
    }

    @Override
    protected Pair getOriginalBitmapSizeNeedle2() {
        if (useCustomNeedle2) {
            return getNeedleImageSize(needle2Image);
        }
        return super.getOriginalBitmapSizeNeedle2();
    }

    @Override
    protected Pair getOriginalBitmapSizeNeedle3() {
        if (useCustomNeedle3) {
            return getNeedleImageSize(needle3Image);
        }
        return super.getOriginalBitmapSizeNeedle3();
    }

    @Override
    public int getUnit() {
        return this.unit;
    }

    /**
     * A second needle exists with a built-in icon or a custom image.
     */
    @Override
    protected boolean hasNeedle2Resource() {
        return needle2Id != 0 || useCustomNeedle2;
    }

    /**
     * A custom second needle is loaded asynchronously, so its bitmap is not available at build
     * time.
     */
    @Override
    protected boolean isNeedle2Deferred() {
        return useCustomNeedle2;
    }

    @Override
    protected boolean hasNeedle3Resource() {
        return needle3Id != 0 || useCustomNeedle3;
    }

    @Override
    protected boolean isNeedle3Deferred() {
        return useCustomNeedle3;
    }

    @Override
    protected boolean isNeedleDeferred() {
        return useCustomNeedle;
    }

    /**
     * Cancels and drops all pending image loads when the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (needleTask != null) {
            needleTask.cancel(true);
            needleTask = null;
        }
        if (needle2Task != null) {
            needle2Task.cancel(true);
            needle2Task = null;
        }
        if (needle3Task != null) {
            needle3Task.cancel(true);
            needle3Task = null;
        }
    }

    /**
     * Unwraps the superclass state stored in a Bundle under superState; nothing of this class is
     * restored here.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((Bundle) state).getParcelable("superState"));
    }

    /**
     * Keeps viewHeight in step with the view and resizes the debug text if its paint exists.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewHeight = height;
        if (debugPaint != null) {
            debugPaint.setTextSize(height * 0.060f);
        }
    }

    /**
     * Builds the bug path for the new size and releases drawing that the constructor or
     * applyPreferences held back.
     */
    @Override
    protected void onOverlaySizeChanged(final int viewWidth, final int viewHeight, final float borderWidth, final float borderHeight) {
        buildHeadingBugPath(viewWidth, viewHeight);
        doDraw = true;
    }

    /**
     * While the store is empty, debug drawing is on and the view is selected, draws the needle
     * pivot lines and the start and end radii labelled with their angle and value.
     */
    @Override
    protected void drawBackground(final Canvas canvas) {
        super.drawBackground(canvas);
        //debug scale position
        if (showNoData && selected) {
            ensureDebugPaint();
            debugPaint.setColor(Color.RED);
            canvas.drawLine(0, needlePivotRatio * this.viewHeight, this.viewWidth, needlePivotRatio * this.viewHeight, debugPaint);
            canvas.drawLine(needleCenterXRatio * this.viewWidth, 0, needleCenterXRatio * this.viewWidth, this.viewHeight, debugPaint);
            debugPaint.setColor(Color.GREEN);

            PointF centerPoint = new PointF(needleCenterXRatio * this.viewWidth, needlePivotRatio * this.viewHeight);
            PointF startPoint = app.util.ViewGraphicsUtils.pointOnCircle(centerPoint, Math.min(this.viewWidth, this.viewHeight)/2f, startAngle + 90 + 0);
            PointF endPoint;
            String startString;
            String endString;

            canvas.drawLine(centerPoint.x, centerPoint.y, startPoint.x, startPoint.y, debugPaint);

            canvas.save();
            float strokeWidth = debugPaint.getStrokeWidth();
            debugPaint.setStrokeWidth(0.35f*strokeWidth);

            startString=startAngle + "\u00B0" + " : " + minValue;
            endString=endAngle + "\u00B0" + " : " + maxValue;

            Rect bounds1 = new Rect();
            debugPaint.getTextBounds(startString, 0, startString.length(), bounds1);
            float verticalOffset1 = bounds1.height() * 0.8f;
            canvas.rotate(startAngle + 90 + 0 + 180, startPoint.x, startPoint.y);
            canvas.drawText(startString, startPoint.x, startPoint.y - verticalOffset1, debugPaint);
            canvas.restore();

            Rect bounds2 = new Rect();
            debugPaint.getTextBounds(endString, 0, endString.length(), bounds2);
            float verticalOffset2 = bounds2.height() * 0.8f;
            canvas.save();
            endPoint = app.util.ViewGraphicsUtils.pointOnCircle(centerPoint, Math.min(this.viewWidth, this.viewHeight)/2f, endAngle + 90 + 0);
            canvas.rotate(endAngle + 90 + 0, endPoint.x, endPoint.y);
            canvas.drawText(endString, endPoint.x - bounds2.width(), endPoint.y - verticalOffset2, debugPaint);
            canvas.restore();

            debugPaint.setStrokeWidth(strokeWidth);
            canvas.drawLine(centerPoint.x, centerPoint.y, endPoint.x, endPoint.y, debugPaint);
        }
    }

    /**
     * The dial is the whole of the rendered content of this view.
     */
    @Override
    public void renderToCanvas(Canvas canvas) {
        drawDial(canvas);
    }

    /**
     * Value of a tick position: with 0..120, 12 segments and 2 sub-segments, position 3 is 3 * 10
     * / 2 = 15.
     */
    private float valueAt(final int segmentValue) {
        return minValue + segmentValue * (valuePerSegment / subSegments);
    }

    /**
     * Does nothing for a null store or before applyPreferences; otherwise picks and converts the
     * reading for the gauge type, moves the main needle and, on a compass with a heading bug,
     * redraws the overlay when the needle or the selected heading moved.
     */
    public void setData(DataStore baseData) {
        if (baseData == null || !needsRebuild) {
            return;
        }

        float gaugeValue;
        switch (this.gaugeType) {
            case 0:
                gaugeValue = Math.abs(app.util.UnitConverter.convert(3, this.unit, baseData.getSpeedometerSpeed()));
                break;

            case 1:
                // The scale is adapted before the reading is taken, so the needle is mapped on the
                // new range.
                updateMaxRange(baseData);

                if (isFlight && baseData instanceof FlightDataStore) {
                    if (usePropRpm) {
                        // Use propeller RPM rather than RPM of the engine
                        gaugeValue = ((FlightDataStore) baseData).mPropRpms()[engineIndex];
                    } else {
                        gaugeValue = ((FlightDataStore) baseData).mEngineRpms()[engineIndex];
                    }
                } else {
                    gaugeValue = baseData.mRpm();
                }
                break;

            case 2:
                gaugeValue = app.util.UnitConverter.convert(0, this.unit, baseData.mWaterTempCelsius());
                break;

            case 3:
                gaugeValue = baseData.mFuelLevel();
                break;

            case 4:
                gaugeValue = app.util.UnitConverter.convert(7, this.unit, baseData.mOilPressureKpa());
                break;

            case 5:
                gaugeValue = app.util.UnitConverter.convert(0, this.unit, baseData.mOilTempCelsius());
                break;

            case 6:
                gaugeValue = app.util.UnitConverter.convert(6, this.unit, baseData.mTurboPressure());
                break;

            case 7:
                if (baseData instanceof TruckDataStore) {
                    gaugeValue = ((TruckDataStore) baseData).mAdBlue();
                } else {
                    gaugeValue = 0.0f;
                }
                break;

            case 8:
                if (baseData instanceof TruckDataStore) {
                    gaugeValue = app.util.UnitConverter.convert(7, this.unit, ((TruckDataStore) baseData).mAirPressureKpa());
                } else {
                    gaugeValue = 0.0f;
                }
                break;

            case 9:
                if (baseData instanceof TruckDataStore) {
                    gaugeValue = app.util.UnitConverter.convert(29, 29, ((TruckDataStore) baseData).mBatteryVoltage());
                } else {
                    gaugeValue = 0;
                }
                break;

            case 10:
                if (baseData instanceof FlightDataStore) {
                    gaugeValue = app.util.UnitConverter.convert(53, this.unit, ((FlightDataStore) baseData).AirspeedIndicated_knots());
                } else {
                    gaugeValue = 0;
                }
                break;

            case 12:
                if (this.headingSource != 1) {
                    // Heading is inverted and shifted by 180 so the dial, not the needle, follows
                    // it: 90 gives (360 - 90 + 180) % 360 = 90 and 0 gives 180.
                    gaugeValue = (360.0f - baseData.mHeading() + 180f) % 360.0f;
                } else if (baseData instanceof FlightDataStore) {
                    gaugeValue = (360.0f - ((FlightDataStore) baseData).mHeadingWithDrift() + 180f) % 360.0f;
                } else {
                    gaugeValue = 0;
                }
                break;

            case 13:
                if (baseData instanceof FlightDataStore) {
                    // Type 13 drives three needles: needle 2 from the full value, needle 3 from
                    // ten times the value modulo 10000, and the main needle from a tenth of the
                    // value; a converted 2500 gives 2500, 5000 and 250.
                    gaugeValue = app.util.UnitConverter.convert(15, this.unit, (float) ((FlightDataStore) baseData).Altitude());
                } else {
                    gaugeValue = 0;
                }
                setNeedle2Rotation(angleForValue(gaugeValue) - 180);

                float vsiAltValue = angleForValue((gaugeValue * 10) % 10000) - 180;
                setNeedle3Rotation(vsiAltValue);
                gaugeValue = gaugeValue / 10.0f; // scale down the altitude value for display
                break;

            default:
                gaugeValue = 0;
                break;
        }

        // Recomputed on every update; drawBackground shows its overlay only while this and the
        // selection hold.
        showNoData = (debugDraw && baseData.isEmpty());

        // Stored so drawOverlay can turn the heading bug together with the dial.
        needleAngle = angleForValue(gaugeValue) - 180;
        boolean needleMoved = setNeedleRotation(needleAngle);

        // The overlay is redrawn only when the needle moved or the selected heading changed by
        // more than 0.1 degrees.
        if (this.gaugeType == 12 && showHeadingBug) {
            boolean doUpdate = false;
            if (baseData instanceof FlightDataStore) {
                final float magHeading = (((FlightDataStore) baseData).SelectedHeading() + 180f) % 360.0f;
                if (Math.abs(selectedHeading - magHeading) > 0.1f) {
                    selectedHeading = magHeading;
                    doUpdate = true;
                }
            }

            if (needleMoved || doUpdate) {
                invalidateOverlay();
            }
        }
    }

    /** The detected size stands in for the view size until the first layout sets it. */
    @Override
    public void setDimensions(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Selected gauges show all needles at 75 percent opacity; selection also enables the debug
     * overlay in drawBackground.
     */
    @Override
    public void setSelection(boolean selected) {
        this.selected = selected;
        setNeedleAlpha(selected ? 0.75f : 1.0f);
        setNeedle2Alpha(selected ? 0.75f : 1.0f);
        setNeedle3Alpha(selected ? 0.75f : 1.0f);
    }

    /**
     * A custom scale keeps its unit; otherwise a changed unit rebuilds the type scale, and the
     * same unit does nothing.
     */
    @Override
    public void setUnit(final int u) {
        if (customScale) { // don't reset the unit of a custom scale
            return;
        }
        if (this.unit != u) {
            this.unit = u;
            configureForType(this.gaugeType, u);
        }
    }

    /**
     * The bug path points along angle 0, so subtracting 90 turns it to the top before the selected
     * heading and the needle angle are added.
     */
    @Override
    protected void drawOverlay(final Canvas canvas, final int viewWidth, final int viewHeight, final float rotorCenterX, final float rotorCenterY) {
        if (showHeadingBug) {
            canvas.save();
            canvas.rotate(selectedHeading + needleAngle - 90, rotorCenterX, rotorCenterY);
            headingBugPaint.setStyle(Paint.Style.FILL);
            headingBugPaint.setColor(Color.CYAN);
            canvas.drawPath(headingBugPath, headingBugPaint);
            canvas.restore();
        }
    }

    /**
     * A custom second needle starts its asynchronous load and returns null; the bitmap is set
     * later by onBitmapLoaded with type 3.
     */
    @Override
    protected Bitmap createNeedle2Bitmap(final int viewWidth, final int viewHeight) {
        if (useCustomNeedle2) {
            loadNeedleBitmap(needle2Image, viewWidth, viewHeight, 3);
            return null;
        }
        return super.createNeedle2Bitmap(viewWidth, viewHeight);
    }

    /**
     * A custom third needle starts its asynchronous load and returns null; the bitmap is set later
     * by onBitmapLoaded with type 4.
     */
    @Override
    protected Bitmap createNeedle3Bitmap(final int viewWidth, final int viewHeight) {
        if (useCustomNeedle3) {
            loadNeedleBitmap(needle3Image, viewWidth, viewHeight, 4);
            return null;
        }
        return super.createNeedle3Bitmap(viewWidth, viewHeight);
    }

    /**
     * A custom main needle starts its asynchronous load and returns null; the bitmap is set later
     * by onBitmapLoaded with type 2.
     */
    @Override
    protected Bitmap getNeedleBitmap(final int viewWidth, final int viewHeight) {
        if (useCustomNeedle) {
            loadNeedleBitmap(needleImage, viewWidth, viewHeight, 2);
            return null;
        }
        return super.getNeedleBitmap(viewWidth, viewHeight);
    }

    /**
     * Fallback values for applyPreferences: field initializers and the constructor set the common
     * values, and the switch overrides them for types 0 to 13; unknown types clear defHasValueEnd
     * so a custom scale keeps its current end.
     */
    private static class GaugeDefaults {
        private String defFontName = "";
        private String defStaticText = "";
        private float defStartAngle = 25.0f;
        private float defEndAngle = 335.0f;
        private boolean defUseGradient = false;
        private int defTickColor = Color.BLACK;
        private int defSubTickColor = Color.BLACK;
        private boolean defDrawInnerTicks = true;
        private float defArcInner = 14.0f;
        private float defTickEnd = 14.0f;
        private float defSubTickStart = 6.0f;
        private float defSubTickEnd = 14.0f;
        private float defTextPos = 32.0f;
        private float defSubTickWidth = 0.008f;
        private float defStartEndOffset = 5.0f;
        private int defBarColor = Color.WHITE;
        private int defTextColor = OptionLoader.colorGray;
        private boolean defDrawTicks = true;
        private int defSubTickCount = 2;
        private float defArcOuter = 0.0f;
        private boolean defRadialGradient = false;
        private float defTickWidth = 0.014f;
        private float defFontSize = 75.0f;
        private float defTickStart;
        private float defInnerTickStart;
        private float defInnerTickEnd;
        private float defInnerSubTickStart;
        private float defInnerSubTickEnd;
        private int defInnerTickColor;
        private int defInnerSubTickColor;
        private boolean defDrawScale;
        private boolean defCustomNeedle;
        private int defTickCount;
        private boolean defCustomScale;
        private float defNeedlePivotY;
        private float defNeedle3PivotY;
        private float defNeedle2PivotY;
        private boolean defShowStaticText;
        private float defStaticTextVpos;
        private boolean defShowUnit;
        private float defValueStart;
        private boolean defHasValueEnd;
        private float defUnitVpos;
        private boolean defRotatedTextScale;
        private int defNeedleId;
        private int defNeedleId2;
        private int defNeedleId3;
        private float defNeedleRelHeight;
        private float defNeedle2RelHeight;
        private float defNeedle3RelHeight;
        private boolean defCustomNeedle3;
        private boolean defCustomNeedle2;
        private float defOffset2and3;
        private boolean defUnitUppercase;
        private float defValueEnd;
        private boolean defHideLastLabel;
        private boolean defShowHeadingBug;

        public GaugeDefaults(int gaugeType) {
            defFontName = "Lato-BoldItalic.ttf";
            defTickStart = 0.0f;
            defInnerTickStart = 15.0f;
            defInnerTickEnd = 21.0f;
            defInnerSubTickStart = 15.0f;
            defInnerSubTickEnd = 19.0f;
            // The color int -1 is opaque white, so inner ticks are white by default.
            defInnerTickColor = -1;
            defInnerSubTickColor = -1;
            defDrawScale = true;
            defCustomNeedle = false;
            defTickCount = 10;
            defCustomScale = false;
            defNeedlePivotY = 0.100000024f;
            defNeedle3PivotY = 0.100000024f;
            defNeedle2PivotY = 0.100000024f;
            defShowStaticText = false;
            defStaticText = "";
            defStaticTextVpos = 0.4f;
            defShowUnit = false;
            defValueStart = 0.0f;
            defHasValueEnd = true;
            defUnitVpos = 0.6f;
            defRotatedTextScale = false;
            defNeedleId = 1;
            defNeedleId2 = 0;
            defNeedleId3 = 0;
            defNeedleRelHeight = 0.45f;
            defNeedle2RelHeight = 1.0f;
            defNeedle3RelHeight = 0.45f;
            defCustomNeedle3 = false;
            defCustomNeedle2 = false;
            defOffset2and3 = 0.0f;
            defUnitUppercase = true;
            // Most types only change the default scale end and start; types 10, 12 and 13 also
            // change angles, ticks, fonts and needles.
            switch (gaugeType) {
                case 0:
                    defValueEnd = 300.0f;
                    break;
                case 1:
                    defValueEnd = 8500.0f;
                    break;
                case 2:
                    defValueStart = 60.0f;
                    defValueEnd = 120.0f;
                    break;
                case 3:
                case 7:
                    defValueEnd = 1.0f;
                    break;
                case 4:
                    defValueEnd = 10.0f;
                    break;
                case 6:
                    defValueEnd = 2.0f;
                    break;
                case 8:
                    defValueEnd = 12.0f;
                    break;
                case 9:
                    defValueStart = 20.0f;
                    defValueEnd = 30.0f;
                    break;
                case 10:
                    defBarColor = Color.BLACK;
                    defValueEnd = 260.0f;
                    defValueStart = 40.0f;
                    defShowUnit = true;
                    defShowStaticText = true;
                    defTickCount = 11;
                    defStartAngle = 195.0f;
                    // 195..525 spans 330 degrees and wraps past 360, as the angle clamps in
                    // applyPreferences allow.
                    defEndAngle = 525.0f;
                    defStartEndOffset = 15.0f;
                    defUseGradient = false;
                    defSubTickColor = -1;
                    defTickColor = -1;
                    defDrawInnerTicks = false;
                    defArcInner = 100.0f;
                    defSubTickStart = 0.0f;
                    defSubTickEnd = 10.0f;
                    defTextPos = 29.6f;
                    defFontName = "OpenSans-SemiBold.ttf";
                    defNeedleId = 10;
                    break;
                case 12:
                    defBarColor = -12105913;
                    defNeedleId2 = 1;
                    defRotatedTextScale = true;
                    defStartEndOffset = 0.0f;
                    defValueStart = 0.0f;
                    defValueEnd = 360.0f;
                    defShowUnit = false;
                    defShowStaticText = false;
                    defTickCount = 12;
                    defStartAngle = 0.0f;
                    defEndAngle = 360.0f;
                    defUseGradient = false;
                    defSubTickColor = -1;
                    defTickColor = -1;
                    defDrawInnerTicks = false;
                    defSubTickCount = 4;
                    defArcInner = 100.0f;
                    defSubTickStart = 0.0f;
                    defSubTickEnd = 10.0f;
                    defTextPos = 29.6f;
                    defFontName = "OpenSans-SemiBold.ttf";
                    defNeedleRelHeight = 1.0f;
                    defNeedle2RelHeight = 1.0f;
                    defNeedle2PivotY = 0.5f;
                    // Only type 12 shows a heading bug by default, and applyPreferences still
                    // requires the class flag for it.
                    defShowHeadingBug = true;
                    break;
                case 13:
                    defNeedleId = 12;
                    defNeedleId2 = 13;
                    defNeedleId3 = 10;
                    defStartEndOffset = 0.0f;
                    defValueStart = 0.0f;
                    defValueEnd = 10000.0f;
                    defTickCount = 10;
                    defStartAngle = 180.0f;
                    defEndAngle = 540.0f;
                    defUseGradient = false;
                    defSubTickColor = -1;
                    defTickColor = -1;
                    defDrawInnerTicks = false;
                    defBarColor = -12105913;
                    defSubTickCount = 5;
                    defArcInner = 100.0f;
                    defSubTickStart = 0.0f;
                    defSubTickEnd = 10.0f;
                    defTextPos = 29.6f;
                    defFontName = "OpenSans-SemiBold.ttf";
                    defNeedleRelHeight = 0.45f;
                    defNeedle2RelHeight = 0.45f;
                    defNeedle3RelHeight = 0.45f;
                    defHideLastLabel = true;
                    defOffset2and3 = 0.0f;
                    defShowUnit = true;
                    defUnitVpos = 0.7f;
                    defUnitUppercase = false;
                    break;
                // Types not listed have no default end, so a custom scale without a stored end
                // keeps the current maximum.
                default:
                    defHasValueEnd = false;
                    break;
            }
        }
    }

}
