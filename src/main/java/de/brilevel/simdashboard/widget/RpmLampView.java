/*
 * Draws a row of lamp paths whose lit states come from a ShiftLightModel fed with current and
 * maximum RPM, with optional labels in thousands of RPM. applyPreferences reads the settings, then
 * updateRange sets the lamp count and RPM span and buildLamps rebuilds the geometry. updateRpm,
 * which setData calls, reruns both when the maximum moves by 100 or more, then lets the model
 * update lamp states; onDraw paints each path with the active or inactive paint. In prop mode a
 * full-height lamp marks each 1000 RPM with shorterBarCount short lamps between. Otherwise
 * shorterBarCount short lamps fill the threshold range and labels are placed by mapping RPM to x.
 */
package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import app.input.BrightnessListener;
import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.DashboardUtils;
import app.util.FloatParser;
import app.util.FontScale;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.ViewGraphicsUtils;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.GradientStop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of RPM lamps with an optional RPM scale.
 */
public class RpmLampView extends View implements PreferenceReceiver, JsonPreferenceReceiver, ItemAdjustable {

    /**
     * Translucent black (alpha 0x59) for unlit lamps.
     */
    private static final int DEFAULT_INACTIVE_COLOR = Color.argb(0x59, 0, 0, 0);
    private static final int DEFAULT_ACTIVE_COLOR = Color.argb(0xff, 0xff, 0xff, 0xff);
    private static final int DEFAULT_FONT_COLOR = Color.argb(0xff, 0xff, 0xff, 0xff);

    private Paint inactivePaint;
    private Paint activePaint;
    /**
     * Stops parsed by GradientStop.parseList; used only while useGradient is set, to shade the
     * full-height lamp band.
     */
    private List gradientColors;

    /**
     * Text size as a fraction of the view height, applied in onSizeChanged and when the font size
     * preference is read.
     */
    private float fontSizeRatio;
    private Paint textPaint;
    private boolean drawScale;
    /**
     * One anchor per 1000-RPM label; in prop mode entries stay null when there are fewer large
     * lamps than labels, and onDraw skips them.
     */
    private PointF[] scalePoints;
    private boolean scaleAbove;
    /**
     * First label in thousands, e.g. 6 for 6000 RPM; label i shows firstLampRpm + i.
     */
    private int firstLampRpm;
    private int visibleLampCount;

    /**
     * Absolute RPM that maps to the left and right edges; only non-prop mode updates these two.
     */
    private float rpmStartValue;
    private float rpmEndValue;
    private float minRpmValue;
    private float lampSpacingDp;
    /**
     * Gap between lamps in pixels, from a dp value.
     */
    private int lampSpacing;

    /**
     * 1 puts short lamps at the top of the full-height band, 2 centers them, 3 puts them at the
     * bottom; other values give them zero height at y 0.
     */
    private int valign;
    private boolean roundLarge;
    private float shorterBarHeightPct;
    /**
     * Percent of view height taken by lamps; the rest holds the scale.
     */
    private int barHeightPct;
    /**
     * In prop mode, the short lamps between two large ones; otherwise the total lamp count.
     */
    private int shorterBarCount;
    private AspectRatioHelper geometry;
    private int viewWidth;
    private int viewHeight;
    private int padding;
    private int scaleOffset;

    private boolean useGradient;

    /**
     * Set from the button code; when true, setData reads per-engine RPM from flight data.
     */
    private boolean hasFlightData;
    private boolean usePropRpm;
    private boolean propMode;
    private int engineIndex;

    /**
     * Owns the lamp count (getTotalLeds) and each lamp's state; lampPaths index i draws its LED i.
     */
    private ShiftLightModel lampState;

    /**
     * Maximum RPM rounded up to a multiple of 1000, the 100% reference for the thresholds.
     */
    private int rpmValue;
    /**
     * Start and end of the shown range, as percent of rpmValue.
     */
    private int rpmThreshold;

    private int rpmMaxThreshold;
    /**
     * Maximum RPM at the last rebuild; a change of less than 100 does not rebuild.
     */
    private float currentRpm;

    private boolean drsSlowLeds;
    private boolean drsActiveOn2nd;

    private boolean drsAvailableOn1st;

    private ArrayList lampPaths;

