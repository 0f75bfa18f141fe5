/*
 * Draws a vertical scrolling tape for either indicated airspeed or altitude. It shows tick marks
 * and labels, optional coloured speed bands on the airspeed tape, and a pointer box whose
 * low-order digits roll like a drum. The constructor picks the per-type defaults and paints.
 * onSizeChanged and applyPreferences both feed the shared geometry fields through updateLayout,
 * update_all and generate_arrowpath, in that order. onDataUpdate stores the latest converted
 * reading in currentValue and invalidates only when the change passes a threshold. onDraw reads
 * only the precomputed fields and currentValue. Colour-band edges are refreshed at most every 5 s
 * unless lastZoneUpdate is reset to 0.
 */
package de.brilevel.simdashboard.widget;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tape indicator for indicated airspeed or altitude with a rolling digit readout.
 */
public class SpeedTapeView extends View implements app.input.PreferenceReceiver, app.input.JsonPreferenceReceiver {
    //Default settings
    private static final int greenColor = Color.parseColor("#008400");
    private static final int lightGrayColor = Color.parseColor("#dedede");
    private static final int grayColor = Color.parseColor("#d6d6d6");
    private static final int translucentBlack = Color.parseColor("#26000000");

    /**
     * Indexed by a digit value, so any index used must be in 0–9; the readout draws one character
     * from this table per digit slot.
     */
    private static final String[] digitLabels = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    private static final Paint.Align rightAlign = Paint.Align.RIGHT;
    private static final Paint.Align leftAlign = Paint.Align.LEFT;

    /**
     * Built with ratios 2 and 6 in shared_initialize, then used by onMeasure and by
     * applyPreferences to read the ratio preference, whose result is what applyPreferences
     * returns.
     */
    private AspectRatioHelper aspectHelper;

    /**
     * textPaint serves both the scale labels and the readout; onDraw resets its size and alignment
     * for each, because the two use different sizes and the readout is always centred.
     */
    private Paint textPaint;
    private Paint fillPaint;
    private Paint tickPaint;
    private Paint outlinePaint;
    private Typeface typeface;

    //Calculated data
    private int viewWidth;
    /**
     * viewWidth and viewHeight are written only by onSizeChanged; the outer border rectangle is
     * stroked with them.
     */
    private int viewHeight;

    /**
     * View size minus one border stroke width, computed in updateLayout; these stay 0 until the
     * first layout, and update_all and generate_arrowpath return early on 0.
     */
    private int innerWidth;
    private int innerHeight;

    /**
     * Pixel lengths derived in update_all from percentages of innerWidth; majorTickLength is the
     * width of the colour bands, while the major tick lines are textMargin long.
     */
    private int majorTickLength;
    private int minorTickLength;
    private int textMargin;
    private float strokeWidth;
    private float borderStrokeWidth;
    /**
     * A fraction of innerHeight, not a percent: 0.01 gives a 6 px stroke on a 600 px tape; the
     * preference supplies it in thousandths.
     */
    private float strokeWidthPct = 0.01f;

    /**
     * Readout digit size, derived from the arrow height; the scale labels use textSize ×
     * fontSizeRatio instead.
     */
    private float textSize;
    /**
     * Preference given in percent, e.g. 120 becomes 1.2; it only scales the tape labels.
     */
    private float fontSizeRatio;

    /**
     * Top y of the pointer box, so that the box is centred on innerHeight / 2, where currentValue
     * sits on the tape.
     */
    private float centerOffset;
    private float digitStart;
    /**
     * Number of readout columns: 3 for airspeed, 5 for altitude.
     */
    private int digitSlots = 3;
    /**
     * Centre x of each readout column; index 0 is the rightmost (least significant) column, as the
     * fill loops in generate_arrowpath write it in reverse.
     */
    private float[] digitX = new float[3];
    private Path arrowPath;
    /**
     * Thickness of the box outline; the box is also shifted right by this amount when an outline
     * is drawn.
     */
    private float arrowBorderWidth;
    /**
     * Window for the rolling digits, in view coordinates centred on innerHeight / 2, because the
     * digits are drawn after the box translation has been undone.
     */
    private RectF clipRect = new RectF();
    /**
     * Three rows of the rolling part: [0] the value below, [1] the current one, [2] the value
     * above.
     */
    private int[] digitValues = new int[3];

    //Data

    private float currentValue;
    /**
     * When true, only labels at multiples of 2 × valueStep are drawn.
     */
    private boolean alternateRangeText = false;

    //Dash config
    private float visibleSpeed = 60f; //20 - 140
    /**
     * visibleSpeed and visibleFeet are the value spans that fill the whole inner height;
     * preferences clamp them to 20–140 and 200–1000.
     */
    private float visibleFeet = 600f; //200 - 1000
    /**
     * 1 places ticks and bands on the right edge; 0 places them on the left.
     */
    private int scaleSide = 1;
    /**
     * Major tick interval: 10 for airspeed and 100 for altitude; labels appear only on majors.
     */
    private int valueStep = 10;
    /**
     * Count of low-order digits that roll inside clipRect: 1 for airspeed, 2 for altitude; the
     * remaining columns show fixed digits.
     */
    private int integerDigits;
    /**
     * Minor ticks per major gap; the minor step is round(valueStep / (subdivisions + 1)), so 10/2
     * = 5 for airspeed and 100/5 = 20 for altitude.
     */
    private int subdivisions;

    /**
     * A new reading replaces currentValue only if it differs by at least this much: 0.1 for
     * airspeed and 2 for altitude.
     */
    private float updateThreshold = 0.1f;

    //Style config
    private int arrowHeight;
    /**
     * A value of 0 removes the box outline, and update_all and generate_arrowpath then stop
     * insetting by arrowBorderWidth.
     */
    private int arrowBorderColor = 0xFF888888;
    private float arrowBorderPct = 1f;
    private int dashColor = lightGrayColor;
    private int mediumDashColor = grayColor;
    private int arrowBgColor = -16777216;
    private int textColor = -1;
    private int backgroundColor = translucentBlack;

    /**
     * 0 disables the outer border, both the translate and the stroke in onDraw.
     */
    private int borderColor;
    /**
     * Percent of the smaller view dimension; the preference is given in tenths and doubled.
     */
    private float borderWidthPct = 2f;

    /**
     * Percent of innerHeight per unit of value, equal to 100 / visible span; with a span of 60
     * knots, each knot is 1.667% of the height.
     */
    private float tickSpacingPct;

    /**
     * Percent of innerWidth used as the major tick length; onDraw also derives the label inset
     * from it.
     */
    private float textMarginPct = 15f;
    /**
     * Vertical distance between rolling rows, set to 1.25 × the tallest digit glyph at textSize.
     */
    private float labelLineHeight;
    /**
     * majorTickPct sets the colour band width and minorTickPct sets the minor tick length, both as
     * percents of innerWidth.
     */
    private float majorTickPct = 9f;
    private float minorTickPct = 9f;