    public RpmLampView(Context context, int buttonCode, boolean propModeActive) {
        super(context);
        barHeightPct = 50;
        shorterBarCount = 5;
        rpmValue = 10;
        rpmThreshold = 0;
        rpmMaxThreshold = 100;
        gradientColors = null;
        useGradient = false;
        propMode = false;
        visibleLampCount = 0;
        firstLampRpm = 0;
        fontSizeRatio = 0.2f;
        lampSpacing = 2;
        minRpmValue = 10;
        currentRpm = 10;
        lampPaths = new ArrayList<Path>();
        scalePoints = new PointF[0];
        scaleAbove = false;
        drsSlowLeds = false;
        drsActiveOn2nd = false;
        drsAvailableOn1st = false;
        usePropRpm = false;
        engineIndex = 0;
        rpmStartValue = 0;
        rpmEndValue = 0;
        padding = 0;
        scaleOffset = 0;
        lampSpacingDp = 2;
        valign = 2;
        roundLarge = true;
        shorterBarHeightPct = 86;
        drawScale = false;
        hasFlightData = ButtonCodes.isHoldCode(buttonCode);
        propMode = propModeActive;
        lampState = new ShiftLightModel(0, 0, shorterBarCount, false);
        // Must run after lampState exists, since initPaints calls setRpmRange on it.
        initPaints();
    }

    /**
     * Constructs lamp paths evenly across available width.
     */
    private void buildLamps() {
        // Skipped until onSizeChanged supplies a size; onDraw retries when the path count does not
        // match.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        final int lampCount = getLampCount();
        lampPaths.clear();

        // Example: width 300, no padding, 6 lamps and spacing 2 give (300 - 10) / 6 = 48.33 px per
        // lamp.
        final float lampWidth = lampWidth(viewWidth - (2 * padding));
        // Only large lamps are rounded, with a radius of 5% of view height.
        final int cornerRadius = roundLarge
                ? (int) (viewHeight * 0.05f) : 0;

        // Example: height 100 and bar 50% give 50 px; short lamps at 86% are 43 px, inset 3.5 px
        // at top and bottom.
        final float heightPx = (viewHeight / 100f) * barHeightPct;
        final float shorterHeightPx = (heightPx / 100f) * shorterBarHeightPct;
        final float insetPx = (heightPx - shorterHeightPx) / 2f;

        // Top and bottom of the full-height lamps and the vertical center of the scale
        float verticalTopFull, verticalBottomFull, scaleCenter;
        // Scale above puts lamps at the bottom; otherwise lamps start at scaleOffset and the scale
        // is centered below. With height 100, 50 px lamps and offset 0, that centre is 50 + (100 -
        // 50) / 2 = 75.
        if (scaleAbove) {
            float scaleSpace = viewHeight - (int) heightPx;
            verticalBottomFull = viewHeight - scaleOffset;
            scaleCenter = scaleOffset + scaleSpace / 2f;
            verticalTopFull = scaleSpace + scaleOffset;
        } else {
            verticalBottomFull = (int) heightPx + scaleOffset;
            scaleCenter = verticalBottomFull + (viewHeight - scaleOffset - verticalBottomFull) / 2f;
            verticalTopFull = scaleOffset;
        }

        // The shader runs from padding to width minus padding, so colors follow the lamp row
        // rather than single lamps.
        if (useGradient) {
            this.activePaint.setShader(GradientStop.createHorizontalShader(this.gradientColors, padding,
                    verticalTopFull, viewWidth - padding, verticalBottomFull, false));
        }

        float shortTop, shortBottom;
        switch (valign) {
            case 1:
                shortBottom = verticalTopFull + shorterHeightPx;
                shortTop = verticalTopFull;
                break;
            case 2:
                shortTop = (int) (verticalTopFull + insetPx);
                shortBottom = verticalBottomFull - insetPx;
                break;
            case 3:
                shortTop = verticalBottomFull - shorterHeightPx;
                shortBottom = verticalBottomFull;
                break;
            default:
                shortBottom = 0f;
                shortTop = 0f;
                break;

        }

        // Calculate the offset needed to center the text vertically at scaleCenter
        final float fm_offset = (textPaint.descent() + textPaint.ascent()) / 2f;
        // ascent is negative, so subtracting half of ascent plus descent centers the glyphs on
        // scaleCenter; the clamp keeps the label inside the view height.
        final float scaleLine = Math.min(viewHeight + fm_offset, Math.max(-fm_offset, scaleCenter - fm_offset));
        float left = padding;
        this.scalePoints = new PointF[visibleLampCount];

        // Example: range 6000 to 12000 on 300 px maps the 9000 label to x 150.
        if (!propMode) {
            for (int lampIndex = 0; lampIndex < visibleLampCount; lampIndex++) {
                int rpm = 1000 * (firstLampRpm + lampIndex);
                float xPos = GeometryUtils.mapRange(rpm, rpmStartValue, rpmEndValue, left, left + (viewWidth - 2 * padding));
                this.scalePoints[lampIndex] = new PointF(xPos, scaleLine);
            }
        }

        int labelIndex = 0;
        for (int lampIndex = 0; lampIndex < lampCount; lampIndex++) {
            boolean isLarge = false;
            // Every (shorterBarCount + 1)-th lamp is large; with 5 that is lamps 0, 6, 12, each
            // carrying the next label at its centre.
            if (propMode && visibleLampCount > 0) {
                if (lampIndex % (shorterBarCount + 1) == 0) {
                    isLarge = true;
                }
                if (isLarge) {
                    float xCenter = lampWidth / 2f + left;
                    if (labelIndex < scalePoints.length) {
                        scalePoints[labelIndex++] = new PointF(xCenter, scaleLine);
                    }
                }
            }

            final float top = isLarge ? verticalTopFull : shortTop;
            final float bottom = isLarge ? verticalBottomFull : shortBottom;
            final float roundingRadius = isLarge ? cornerRadius : 0f;
            lampPaths.add(ViewGraphicsUtils.createUniformRoundedPath(left, top,
                    left + lampWidth, bottom, roundingRadius, roundingRadius));
            // Advancing by width plus gap makes lamp spacing match what lampWidth subtracted.
            left += lampSpacing + lampWidth;
        }
    }

    private float lampWidth(float availableWidth) {
        return ((int) (availableWidth - (getLampCount() - 1) * lampSpacing)) / (float) getLampCount();
    }

    // Lamp state 4 is drawn with the active paint
    private Paint paintFor(int ledState) {
        // Any state other than 4 uses the inactive paint.
        return (ledState == 4) ? activePaint : inactivePaint;
    }

    public static float parseBarHeight(String raw) {
        return FloatParser.parse(raw, 5f);
    }

    private int getLampCount() {
        return lampState.getTotalLeds();
    }

    private void updateRange() {
        if (propMode) {
            // In propmode use large lamps to indicate full RPM numbers
            int nStartRpm = DashboardUtils.roundIntToMultiple((int)(this.rpmValue/100f*this.rpmThreshold),1000);
            if (nStartRpm < 0)
                nStartRpm = 0;
            float fStartPct = nStartRpm/(float)rpmValue*100f;
            int nEndRpm = Math.min(DashboardUtils.ceilIntToMultiple((int)(this.rpmValue/100f*this.rpmMaxThreshold),1000), this.rpmValue);
            float fEndRpm = ((float)nEndRpm)/this.rpmValue*100f;
            // Same example: (11000 - 6000) / 1000 + 1 = 6 labels starting at 6, and 6 + 5 * 5 = 31
            // lamps with 5 short lamps.
            int numRpmLimits = Math.max(0, (int) ((float) (nEndRpm - nStartRpm) / 1000f) + 1);
            visibleLampCount = numRpmLimits;
            firstLampRpm = nStartRpm /1000;
            int lampCount = Math.max(1, numRpmLimits + (numRpmLimits-1) * shorterBarCount);
            // The model is rebuilt only when the count changes, so states survive same-size
            // updates.
            if (lampState == null || lampState.getTotalLeds() != lampCount)
                lampState = new ShiftLightModel(0, 0, lampCount, false);
            lampState.setRpmRange(fStartPct, fEndRpm);
        } else {
            // In non-prop mode the scale labels mark every 1000 RPM
            rpmStartValue = rpmValue / 100f * this.rpmThreshold;
            rpmEndValue = rpmValue / 100f * this.rpmMaxThreshold;
            int numRpmLimits = Math.max(0, (int) ((rpmEndValue - rpmStartValue) / 1000f) + 1);
            visibleLampCount = numRpmLimits;
            firstLampRpm = DashboardUtils.ceilIntToMultiple((int) rpmStartValue, 1000) / 1000;
            int ledCount = shorterBarCount;
            if (lampState == null || lampState.getTotalLeds() != ledCount)
                lampState = new ShiftLightModel(0, 0, ledCount, false);
            lampState.setRpmRange(this.rpmThreshold, this.rpmMaxThreshold);
        }
    }