    //Colormarkings
    private boolean showColorMarkings = true;
    /**
     * When true, the band edges come from the stored preference values below, converted into the
     * current units, instead of from SpeedBands.
     */
    private boolean customColorMarkings;
    /**
     * In custom mode this becomes showZones, which gates the red strip from 0 up to markStart.
     */
    private boolean redBeforeFlap = true;

    /**
     * Raw preference values, before unit conversion; they are used only in custom mode.
     */
    private int flapRangeStart = 40;
    private int flapRangeEnd = 85;
    private int normalRangeStart = 48;
    private int normalRangeEnd = 129;
    private int maxSpeed = 163;

    /**
     * Band edges actually drawn, in display units; updateColorZones overwrites them.
     */
    private int markStart = 40;
    private int markEnd = 85;
    private int secondMarkStart = 48;
    private int secondMarkEnd = 129;
    private int maxMark = 163;
    private boolean showZones = true;
    /**
     * Last units index passed to onDataUpdate; a change resets the zone throttle.
     */
    private int dataIndex = 53;

    /**
     * Time in ms of the last band refresh; 0 makes the next updateColorZones call run regardless
     * of the 5 s throttle.
     */
    private long lastZoneUpdate;

    /**
     * Alignment of the tape labels; defaultTextAlign is right for airspeed and left for altitude,
     * and applyPreferences restores it when no alignment key is present.
     */
    private Paint.Align textAlign;
    private Paint.Align defaultTextAlign;

    public static float parseFloat(String string) {
        return app.util.FloatParser.parse(string, 1/3f);
    }

    /**
     * type should be TYPE_IAS or TYPE_ALT; any other value skips the per-type switch and leaves
     * the field initialisers in place.
     */
    public SpeedTapeView(Context context, int type) {
        this(context, null, 0, type);
    }

    /**
     * The widths and text size start at 0, so all geometry stays empty until onSizeChanged
     * supplies a size.
     */
    public SpeedTapeView(Context context, AttributeSet attrs, int defStyle, int type) {
        super(context, attrs, defStyle);
        defaultTextAlign = textAlign = leftAlign;
        fontSizeRatio = 1f;
        arrowPath = new Path();
        arrowBorderWidth = strokeWidth = textSize = 0f;
        shared_initialize(type);
    }

    /**
     * The order matters: updateLayout produces innerWidth, innerHeight, arrowHeight and
     * arrowBorderWidth, which update_all (text size) and generate_arrowpath (box outline, digit
     * columns) both read.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        updateLayout();
        update_all();
        generate_arrowpath();
        invalidate();
    }

    /**
     * Called after preferences change, when border widths, stroke width or scale side may differ;
     * before the first layout the size is 0, so only invalidate has any effect.
     */
    private void updateMetrics() {
        if (viewWidth > 0 && viewHeight > 0) {
            updateLayout();
        }

        update_all();
        generate_arrowpath();
        invalidate();
    }

    /**
     * Derives stroke, tick and text sizes from the inner size and arrowHeight, so it must run
     * after updateLayout.
     */
    private void update_all() {
        if (innerWidth <= 0 || innerHeight <= 0) {
            return;
        }

        // Scaled by height: 600 px × 0.01 = 6 px.
        strokeWidth = innerHeight * strokeWidthPct;

        // Percents of innerWidth rounded to whole pixels, e.g. a 196 px width × 9% gives 17.64,
        // which rounds to 18.
        majorTickLength = Math.round(innerWidth / 100f * majorTickPct);
        minorTickLength = Math.round(innerWidth / 100f * minorTickPct);
        textMargin = Math.round(innerWidth / 100f * textMarginPct);

        // Starts from the box height minus both outline widths whenever an outline colour is set,
        // e.g. 95 − 2 × 1.96 = 91.08.
        textSize = (arrowBorderColor != 0 ? arrowHeight - 2 * arrowBorderWidth : arrowHeight);
        // Taking 40% off and then 10% more leaves 54% of the starting height, e.g. 91.08 becomes
        // 49.18.
        textSize = textSize - (textSize / 100f * 20f * 2); //subtract 20% of arrow height from top and bottom
		textSize = textSize * 0.9f; //Reduce by 10%

        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);

        // Measures each digit 0–9 at the final size and keeps the tallest bounds height for the
        // row spacing.
        final Rect digitMetrics = new Rect();
        int maxHeight = 0;
        for (int i = 0; i <= 9; i++) {
            textPaint.getTextBounds(digitLabels[i], 0, 1, digitMetrics);
            if(digitMetrics.height() > maxHeight) {
                maxHeight = digitMetrics.height();
            }
        }