    @Override
    public int computeAdjustment(int delta) {
        int oldMax = this.rpmMaxThreshold;
        // Example: a maximum of 98 with delta 5 clamps to 100.
        this.rpmMaxThreshold = GeometryUtils.clampInt(delta + oldMax, 1, 100);
        // Rebuilds only when a size is known and the value changed; the new percent is returned
        // either way.
        if (viewWidth > 0 && viewHeight > 0 && oldMax != rpmMaxThreshold) {
            updateRange();
            buildLamps();
            invalidate();
        }
        return this.rpmMaxThreshold;
    }

    public void initPaints() {
        DensityUtils.initDensity(this);
        // Until preferences arrive the model covers the full 0 to 100% range.
        lampState.setRpmRange(0, 100);

        lampSpacing = ViewGraphicsUtils.dpToPxRounded(getContext(), 2);
        geometry = new AspectRatioHelper(10, 2);

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(DEFAULT_INACTIVE_COLOR);

        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(DEFAULT_ACTIVE_COLOR);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(DEFAULT_FONT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);

        padding = ViewGraphicsUtils.dpToPxRounded(getContext(), 0);

        // At construction there is no size yet, so this returns without building.
        buildLamps();
    }

    @Override
    public boolean applyPreferences(String prefs) {
        // Set true once an aspect ratio is accepted or the whole object is read.
        boolean handled = false;
        if (prefs == null) {
            return handled;
        }
        try {
            JSONObject root = JsonUtils.parseJsonObject(prefs);

            if (root.has("widgetpref_useproprpm"))
                this.usePropRpm = root.getBoolean("widgetpref_useproprpm");
            else
                this.usePropRpm = false;

            // Engine index is kept within 0 to 3.
            if (root.has("widgetpref_engineindex"))
                this.engineIndex = GeometryUtils.clampInt(root.getInt("widgetpref_engineindex"), 0, 3);
            else
                this.engineIndex = 0;

            // Expects "W:H" with integer parts, e.g. "10:2"; any other form keeps the current
            // geometry.
            if (root.has("widgetpref_aspectratio")) {
                final String aspectRatioStr = root.getString("widgetpref_aspectratio");
                if (aspectRatioStr.contains(":")) {
                    String[] parts = aspectRatioStr.split(":");
                    if (parts.length == 2) {
                        try {
                            float value1 = Integer.parseInt(parts[0]);
                            float value2 = Integer.parseInt(parts[1]);
                            minRpmValue = value1;
                            lampSpacingDp = value2;
                            setAspectRatio(value1, value2);
                            handled = true;
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
            if (root.has("widgetpref_inactivecolor")) {
                this.inactivePaint.setColor(root.getInt("widgetpref_inactivecolor"));
            } else
                this.inactivePaint.setColor(DEFAULT_INACTIVE_COLOR);

            // drsavailableon1st is read only when drslowleds is present, and drsactiveon2nd only
            // when both are; otherwise they reset to false.
            if (root.has("widgetpref_drslowleds")) {
                this.drsSlowLeds = root.getBoolean("widgetpref_drslowleds");
                if (root.has("widgetpref_drsavailableon1st")) {
                    this.drsAvailableOn1st = root.getBoolean("widgetpref_drsavailableon1st");
                    if (root.has("widgetpref_drsactiveon2nd")) {
                        this.drsActiveOn2nd = root.getBoolean("widgetpref_drsactiveon2nd");
                    } else
                        this.drsActiveOn2nd = false;
                } else {
                    this.drsAvailableOn1st = false;
                    this.drsActiveOn2nd = false;
                }
            } else {
                this.drsSlowLeds = false;
                this.drsAvailableOn1st = false;
                this.drsActiveOn2nd = false;
            }

            if (root.has("widgetpref_activecolor")) {
                this.activePaint.setColor(root.getInt("widgetpref_activecolor"));
            } else
                this.activePaint.setColor(DEFAULT_ACTIVE_COLOR);

            if (root.has("widgetpref_usegradient")) {
                useGradient = root.getBoolean("widgetpref_usegradient");
                // Stops are parsed only when the gradient is on, using the resource default when
                // no gradient string is stored.
                if (useGradient) {
                    String gradientStr = "";
                    if (root.has("widgetpref_gradientcolor")) {
                        gradientStr = root.getString("widgetpref_gradientcolor");
                    } else {
                        final Context context = getContext();
                        if (context != null) {
                            gradientStr = context.getString(R.string.defaultGradient);
                        }
                    }
                    this.gradientColors = GradientStop.parseList(gradientStr);
                }
            }
            // Clearing the shader makes the active color apply again.
            if (!useGradient) {
                this.activePaint.setShader(null);
            }

            if (root.has("widgetpref_barheight")) {
                this.barHeightPct = Math.max(1, Math.min(100, root.getInt("widgetpref_barheight")));
            } else
                this.barHeightPct = 50;

            if (root.has("widgetpref_drawscale")) {
                this.drawScale = root.getBoolean("widgetpref_drawscale");
            } else
                this.drawScale = false;

            if (root.has("widgetpref_scaleabove")) {
                this.scaleAbove = root.getBoolean("widgetpref_scaleabove");
            } else
                this.scaleAbove = false;

            if (root.has("widgetpref_font")) {
                final String fontFileName = root.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontFileName)) {
                    Typeface typeface = TypefaceCache.getInstance().loadTypeface(getContext(), fontFileName);
                    this.textPaint.setTypeface(typeface);
                } else {
                    this.textPaint.setTypeface(null);
                }
            } else {
                this.textPaint.setTypeface(null);
            }
            if (root.has("widgetpref_fontcolor")) {
                this.textPaint.setColor(root.getInt("widgetpref_fontcolor"));
            }
            if (root.has("widgetpref_fontsize")) {
                this.fontSizeRatio = FontScale.parseFontScale(root.getString("widgetpref_fontsize"));
                // getHeight is 0 before layout; onSizeChanged applies the stored ratio again
                // later.
                this.textPaint.setTextSize(getHeight() * fontSizeRatio);
            }

            if (root.has("widgetpref_padding")) {
                this.padding = ViewGraphicsUtils.dpToPxRounded(getContext(), root.getInt("widgetpref_padding"));
            } else
                this.padding = ViewGraphicsUtils.dpToPxRounded(getContext(), 0);

            // Default is 5 in prop mode and 40 otherwise.
            if (root.has("widgetpref_shorterbars")) {
                this.shorterBarCount = root.getInt("widgetpref_shorterbars");
            } else
                if (propMode)
                    this.shorterBarCount = 5;
                else
                    this.shorterBarCount = 40;

            if (root.has("widgetpref_rpmthreshold")) {
                this.rpmThreshold = root.getInt("widgetpref_rpmthreshold");
            } else
                this.rpmThreshold = 0;

            if (root.has("widgetpref_roundlarge")) {
                this.roundLarge = root.getBoolean("widgetpref_roundlarge");
            } else
                this.roundLarge = true;

            if (root.has("widgetpref_rpmmaxthreshold")) {
                this.rpmMaxThreshold = root.getInt("widgetpref_rpmmaxthreshold");
            } else
                this.rpmMaxThreshold = 100;

            if (root.has("widgetpref_shorter_barheight")) {
                this.shorterBarHeightPct = root.getInt("widgetpref_shorter_barheight");
            } else
                this.shorterBarHeightPct = 86;

            if (root.has("widgetpref_space"))
                this.lampSpacing = ViewGraphicsUtils.dpToPxRounded(getContext(), Math.min(5, Math.max(0, root.getInt("widgetpref_space"))));

            if (root.has("widgetpref_valign")) {
                this.valign = root.getInt("widgetpref_valign");
            } else
                this.valign = 2;

            // updateRange must come first, since it sets the lamp count and labels that buildLamps
            // lays out.
            updateRange();

            buildLamps();

            // Update the shared shiftlight color settings
            lampState.loadPreferences(prefs);
            handled = true;

        } catch (JSONException ignored) {
        }
        // Only the failure path invalidates here.
        if (!handled) {
            // Forcing redraw at least
            invalidate();
        }
        return handled;
    }

    @Override
    public String getWidgetPrefKey() {
        return "widgetpref_rpmmaxthreshold";
    }

    public void setAspectRatio(float width, float height) {
        this.geometry = new AspectRatioHelper(width, height);
    }

    /**
     * Updates the RPM value and the max RPM value. The view shows a range between
     * the threshold values (see applyPreferences).
     * @param rpmValue Current rpm value.
     * @param maxRpmValue Max rpm value (= 100%)
     * @param drsActive DRS active.
     * @param drsEnabled DRS available.
     */
    public void updateRpm(float rpmValue, float maxRpmValue, boolean drsActive, boolean drsEnabled) {
        // Calculate the correct state for all lamps
        int ledState = ShiftLightModel.getIndicatorState(-1, 0, true, drsSlowLeds,
                drsAvailableOn1st, drsActiveOn2nd, drsEnabled, drsActive);

        // setFlagMask reports whether the flag state changed, which alone triggers a redraw.
        boolean invalidated = lampState.setFlagMask(ledState);

        // Example: a maximum of 11800 against the starting 10 rebuilds with rpmValue 12000.
        if (Math.abs(this.currentRpm - maxRpmValue) >= 100f) {
            currentRpm = maxRpmValue;

            this.rpmValue = DashboardUtils.ceilIntToMultiple((int) maxRpmValue, 1000);
            updateRange();
            buildLamps();
            invalidated = true;
        }
        // The model updates lamp states from the current RPM against the rounded maximum.
        if (lampState.updateFromRpm(rpmValue, this.rpmValue))
            invalidated = true;
        if (invalidated)
            invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int lampCount = getLampCount();
        if (lampCount == 0)
            return; // nothing to draw

        // Counts differ when lampState was replaced while no size was known; drawing is skipped if
        // a rebuild still fails.
        if (lampCount != lampPaths.size()) {
            buildLamps();
            if (lampCount != lampPaths.size())
                return; // lamp paths still out of sync, skip drawing
        }

        for (int x = 0; x < lampState.getTotalLeds(); x++) {
            int ledState = lampState.getLedState(x);
            canvas.drawPath((Path) lampPaths.get(x), paintFor(ledState));
        }

        if (drawScale && this.scalePoints != null) {
            for (int x = 0; x < this.scalePoints.length; x++) {
                if (this.scalePoints[x] != null) {
                    // Labels are in thousands, e.g. "7" for 7000 RPM.
                    String rpmText = String.valueOf(firstLampRpm+x);
                    canvas.drawText(rpmText, this.scalePoints[x].x, this.scalePoints[x].y, this.textPaint);
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Delegate to the helper to do the actual geometry calculation
        geometry.measure(widthMeasureSpec, heightMeasureSpec);

        // Apply the calculated dimensions
        int newWidth = geometry.getMeasuredWidth();
        int newHeight = geometry.getMeasuredHeight();
        // The helper's size is forced as exact, overriding the parent's constraints.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // An unchanged size keeps the existing paths.
        if (w == oldw && h == oldh)
            return;

        viewWidth = w;
        viewHeight = h;

        textPaint.setTextSize(h * fontSizeRatio);

        buildLamps();
    }

    public void setData(DataStore data) {
        // Flight data provides per-engine rpm values, selected by the engine index
        if (hasFlightData && (data instanceof FlightDataStore)) {
            FlightDataStore flightDataStore = (FlightDataStore) data;
            // The preference selects propeller or engine arrays, and engineIndex selects the
            // element; flight data passes DRS as off.
            int maxRpmValue = (usePropRpm ? flightDataStore.mPropMaxRpms()[engineIndex] : flightDataStore.mEngineMaxRpms()[engineIndex]);
            float rpmValue = (usePropRpm ? flightDataStore.mPropRpms()[engineIndex] : flightDataStore.mEngineRpms()[engineIndex]);
            updateRpm(rpmValue, maxRpmValue, false, false);
        } else {
            // Not flight-data, use default
            updateRpm(data.mRpm(), data.mMaxRpm(), data.getDrsActive(), data.getDrsAvailable());
        }
    }

}