        //Add 25% to the height of the tallest digit
        labelLineHeight = 1.25f * maxHeight;
    }

    /**
     * Builds the box outline in local coordinates (x from 0 to effectiveWidth, y from 0 to
     * arrowHeight); onDraw supplies the translations. It also fills digitX and clipRect to match.
     */
    private void generate_arrowpath() {
        arrowPath.reset();

        // Before layout, the path stays empty, so onDraw draws no box.
        if(innerWidth <= 0 || arrowHeight <= 0) {
            return;
        }

        // With an outline, the shape is narrowed by both stroke widths so that the outline fits
        // inside innerWidth.
        final float effectiveWidth = arrowBorderColor != 0
                ? innerWidth - (2 * arrowBorderWidth)
                : innerWidth;
        // The narrow part of the box is inset by 20% of arrowHeight at top and bottom; the rolling
        // window runs the full height.
        final float arrowOffset = arrowHeight / 100f * 20f;

        // Width split: 5% goes to the pointer tip and 10% to the slope, and the remaining 85% is
        // shared equally by the digit columns, e.g. a width of 200 gives 170 / 3 = 56.67 px per
        // airspeed column.
        final float diffTwent = (effectiveWidth / 100f * 5f);
        final float diffSixty = (10f * (effectiveWidth / 100f));

        // The expression equals 85% of effectiveWidth, the span shared by all digit columns.
        float diffNumberBlocks = effectiveWidth - diffSixty - diffTwent;
        float numberBlockWidth = diffNumberBlocks / digitSlots;

        // Left scale: the tip points left toward the ticks at x = 0, and the columns sit against
        // the right edge. The tall window covers one column for airspeed and two otherwise.
        if(scaleSide != 1) { //Left scale
            if(gaugeType != TYPE_IAS) {
                arrowPath.moveTo(0f, arrowHeight / 2f);
                arrowPath.lineTo(effectiveWidth - diffNumberBlocks - diffTwent, arrowOffset);
                arrowPath.lineTo(effectiveWidth - 2 * numberBlockWidth, arrowOffset);
                arrowPath.lineTo(effectiveWidth - 2 * numberBlockWidth, 0f);
                arrowPath.lineTo(effectiveWidth, 0f);
                arrowPath.lineTo(effectiveWidth, arrowHeight);
                arrowPath.lineTo(effectiveWidth - 2 * numberBlockWidth, arrowHeight);
                arrowPath.lineTo(effectiveWidth - 2 * numberBlockWidth, arrowHeight - arrowOffset);
                arrowPath.lineTo(effectiveWidth - diffNumberBlocks - diffTwent, arrowHeight - arrowOffset);
                arrowPath.close();

                // Adds arrowBorderWidth because the box is drawn shifted by that amount while the
                // digits are not.
                digitStart = arrowBorderWidth + (effectiveWidth - digitSlots * numberBlockWidth);
                for(int i = 0; i < digitSlots; i++) {
                    digitX[digitSlots - i - 1] = digitStart + i * numberBlockWidth + numberBlockWidth / 2f;
                }

                // The window covers the rightmost two columns, which hold the rolling digits at
                // digitX[0] and digitX[1].
                clipRect.set(effectiveWidth - 2 * numberBlockWidth, (innerHeight / 2f) - arrowHeight / 2f, effectiveWidth, (innerHeight / 2f) + arrowHeight / 2f);
            } else {
                arrowPath.moveTo(0f, arrowHeight / 2f);
                arrowPath.lineTo(effectiveWidth - diffNumberBlocks - diffTwent, arrowOffset);
                arrowPath.lineTo(effectiveWidth - numberBlockWidth, arrowOffset);
                arrowPath.lineTo(effectiveWidth - numberBlockWidth, 0);
                arrowPath.lineTo(effectiveWidth, 0);
                arrowPath.lineTo(effectiveWidth, arrowHeight);
                arrowPath.lineTo(effectiveWidth - numberBlockWidth, arrowHeight);
                arrowPath.lineTo(effectiveWidth - numberBlockWidth, arrowHeight - arrowOffset);
                arrowPath.lineTo(effectiveWidth - diffNumberBlocks - diffTwent, arrowHeight - arrowOffset);
                arrowPath.close();

                digitStart = arrowBorderWidth + (effectiveWidth - digitSlots * numberBlockWidth);
                for(int i = 0; i < digitSlots; i++) {
                    digitX[digitSlots - i - 1] = digitStart + i * numberBlockWidth + numberBlockWidth / 2f;
                }

                clipRect.set(effectiveWidth - numberBlockWidth, (innerHeight / 2f) - arrowHeight / 2f, effectiveWidth, (innerHeight / 2f) + arrowHeight / 2f);
            }
        } else { //right scale
            // Right scale: the tip points right at x = effectiveWidth, and the columns fill the
            // 85% to its left. The tall window covers one column unless the type is altitude.
            if(gaugeType != TYPE_ALT) {
                arrowPath.moveTo(0f, arrowOffset);
                arrowPath.lineTo(diffNumberBlocks - numberBlockWidth, arrowOffset);
                arrowPath.lineTo(diffNumberBlocks - numberBlockWidth, 0f);
                arrowPath.lineTo(diffNumberBlocks, 0f);
                arrowPath.lineTo(diffNumberBlocks, arrowOffset);
                arrowPath.lineTo(diffTwent + diffNumberBlocks, arrowOffset);
                arrowPath.lineTo(effectiveWidth, arrowHeight / 2f);
                arrowPath.lineTo(diffTwent + diffNumberBlocks, arrowHeight - arrowOffset);
                arrowPath.lineTo(diffNumberBlocks, arrowHeight - arrowOffset);
                arrowPath.lineTo(diffNumberBlocks, arrowHeight);
                arrowPath.lineTo(diffNumberBlocks - numberBlockWidth, arrowHeight);
                arrowPath.lineTo(diffNumberBlocks - numberBlockWidth, arrowHeight - arrowOffset);
                arrowPath.lineTo(0f, arrowHeight - arrowOffset);
                arrowPath.close();

                // The window covers the rightmost column only, matching the single rolling digit.
                clipRect.set(diffNumberBlocks - numberBlockWidth, (innerHeight / 2f) - arrowHeight / 2f, diffNumberBlocks, (innerHeight / 2f) + arrowHeight / 2f);

                // The first column starts at diffNumberBlocks − digitSlots × width, i.e. 0 plus
                // the outline inset.
                digitStart = arrowBorderWidth + (diffNumberBlocks - digitSlots * numberBlockWidth);
                for(int i = 0; i < digitSlots; i++) {
                    digitX[digitSlots - i - 1] = digitStart + i * numberBlockWidth + numberBlockWidth / 2f;
                }
            } else {
                arrowPath.moveTo(0f, arrowOffset);
                arrowPath.lineTo(diffNumberBlocks - 2 * numberBlockWidth, arrowOffset);
                arrowPath.lineTo(diffNumberBlocks - 2 * numberBlockWidth, 0f);
                arrowPath.lineTo(diffNumberBlocks, 0f);
                arrowPath.lineTo(diffNumberBlocks, arrowOffset);
                arrowPath.lineTo(diffTwent + diffNumberBlocks, arrowOffset);
                arrowPath.lineTo(effectiveWidth, arrowHeight / 2f);
                arrowPath.lineTo(diffTwent + diffNumberBlocks, arrowHeight - arrowOffset);
                arrowPath.lineTo(diffNumberBlocks, arrowHeight - arrowOffset);
                arrowPath.lineTo(diffNumberBlocks, arrowHeight);
                arrowPath.lineTo(diffNumberBlocks - 2 * numberBlockWidth, arrowHeight);
                arrowPath.lineTo(diffNumberBlocks - 2 * numberBlockWidth, arrowHeight - arrowOffset);
                arrowPath.lineTo(0f, arrowHeight - arrowOffset);
                arrowPath.close();

                clipRect.set(diffNumberBlocks - 2 * numberBlockWidth, (innerHeight / 2f) - arrowHeight / 2f, diffNumberBlocks, (innerHeight / 2f) + arrowHeight / 2f);

                digitStart = arrowBorderWidth + (diffNumberBlocks - digitSlots * numberBlockWidth);
                for(int i = 0; i < digitSlots; i++) {
                    digitX[digitSlots - i - 1] = digitStart + i * numberBlockWidth + numberBlockWidth / 2f;
                }
            }
        }
    }

    /**
     * Example: a 200 × 600 view with 2% border gives a 4 px border, a 196 × 596 inner area,
     * arrowBorderWidth 1.96, arrowHeight round(95.36) = 95 and centerOffset 298 − 47.5 = 250.5.
     */
    private void updateLayout() {
        // Based on the smaller side, so the border keeps the same thickness on all four edges.
        this.borderStrokeWidth = Math.min(viewWidth, viewHeight) / 100f * borderWidthPct;
        this.innerWidth = (int) (viewWidth - borderStrokeWidth);
        this.innerHeight = (int) (viewHeight - borderStrokeWidth);

        arrowBorderWidth = Math.min(innerWidth, innerHeight) / 100F * arrowBorderPct;
        // The box height always follows the tape height; neither textSize nor the outline can
        // change it.
        arrowHeight = Math.round(innerHeight / 100f * 16);

        centerOffset = innerHeight / 2f - arrowHeight / 2f;
    }

    /**
     * Sets the per-type scale, digit and colour defaults and creates the paints, which must exist
     * before applyPreferences or update_all touch them.
     */
    private void shared_initialize(int type) {

        DensityUtils.initDensity(this);
        
        aspectHelper = new AspectRatioHelper(2f, 6f);

        // This same font file is the fallback that applyPreferences uses whenever no usable font
        // is given.
        typeface = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "OpenSans-SemiBold.ttf");

        // Initialize data indexes
        for (int y = 0; y < 3; y++) {
            digitValues[y] = 0;
        }

        switch (type) {
            case TYPE_IAS:
                integerDigits = 1;
                subdivisions = 1;
                scaleSide = 1;
                dashColor = lightGrayColor;
                mediumDashColor = -16777216;
                digitSlots = 3;
                // The initial spacing matches the default spans: 100 / 60 for airspeed and, below,
                // 100 / 600 for altitude; updateTickScale recomputes it from the preferences.
                tickSpacingPct = 5f / 3f; // 1.6666666f
                valueStep = 10;
                updateThreshold = 0.1f;
                defaultTextAlign = rightAlign;
                break;
            case TYPE_ALT:
                integerDigits = 2;
                subdivisions = 4;
                scaleSide = 0;
                dashColor = lightGrayColor;
                mediumDashColor = grayColor;
                digitSlots = 5;
                tickSpacingPct = 1f / 6f; // 0.16666667f
                valueStep = 100;
                updateThreshold = 2f;
                defaultTextAlign = leftAlign;
                break;
        }

        textAlign = defaultTextAlign;
        gaugeType = type;
        // The array is reallocated to the type's column count, so its length always equals
        // digitSlots; the length checks in onDraw rely on this.
        digitX = new float[digitSlots];

        for (int x = 0; x < digitSlots; x++) {
            digitX[x] = 0;
        }

        //Initialize paints
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Every recognised key that is absent resets its setting to the default, so each call fully
     * replaces the previous configuration. A JSONException in the first block returns false before
     * any geometry is recomputed. One in the second block is swallowed, which skips the remaining
     * settings as well as updateTickScale and updateMetrics. The return value comes only from the
     * aspect-ratio preference.
     */
    @Override
    public boolean applyPreferences(String rawJson) {
        // A null string returns false and changes nothing.
        if (rawJson == null)
            return false;

        boolean result = false;
        JSONObject dashConfig;

        try {
            dashConfig = app.util.JsonUtils.parseJsonObject(rawJson);

            if(dashConfig.has("widgetpref_dashcolor")){
                dashColor = dashConfig.getInt("widgetpref_dashcolor");
            }
            else {
                dashColor = lightGrayColor;
            }

            if(dashConfig.has("widgetpref_mediumdashcolor")){
                mediumDashColor = dashConfig.getInt("widgetpref_mediumdashcolor");
            }
            else {
                // With the key absent, the minor tick colour is black for airspeed and gray
                // otherwise, the same as in shared_initialize.
                if(gaugeType != TYPE_IAS)
                    mediumDashColor = grayColor;
                else
                    mediumDashColor = -16777216;
            }

            if(dashConfig.has("widgetpref_arrowbgcolor")){
                arrowBgColor = dashConfig.getInt("widgetpref_arrowbgcolor");
            }
            else {
                arrowBgColor = -16777216; //Black
            }

            if(dashConfig.has("widgetpref_textcolor")){
                textColor = dashConfig.getInt("widgetpref_textcolor");
            }
            else {
                textColor = -1; //White
            }

            if(dashConfig.has("widgetpref_backgroundcolor")){
                backgroundColor = dashConfig.getInt("widgetpref_backgroundcolor");
            }
            else {
                backgroundColor = translucentBlack;
            }

            // Falls back to the default font when the key is absent, when the name is empty, or
            // when the cache returns null for it.
            if (dashConfig.has("widgetpref_font"))
            {
                String fontName = dashConfig.getString("widgetpref_font");

                if(!TextUtils.isEmpty(fontName)) {
                    Typeface tf = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), fontName);

                    if(tf != null)
                        typeface = tf;
                    else
                        typeface = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "OpenSans-SemiBold.ttf");
                } else
                    typeface = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "OpenSans-SemiBold.ttf");
            }
            else
                typeface = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "OpenSans-SemiBold.ttf");

            //Speed bands
            if (dashConfig.has("widgetpref_show_color_markings"))
                showColorMarkings = dashConfig.getBoolean("widgetpref_show_color_markings");
            else
                showColorMarkings = true;

            if (dashConfig.has("widgetpref_custom_colormarkings"))
                customColorMarkings = dashConfig.getBoolean("widgetpref_custom_colormarkings");
            else
                customColorMarkings = false;

            // The remaining band values default to 40, 85, 48, 129 and 163 and are stored
            // unconverted.
            redBeforeFlap = dashConfig.has("widgetpref_red_before_flap_operating_range") ? dashConfig.getBoolean("widgetpref_red_before_flap_operating_range") : true;

            flapRangeStart = dashConfig.has("widgetpref_flap_operating_range_start") ? dashConfig.getInt("widgetpref_flap_operating_range_start") : 40;
            flapRangeEnd = dashConfig.has("widgetpref_flap_operating_range_end") ? dashConfig.getInt("widgetpref_flap_operating_range_end") : 85;
            normalRangeStart = dashConfig.has("widgetpref_normal_operating_range_start") ? dashConfig.getInt("widgetpref_normal_operating_range_start") : 48;
            normalRangeEnd = dashConfig.has("widgetpref_normal_operating_range_end") ? dashConfig.getInt("widgetpref_normal_operating_range_end") : 129;
            maxSpeed = dashConfig.has("widgetpref_maximumspeed") ? dashConfig.getInt("widgetpref_maximumspeed") : 163;

            // Clearing the timestamp bypasses the 5 s throttle, so the new band settings apply at
            // once; the last units index seen by onDataUpdate is reused, and no data store is
            // passed.
            lastZoneUpdate = 0L;
            updateColorZones(null, dataIndex);

            //Border
            if(dashConfig.has("widgetpref_bordercolor"))
                borderColor = dashConfig.getInt("widgetpref_bordercolor");
            else
                borderColor = 0;

            // The preference is given in tenths and doubled: 10 → 2% of the smaller side.
            if(dashConfig.has("widgetpref_borderwidth"))
                borderWidthPct = (dashConfig.getInt("widgetpref_borderwidth") / 10f) * 2;
            else
                borderWidthPct = 2f;

            if(dashConfig.has("widgetpref_arrowbordercolor"))
                arrowBorderColor = dashConfig.getInt("widgetpref_arrowbordercolor");
            else
                arrowBorderColor = 0xFF888888;

            // Given in tenths of a percent: 10 → 1% of the smaller inner side.
            if(dashConfig.has("widgetpref_arrow_borderwidth"))
                arrowBorderPct = (dashConfig.getInt("widgetpref_arrow_borderwidth") / 10f);
            else
                arrowBorderPct = 1f;

            // The result of this call is what the method returns when no exception occurs.
            if (aspectHelper != null) {
                result = aspectHelper.readRatioPreference(dashConfig);
            }
        } catch (JSONException ignored) {
            return false;
        }

        // dashConfig is assigned here, because the first block either succeeded or returned.
        try {
            //Text alignment
            if(dashConfig.has("widgetpref_alignment")) {
                String alignment = dashConfig.getString("widgetpref_alignment");

                // An unrecognised value leaves textAlign as it was.
                switch (alignment) {
                    case "left":
                        textAlign = Paint.Align.LEFT;
                        break;
                    case "center":
                        textAlign = Paint.Align.CENTER;
                        break;
                    case "right":
                        textAlign = Paint.Align.RIGHT;
                        break;
                }
            } else {
                textAlign = defaultTextAlign;
            }

            //Text size
            if(dashConfig.has("widgetpref_fontsizeratio")) {
                // Whole percent to a ratio: 80 → 0.8 times the readout size.
                fontSizeRatio = (dashConfig.getInt("widgetpref_fontsizeratio")) / 100f;
            } else {
                fontSizeRatio = 1f;
            }

            // The visible spans are clamped before use, which keeps tickSpacingPct between 100/140
            // and 5% for airspeed.
            if (dashConfig.has("widgetpref_visibleairspeed"))
                visibleSpeed = app.util.GeometryUtils.clampInt(dashConfig.getInt("widgetpref_visibleairspeed"), 20, 140);
            else
                visibleSpeed = 60f;

            if (dashConfig.has("widgetpref_visiblefeet"))
                visibleFeet = app.util.GeometryUtils.clampInt(dashConfig.getInt("widgetpref_visiblefeet"), 200, 1000);
            else
                visibleFeet = 600f;

            if(dashConfig.has("widgetpref_rangetextvis_alternating")) {
                alternateRangeText = dashConfig.getBoolean("widgetpref_rangetextvis_alternating");
            } else {
                alternateRangeText = false;
            }

            //Stroke width of the tick lines
            if (dashConfig.has("widgetpref_strokewidth_per"))
                strokeWidthPct = (dashConfig.getInt("widgetpref_strokewidth_per")) / 1000f;
            else
                strokeWidthPct = 0.01f;

            // Define which side the speed scale should be located on
            if(dashConfig.has("widgetpref_scalealignment")) {
                String alignment = dashConfig.getString("widgetpref_scalealignment");
                // Any value other than "left" or "right" falls back to the left side.
                switch(alignment) {
                    case "left":
                        scaleSide = 0;
                        break;
                    case "right":
                        scaleSide = 1;
                        break;
                    default:
                        scaleSide = 0;
                        break;
                }
            } else {
                // Without the key the side follows the gauge type; for any other type the previous
                // side is kept.
                switch(gaugeType) {
                    case TYPE_ALT:
                        scaleSide = 0; //Left
                        break;
                    case TYPE_IAS:
                        scaleSide = 1; //Right
                        break;
                }
            }

            // The spacing has to be recomputed here because the visible spans may have changed;
            // updateMetrics then rebuilds the geometry, since the border and outline widths may
            // have changed too.
            updateTickScale();

            updateMetrics();
        } catch (JSONException ignored) {
        }

        return result;
    }

    /**
     * Turns the visible span into percent of height per unit, e.g. 1000 ft gives 0.1% per foot,
     * i.e. 0.6 px per foot on a 600 px tape.
     */
    private void updateTickScale() {
        switch(gaugeType) {
            case TYPE_IAS:
                tickSpacingPct = 100f / visibleSpeed;
                break;
            case TYPE_ALT:
                tickSpacingPct = 100f / visibleFeet;
                break;
        }
    }

    /**
     * Stores pushed data of any type other than FlightDataStore are ignored.
     */
    public void onDataUpdate(DataStore data, int unitsIndex) {
        if(!(data instanceof FlightDataStore))
            return;

        // A units change also forces the next band refresh to run, so the band edges are
        // reconverted.
        if(dataIndex != unitsIndex) {
            lastZoneUpdate = 0L;
            dataIndex = unitsIndex;
        }

        // Poll the data store in a type-specific manner
        switch (gaugeType) {
            case TYPE_IAS:
                // Indicated airspeed is converted from knots into the units selected by unitsIndex
                // before comparison and display.
                float speed = app.util.UnitConverter.convert(53, unitsIndex, ((FlightDataStore) data).AirspeedIndicated_knots());

                // Small changes are dropped, so neither the bands nor the view refresh; the bands
                // are checked only when the value changes.
                if(Math.abs(currentValue - speed) >= updateThreshold) {
                    updateColorZones(data, unitsIndex);
                    this.currentValue = speed;
                    invalidate();
                }

                break;
            case TYPE_ALT:
                // Altitude is converted with the distance unit that UnitConverter pairs with
                // unitsIndex; altitude has no colour bands.
                float alt = app.util.UnitConverter.convert(15,
                        app.util.UnitConverter.getSpeedAltDistanceUnit(unitsIndex), (float)((FlightDataStore) data).Altitude());
                // The default 2-unit threshold keeps altitude jitter below that size from causing
                // redraws.
                if(Math.abs(currentValue - alt) >= updateThreshold) {
                    this.currentValue = alt;
                    invalidate();
                }
                break;
        }
    }

    /**
     * Runs only for the airspeed gauge with markings enabled, and at most once per 5000 ms;
     * Math.abs also lets it through after the system clock moves back by more than 5 s.
     */
    private void updateColorZones(DataStore dataSource, int unitsIndex) {
        if(gaugeType != TYPE_IAS || !showColorMarkings || Math.abs(System.currentTimeMillis() - lastZoneUpdate) < 5000L)
            return;

        if (!customColorMarkings) {
            // Automatic mode copies the band edges from SpeedBands for this data source and units,
            // and the ranges' initialized flag decides whether the low red strip is shown.
            app.util.SpeedBands.SpeedRanges speedRanges = app.util.SpeedBands.fromDataStore(dataSource, unitsIndex);

            this.maxMark = speedRanges.maxSpeed;
            this.showZones = speedRanges.initialized;
            this.markStart = speedRanges.flapRangeStart;
            this.markEnd = speedRanges.flapRangeEnd;
            this.secondMarkStart = speedRanges.normalRangeStart;
            this.secondMarkEnd = speedRanges.normalRangeEnd;
        } else {
            // Custom mode converts each stored preference into the display units on every refresh,
            // so a units change needs only the throttle reset.
            this.showZones = redBeforeFlap;
            this.markStart = app.util.UnitConverter.convertInt(53, unitsIndex, flapRangeStart);
            this.markEnd = app.util.UnitConverter.convertInt(53, unitsIndex, flapRangeEnd);
            this.secondMarkStart = app.util.UnitConverter.convertInt(53, unitsIndex, normalRangeStart);
            this.secondMarkEnd = app.util.UnitConverter.convertInt(53, unitsIndex, normalRangeEnd);
            this.maxMark = app.util.UnitConverter.convertInt(53, unitsIndex, maxSpeed);
        }

        // The timestamp is set only when a refresh actually ran.
        lastZoneUpdate = System.currentTimeMillis();
    }

    /**
     * Paints in layers: background, tape bands, ticks and labels, then the pointer box, the
     * readout digits, and finally the outer border over everything.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The background colour fills the whole canvas, including the border area.
        canvas.drawColor(backgroundColor);

        // Both a positive width and a non-zero colour are needed; otherwise the inner area starts
        // at 0, 0.
        final boolean hasBorder = borderStrokeWidth > 0f && borderColor != 0;

        if(hasBorder) {
            // Shifting by half a stroke centres the inner area inside the border, which is stroked
            // after the restore.
            canvas.save();
            canvas.translate(borderStrokeWidth / 2f, borderStrokeWidth / 2f);
        }

        // Label interval when labels alternate: 20 for airspeed and 200 for altitude.
        final int offset = valueStep * 2;

        // Save canvas
        // Calculate visible range and spacing of minor and major lines
        canvas.save();

        // airSpeedRounded and speedDiff cancel out in startAtY below, so tick positions depend
        // only on currentValue and tickValue.
        final float airSpeedRounded = app.util.DashboardUtils.ceilToMultiple(currentValue, valueStep);
        final float speedDiff = airSpeedRounded - currentValue;
        // Value between adjacent ticks: 5 for airspeed and 20 for altitude with the default
        // subdivisions.
        final int minorStepValue = Math.round(valueStep / (subdivisions + 1f));
        // Pixels per unit of value: 600 px × 1.667% = 10 px per knot.
        final float yPerStep = innerHeight / 100f * tickSpacingPct;
        final float minorYPerStep = minorStepValue * yPerStep;
        // Value span from the centre to either edge: 300 px / 10 px = 30 knots.
        final float halfWindowSize = innerHeight / 2f / yPerStep;
        // Value v is drawn at y = (currentValue + halfWindowSize − v) × yPerStep, so currentValue
        // lands at innerHeight / 2. tickValue starts from the value at the top edge, and the loop
        // below steps down from it by minorStepValue.
        int tickValue = app.util.DashboardUtils.ceilIntToMultiple(Math.round(airSpeedRounded + halfWindowSize), minorStepValue);

        float majorStartX,
            majorEndX,
            minorStartX,
            minorEndX,
            textDrawX;

        // Colored speed bands on the airspeed scale
        if (gaugeType == TYPE_IAS && showColorMarkings) {
            // The bands fill a strip majorTickLength wide against the scale edge, on the left by
            // default.
            float zoneStartX = 0;
            float zoneStopX = majorTickLength;

            if(scaleSide == 1) {
                zoneStartX = innerWidth - majorTickLength;
                zoneStopX = innerWidth;
            }

            // At or below zero, only the low red strip is drawn, covering the upper half of the
            // tape down to the centre line.
            if(currentValue <= 0) {
                if(showZones) {
                    fillPaint.setColor(Color.RED);
                    canvas.drawRect(zoneStartX, 0, zoneStopX, innerHeight / 2f, fillPaint);
                }
            } else {
                // startSpeed is the value at y = 0 and endSpeed the value at the bottom edge, e.g.
                // 123.4 + 30 = 153.4 and 153.4 − 60 = 93.4.
                final float startSpeed = currentValue + halfWindowSize;
                final float endSpeed = startSpeed - (innerHeight / yPerStep);

                final float startY = 0f;
                final float endY = innerHeight;

                // Red strip from 0 up to markStart; the mapped edges are clamped to the tape, so a
                // band extending past the view is cut at the edge.
                if(showZones && markStart > 0 && (markStart <= startSpeed || markStart >= endSpeed)) {
                    float mappedStart = app.util.GeometryUtils.mapRange(0, endSpeed, startSpeed, endY, startY);
                    float mappedStop = app.util.GeometryUtils.mapRange(markStart, endSpeed, startSpeed, endY, startY);

                    mappedStart = app.util.GeometryUtils.clamp(mappedStart, startY, endY);
                    mappedStop = app.util.GeometryUtils.clamp(mappedStop, startY, endY);

                    fillPaint.setColor(Color.RED);
                    canvas.drawRect(zoneStartX, mappedStart, zoneStopX, mappedStop, fillPaint);
                }

                // White band from markStart to markEnd, drawn only when the range is non-empty.
                if(markStart > 0 && markEnd > markStart && (markStart <= startSpeed || markStart >= endSpeed)) {
                    float mappedStart = app.util.GeometryUtils.mapRange(markStart, endSpeed, startSpeed, endY, startY);
                    float mappedStop = app.util.GeometryUtils.mapRange(markEnd, endSpeed, startSpeed, endY, startY);

                    mappedStart = app.util.GeometryUtils.clamp(mappedStart, startY, endY);
                    mappedStop = app.util.GeometryUtils.clamp(mappedStop, startY, endY);

                    fillPaint.setColor(Color.WHITE);
                    canvas.drawRect(zoneStartX, mappedStart, zoneStopX, mappedStop, fillPaint);
                }

                // Green band from secondMarkStart to secondMarkEnd.
                if(secondMarkStart > 0 && secondMarkEnd > secondMarkStart && (secondMarkStart <= startSpeed || secondMarkStart >= endSpeed)) {

                    float mappedYellowBottom;
                    float mappedYellowTop;
                    // When the white band overlaps the start of the green one, the overlap is
                    // drawn half width and full-width green starts only at markEnd. With the
                    // defaults 85 > 48, this is the case: 48–85 half width, then 85–129 full
                    // width.
                    if(markEnd > secondMarkStart) {
                        //Draw half the green gauge
                        fillPaint.setColor(greenColor);

                        mappedYellowTop = app.util.GeometryUtils.mapRange(secondMarkStart, endSpeed, startSpeed, endY, startY);
                        mappedYellowBottom = app.util.GeometryUtils.mapRange(markEnd, endSpeed, startSpeed, endY, startY);

                        mappedYellowTop = app.util.GeometryUtils.clamp(mappedYellowTop, startY, endY);
                        mappedYellowBottom = app.util.GeometryUtils.clamp(mappedYellowBottom, startY, endY);

                        float fullGreenStartY = mappedYellowBottom;
                        float fullGreenEndY = app.util.GeometryUtils.mapRange(secondMarkEnd, endSpeed, startSpeed, endY, startY);
                        fullGreenStartY = app.util.GeometryUtils.clamp(fullGreenStartY, startY, endY);
                        fullGreenEndY = app.util.GeometryUtils.clamp(fullGreenEndY, startY, endY);

                        // On the right side, the half-width strip is the half away from the view
                        // edge.
                        if(scaleSide == 1) {
                            //Draw half-width green where the ranges overlap, then full-width green
                            float greenStartX = innerWidth - (majorTickLength / 2f);
                            float greenEndX = innerWidth - majorTickLength;
                            canvas.drawRect(greenEndX, mappedYellowTop, greenStartX, mappedYellowBottom, fillPaint);

                            canvas.drawRect(innerWidth - majorTickLength, fullGreenStartY, innerWidth, fullGreenEndY, fillPaint);
                        } else {
                            canvas.drawRect(0, mappedYellowTop, majorTickLength / 2f, mappedYellowBottom, fillPaint);
                            canvas.drawRect(0, fullGreenStartY, majorTickLength, fullGreenEndY, fillPaint);
                        }
                    }
                    else {
                        //Only draw full-width green
                        fillPaint.setColor(greenColor);
                        mappedYellowTop = app.util.GeometryUtils.mapRange(secondMarkStart, endSpeed, startSpeed, endY, startY);
                        mappedYellowBottom = app.util.GeometryUtils.mapRange(secondMarkEnd, endSpeed, startSpeed, endY, startY);

                        mappedYellowTop = app.util.GeometryUtils.clamp(mappedYellowTop, startY, endY);
                        mappedYellowBottom = app.util.GeometryUtils.clamp(mappedYellowBottom, startY, endY);

                        canvas.drawRect(zoneStartX, mappedYellowTop, zoneStopX, mappedYellowBottom, fillPaint);
                    }
                }

                // Yellow band from secondMarkEnd up to maxMark, e.g. 129 to 163 with the defaults.
                if (secondMarkEnd > 0 && maxMark > secondMarkEnd && (secondMarkEnd <= startSpeed || secondMarkEnd >= endSpeed)) {
                    float mappedWhiteBottom = app.util.GeometryUtils.mapRange(secondMarkEnd, endSpeed, startSpeed, endY, startY);
                    float mappedWhiteTop = app.util.GeometryUtils.mapRange(maxMark, endSpeed, startSpeed, endY, startY);

                    mappedWhiteTop = app.util.GeometryUtils.clamp(mappedWhiteTop, startY, endY);
                    mappedWhiteBottom = app.util.GeometryUtils.clamp(mappedWhiteBottom, startY, endY);

                    fillPaint.setColor(Color.YELLOW);
                    canvas.drawRect(zoneStartX, mappedWhiteBottom, zoneStopX, mappedWhiteTop, fillPaint);
                }

                // Red band from maxMark to 10 units past the top edge; the clamp then fills it up
                // to y = 0.
                if (maxMark > 0 && maxMark > secondMarkEnd && (maxMark <= startSpeed || maxMark >= endSpeed)) {
                    float mappedYellowBottom = app.util.GeometryUtils.mapRange(maxMark, endSpeed, startSpeed, endY, startY);
                    float mappedYellowTop = app.util.GeometryUtils.mapRange(startSpeed + 10, endSpeed, startSpeed, endY, startY);

                    mappedYellowTop = app.util.GeometryUtils.clamp(mappedYellowTop, startY, endY);
                    mappedYellowBottom = app.util.GeometryUtils.clamp(mappedYellowBottom, startY, endY);

                    fillPaint.setColor(Color.RED);
                    canvas.drawRect(zoneStartX, mappedYellowBottom, zoneStopX, mappedYellowTop, fillPaint);
                }
            }
        }

        // Reset text paint
        float startAtY = -(speedDiff + (tickValue - airSpeedRounded - halfWindowSize)) * yPerStep;

        // The text paint is reset each frame because the readout below leaves it at centre
        // alignment and the unscaled textSize.
        tickPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(textColor);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize * fontSizeRatio);

        // Horizontal text inset: 10% of the width beside the major ticks
        float textMargin = (innerWidth - this.textMargin) / 100f * 10f;

        // Tick and label positions for a scale on the left side
        if (scaleSide == 0) {
            // The field this.textMargin is the major tick length in pixels, while the local
            // textMargin is a label inset of 10% of the remaining width, e.g. 196 px gives a 29 px
            // tick and a 16.7 px inset.
            textPaint.setTextAlign(textAlign);

            majorStartX = 0;
            majorEndX = this.textMargin;
            minorStartX = 0;
            minorEndX = this.minorTickLength;

            // Left alignment starts the text one inset past the tick end, right alignment ends it
            // one inset before the opposite edge, and centre uses the middle of the space beside
            // the ticks.
            if(textAlign == Paint.Align.LEFT)
                textDrawX = (textMargin) + majorEndX;
            else if(textAlign == Paint.Align.RIGHT)
                textDrawX = innerWidth - textMargin;
            else {
                textDrawX = (innerWidth - majorEndX) / 2;
                textDrawX = majorEndX + textDrawX;
            }
        } else {
            textPaint.setTextAlign(textAlign);

            // The right-side layout mirrors the left: ticks end at innerWidth, and the label
            // positions are measured from the tick start.
            majorStartX = innerWidth - this.textMargin;
            majorEndX = innerWidth;
            minorStartX = innerWidth - this.minorTickLength;
            minorEndX = innerWidth;

            // Right alignment ends the labels one inset before the ticks.
            if(textAlign == Paint.Align.RIGHT)
                textDrawX = (majorStartX) - textMargin;
            else if(textAlign == Paint.Align.LEFT)
                textDrawX = textMargin;
            else
                textDrawX = majorStartX / 2;
        }

        //Calculate the text offset to fix the layout of the numbers inside the speed tape
        final float textVertOffset = (textPaint.descent() + textPaint.ascent()) / 2f;

        // Walks down from the top tick, one minor step per pass, and stops past the bottom edge or
        // on reaching 0, so no zero or negative labels are drawn. Labels are shifted by half of
        // ascent + descent, so each one is vertically centred on its tick.
        while (startAtY <= innerHeight && tickValue > 0) {
            if (tickValue % valueStep == 0) {
                tickPaint.setColor(dashColor);
                canvas.drawLine(majorStartX, startAtY, majorEndX, startAtY, tickPaint);

                // With alternation on, airspeed labels appear at 20, 40, … while 10, 30, … keep
                // only their ticks.
                if (!alternateRangeText || (tickValue % offset == 0))
                    canvas.drawText(Integer.toString(tickValue), textDrawX, startAtY - textVertOffset, textPaint);
            } else {
                tickPaint.setColor(mediumDashColor);
                canvas.drawLine(minorStartX, startAtY, minorEndX, startAtY, tickPaint);
            }

            // Value and y advance together, so the y of each tick stays on the mapping given
            // above.
            tickValue = tickValue - minorStepValue;
            startAtY = startAtY + minorYPerStep;
        }

        // Closes the save taken before the tape was drawn.
        canvas.restore();

        canvas.save();
        // Moves to the top of the centred box; generate_arrowpath built the path with its top at y
        // = 0.
        canvas.translate(0, centerOffset);

        // Both an outline colour and a positive width are needed for the outline and its
        // horizontal shift.
        final boolean arrowBorder = arrowBorderColor != 0 && arrowBorderWidth > 0;
        if (arrowBorder) {
            canvas.save();
            canvas.translate(this.arrowBorderWidth, 0);
        }

        // The box fill covers the ticks and labels under it, so only the readout shows in the box.
        fillPaint.setColor(arrowBgColor);
        canvas.drawPath(arrowPath, fillPaint);

        if (arrowBorder) {
            outlinePaint.setStrokeWidth(arrowBorderWidth);
            outlinePaint.setColor(arrowBorderColor);
            canvas.drawPath(arrowPath, outlinePaint);
            canvas.restore();
        }
        canvas.restore();

        //Pre calculate digit speed centered y coordinates
        float speedSectionY = (innerHeight / 2f);

        //Draw the digits from the array
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The readout uses the unscaled textSize, so fontSizeRatio never affects the box digits.
        textPaint.setTextSize(textSize);
        // Half of ascent + descent is subtracted from the centre line, which places the digit
        // glyphs vertically centred on it.
        final float textVCenter = (textPaint.ascent() + textPaint.descent());
        float speedDigitY = speedSectionY - textVCenter / 2f;
        float speedForDigits = currentValue;
        float offsetValueBy;
        // Value change that scrolls the rolling digits by one arrowHeight: 2 units for airspeed,
        // and 40 for altitude, set below.
        float paddingRatio = 2f;

        // Despite its name, this is rounded to the nearest integer, e.g. 123.6 → 124.
        int speedFloored = Math.round(speedForDigits);

        //Show dashes when the value rounds to zero
        if(speedFloored == 0) {
            // A value in −0.5 to 0.5 shows a dash in every column instead of digits.
            for(int digitIndex = 0; digitIndex < digitSlots; digitIndex++) {
                if(digitX.length > digitIndex)
                    canvas.drawText("-", digitX[digitIndex], speedDigitY, textPaint);
            }
        }
        else {

            //NOTE: The low digits roll: the current value and its lower and upper neighbours
            //      are drawn in three rows inside the clipped rect, shifted by the fractional offset
            canvas.save();
            // The clip hides rolling rows outside the tall window, so the neighbouring values are
            // visible only at its top and bottom.
            canvas.clipRect(clipRect);

            // Airspeed rolls only the ones digit. For 123.4, the rows are 2, 3, 4 and the offset
            // is 0.4, which moves them down by 0.4 / 2 × 95 = 19 px.
            if(integerDigits == 1) {
                int startPercent = speedFloored;
                // Java's % keeps the sign, so negative readings give negative rows, and the check
                // before drawing then skips those rows.
                int baseTen = startPercent % 10;

                digitValues[1] = baseTen;
                // A wrap below 0 shows 9 in the lower row.
                digitValues[0] = baseTen == 0 ? (9 % 10) : ((baseTen - 1) % 10);
                digitValues[2] = (baseTen + 1) % 10;

                // Fractional position within the current ten, e.g. 129.7 % 10 = 9.7.
                float speed_hundrets_decimal = speedForDigits % 10f;
                // When rounding has already wrapped the ones digit to 0 (129.7 → 130), the offset
                // becomes 9.7 − 10 = −0.3 instead of 9.7.
                if(baseTen == 0 && speed_hundrets_decimal > 9.0f) {
                    offsetValueBy = speed_hundrets_decimal - 10.0f;
                }
                else {
                    offsetValueBy = speed_hundrets_decimal - baseTen;
                }
            }
            else {
                // Altitude rolls the last two digits with rows 20 apart, and scrolls one
                // arrowHeight per 40 ft.
                paddingRatio = 40f;
                // Last two digits of the rounded value, e.g. 1235 → 35.
                int startPercent = speedFloored % 100;

                //Round to 20 increments to evaluate displayed number on the screen
                int baseTen = app.util.DashboardUtils.roundIntToMultiple(startPercent, 20);
                // The rounded value is shifted by the same amount as the rolled digits, so the
                // fixed upper digits agree with them. If the helper returns 40 for 35, 1235
                // becomes 1240.
                speedFloored += baseTen - startPercent;

                digitValues[1] = baseTen;
                // The rows step by 20 and wrap within 0–99; below 0 the lower row shows 80.
                digitValues[0] = baseTen == 0 ? (80 % 100) : ((baseTen - 20) % 100);
                digitValues[2] = (baseTen + 20) % 100;
                digitValues[1] = digitValues[1] % 100;

                // Offset within the step, e.g. 35 − 40 = −5, giving −5 / 40 × arrowHeight.
                offsetValueBy = startPercent - baseTen;
            }

            // Converts the fractional offset into pixels; every row is shifted by it, which makes
            // the digits roll between whole values.
            float speedToHeight = (offsetValueBy / paddingRatio) * arrowHeight;

            // The lower value is drawn one line below centre and the higher value one line above,
            // so a rising value rolls the digits downward.
            for(int i = 0; i < 3; i++) {
                float offsetHeight = speedToHeight;

                switch (i) {
                    case 0:
                        offsetHeight += labelLineHeight;
                        break;
                    case 2:
                        offsetHeight -= labelLineHeight;
                        break;
                }

                // Negative rows produced by negative readings are not drawn.
                if(digitValues[i] >= 0) {
                    int digitParse = digitValues[i];
                    // Writes integerDigits digits from the right, e.g. row 40 puts 0 in column 0
                    // and 4 in column 1.
                    for (int j = 0; j < integerDigits; j++) {
                        if (digitX.length > j) {
                            int index = digitParse % 10;
                            canvas.drawText(digitLabels[index], digitX[j], speedDigitY + offsetHeight, textPaint);
                        }
                        digitParse = digitParse / 10;
                    }
                }
            }

            canvas.restore();

            // Drops the rolled digits: 1240 becomes 12 for altitude, and 124 becomes 12 for
            // airspeed.
            for(int i = 0; i < integerDigits; i++) {
                speedFloored = speedFloored / 10;
            }

            // The fixed columns show leading zeros, e.g. airspeed 45 shows 0 in the leftmost
            // column.
            if(speedFloored >= 0) {
                int digitsParse = speedFloored;
                for (int digitsIndex = integerDigits; digitsIndex < digitSlots; digitsIndex++) {
                    if (digitX.length > digitsIndex) {
                        canvas.drawText(digitLabels[digitsParse % 10], digitX[digitsIndex], speedDigitY, textPaint);
                    }

                    digitsParse = digitsParse / 10;
                }
            }
        }

        // Restores the half-stroke shift first, so the border is stroked on the view bounds, half
        // inside and half clipped outside.
        if(hasBorder) {
            canvas.restore();
            outlinePaint.setColor(borderColor);
            outlinePaint.setStrokeWidth(borderStrokeWidth);
            canvas.drawRect(0, 0, viewWidth, viewHeight, outlinePaint);
        }
    }

    /**
     * Size selection is delegated entirely to the aspect helper, using the two ratios given at
     * construction.
     */
    @Override
    protected void onMeasure(int _width, int _height) {
        aspectHelper.measure(_width, _height);
        setMeasuredDimension(aspectHelper.getMeasuredWidth(), aspectHelper.getMeasuredHeight());
    }

    // Widget types
    private static final int TYPE_IAS = 1;
    /**
     * The constructor's type argument is compared against these two values and stored in
     * gaugeType, which selects the per-type branches throughout.
     */
    private static final int TYPE_ALT = 2;
    private int gaugeType;
}
