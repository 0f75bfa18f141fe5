/*
 * Draws an analog dial gauge with three parts: a tick-and-label scale in a unit square, a main
 * needle for the current value, and an optional second needle at upshiftFactor times maxValue.
 * Settings arrive through applyPreferences and values through setValue. Both call
 * updateScaleGeometry to recompute the shared rotation, tickStep and sweepStep before anything
 * reads them. They then rebuild the bitmaps and set needle angles through angleForValue.
 * drawScale, reached through renderToCanvas, walks the ticks with that geometry, and setValue can
 * rescale the dial to a reported maximum in steps of 1000.
 */
package de.brilevel.simdashboard.widget;

import app.input.ConfigurableWidget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import de.brilevel.simdashboard.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalogGaugeWidget extends BaseGauge implements PreferenceReceiver, JsonPreferenceReceiver, ConfigurableWidget  {
    private boolean needleEnabled;
    private int secondaryLayoutId;
    private float currentValue;
    private int tickCount;
    private float endAngle;
    private int extraTicks;
    private int subdivisions;
    private int currentValueInt;
    private float startAngle;
    private float minValue;
    private float maxValue;
    private int needleLayoutId;
    private int maxValueInt;
    private float upshiftFactor;
    private boolean showArc;
    private float rotation;
    private float tickStep;
    private float sweepStep;
    private float labelTextSize;
    private Paint rangePaint;
    private int displayDivisor;
    private String unitLabel;
    private Paint valuePaint;
    private int backgroundResId;
    private int unit;
    private boolean showLabels;
    private boolean showFirstLabel;
    private boolean originalScale;
    private float labelSpacing;

    public AnalogGaugeWidget(Context context) {
        this(context, null, 0);
    }

    /**
     * Fields read by init (backgroundResId, needleEnabled, upshiftFactor) are assigned first,
     * because init places resources and needles from them.
     */
    public AnalogGaugeWidget(Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.currentValue = 0;
        this.maxValueInt = 6000;
        this.currentValueInt = 0;
        this.originalScale = false;
        this.backgroundResId = R.drawable.rpm_back;
        this.secondaryLayoutId = R.drawable.rpm_turnlines;
        this.needleLayoutId = R.drawable.analog_needle;
        this.showLabels = true;
        this.showFirstLabel = true;
        this.showArc = true;
        this.needleEnabled = true;
        this.upshiftFactor = 0.9f;
        this.unit = 3;
        init();
    }

    /**
     * The defaults give a 230 degree sweep from -25 to 205 over 0..6000, with 6 major ticks of 10
     * subdivisions each. That yields tickStep 1000, sweepStep 230/60 ≈ 3.83 degrees, 61 tick
     * positions and labels 0..6.
     */
    private void init() {
        this.startAngle = -25f;
        this.endAngle = 205f;
        this.extraTicks = 0;
        this.tickCount = 6;
        this.subdivisions = 10;
        this.displayDivisor = 1000;
        this.unitLabel = "1/min x 1000";
        this.minValue = 0;
        this.maxValue = 6000;
        this.labelTextSize = 0.075f;

        // labelTextSize must already be set here, because getRangePaint copies it into the paint's
        // text size.
        rangePaint = getRangePaint();
        valuePaint = getDefaultVPaint();

        // Geometry is computed before the needle calls below, since angleForValue and the scale
        // both depend on minValue, maxValue and the angles.
        updateScaleGeometry();
        setBackgroundResId(this.backgroundResId);
        refreshLayout();

        setNeedleRotation(startAngle);
        setNeedle2Rotation(angleForValue(maxValue * upshiftFactor));
    }

    /**
     * Stroke width and text size are in unit-square coordinates, because drawScale scales the
     * canvas so the gauge spans 0..1.
     */
    private Paint getRangePaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.005f);
        paint.setTextScaleX(1.8f);
        paint.setTextSize(labelTextSize);
        paint.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "Oswald-Medium.ttf"));
        paint.setTextAlign(Paint.Align.CENTER);

        return paint;
    }

    public Paint getDefaultVPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(0.0048f);
        return paint;
    }

    @Override
    public int getUnit() {
        return this.unit;
    }

    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * The incoming state must be a Bundle that carries the parent state under "superState";
     * nothing else is restored.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final Bundle bundle = (Bundle) state;
        final Parcelable superState = bundle.getParcelable("superState");

        super.onRestoreInstanceState(superState);
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        drawScale(canvas);
    }

    /**
     * Returns 1 unless the JSON sets widgetpref_enupneedle to false. A missing key gives 1, while
     * a null string or unparsable JSON gives 0.
     */
    public static int parseNeedleFlag(String jsonSettings) {
        if (jsonSettings == null)
            return 0;

        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(jsonSettings);

            if (prefs.has("widgetpref_enupneedle")) {
                boolean b = prefs.getBoolean("widgetpref_enupneedle");

                if (!b)
                    return 0;
            }

            return 1;
        }
        catch (JSONException ignored) {
        }

        return 0;
    }

    /**
     * Only keys present in the JSON are applied. If any of them changed, geometry, bitmaps, needle
     * views and needle angles are rebuilt once at the end. Returns false on every path.
     */
    @Override
    public boolean applyPreferences(String jsonSettings) {
        if (jsonSettings == null)
            return false;

        try {
            boolean changed = false;
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(jsonSettings);

            if (prefs.has("widgetpref_origscale")) {
                originalScale = prefs.getBoolean("widgetpref_origscale");

                // With origscale on, the scale is fixed to 0..10000 with 10 major ticks. The 0.01
                // tolerance skips the reset when maxValue is already 10000.
                if (originalScale && Math.abs(maxValue - 10000) > 0.01f) {
                    maxValue = 10000;
                    currentValueInt = 10000;
                    maxValueInt = 10000;
                    extraTicks = 0;
                    tickCount = 10;
                    changed = true;
                }
            }

            if (prefs.has("widgetpref_enupneedle")) {
                boolean newValue = prefs.getBoolean("widgetpref_enupneedle");

                if (needleEnabled != newValue) {
                    this.needleEnabled = newValue;
                    changed = true;
                }
            }

            if (prefs.has("widgetpref_upshift_threshold")) {
                // The threshold is clamped to 1..100 and mapped to a factor in 0.01..1.0. If
                // mapRange interpolates linearly, 90 gives 0.90, which puts the second needle at
                // 5400 on a 6000 scale.
                int tmpThresh = Math.max(1, Math.min(100, prefs.getInt("widgetpref_upshift_threshold")));
                this.upshiftFactor = app.util.GeometryUtils.mapRange(tmpThresh, 1, 100, 0.01f, 1.0f);

                changed = true;
            }

            if (changed) {
                updateScaleGeometry();
                updateBitmaps();
                invalidate();
                // refreshLayout re-creates the needle views, so the rotations are set after it on
                // the new views. The second needle is positioned only when it is enabled.
                refreshLayout();

                if (needleEnabled)
                    setNeedle2Rotation(angleForValue(maxValue * upshiftFactor));

                setNeedleRotation(angleForValue(currentValue));
            }

        } catch (JSONException ignored) {
        }

        return false;
    }

    /**
     * Clamps value into minValue..maxValue of the scale in effect when the call starts, then,
     * unless silent, rescales if the reported maximum changed. currentValueInt caches the last raw
     * maximum so the rounding and rebuild run only on a difference, while maxValueInt holds the
     * rounded one. With originalScale the maximum is forced to 10000.
     */
    public void setValue(float value, int newMaxValueInt, boolean silent) {

        if (originalScale)
            newMaxValueInt = 10000;

        float newValue;

        if (value < minValue)
            newValue = minValue;
        else if (value > maxValue)
            newValue = maxValue;
        else
            newValue = value;

        if (!silent) {
            if (currentValueInt != newMaxValueInt) {

                int newMaxValueRounded = app.util.DashboardUtils.roundIntToMultiple(newMaxValueInt, 1000);

                if (maxValueInt != newMaxValueRounded) {

                    maxValueInt = newMaxValueRounded;
                    currentValueInt = newMaxValueInt;

                    // There is one major tick per 1000: a rounded maximum of 8000 gives 8 ticks,
                    // tickStep 1000 and sweepStep 230/80 = 2.875 degrees. A remainder below 1000
                    // adds one extra tick.
                    setRange(0, maxValueInt, (int)(maxValueInt / 1000f), subdivisions, ((maxValueInt % 1000) > 0) ? 1 : 0, true);

                    setNeedle2Rotation(angleForValue(maxValue * upshiftFactor));
                }
            }
        }

        currentValue = newValue;
        setNeedleRotation(angleForValue(newValue));
    }

    /**
     * Replaces tick count, subdivisions, extra ticks and maximum, keeps minValue, and recomputes
     * geometry. The cached static layer is redrawn only when reDrawStaticLayer is true.
     */
    public void setRange(final float newMinimum, final float newMaximum, final int newTickCount, final int subdivisions, final int extraTicks, boolean reDrawStaticLayer) {

        this.tickCount = newTickCount;
        this.subdivisions = subdivisions;
        this.extraTicks = extraTicks;
        this.maxValue = newMaximum;

        updateScaleGeometry();

        if (reDrawStaticLayer) {
            super.updateBitmaps();
            invalidate();
        }
    }

    /**
     * Scales the canvas so the view's shorter side is 1, then centers the square; a 400x300 view
     * gives scale 300 and dw = 100/2/300 ≈ 0.167. The canvas turns to the start angle and then by
     * sweepStep around the center after each tick. Because of that, every tick is drawn as the
     * same vertical line near the top.
     */
    private void drawScale(final Canvas canvas) {
        final float scale = Math.min(getWidth(), getHeight());

        canvas.scale(scale, scale);

        float dw = 0f;
        float dh = 0f;

        if (scale == getHeight())
            dw = (getWidth() - scale) / 2f / scale;
        else if (scale == getWidth())
            dh = (getHeight() - scale) / 2f / scale;

        canvas.translate(dw, dh);

        canvas.save();
        canvas.rotate(rotation, 0.5f, 0.5f);

        float angleOffset = rotation;
        // subdivMid selects the middle minor tick: with 10 subdivisions, the fifth tick after a
        // major one is drawn longer.
        int subdivMid = this.subdivisions / 2;

        // Counts tickCount times subdivisions intervals, plus one for the closing tick, plus
        // extraTicks.
        int maxTicks = tickCount * this.subdivisions + 1 + extraTicks;
        int line2numb = 0;

        // ticks
        for (int i = 0; i < maxTicks; i++) {
            float tickValue = valueAtTick(i);

            // Float modulo can land just below tickStep instead of at 0, so a value within 0.001
            // of either end counts as a major tick.
            float ratio = tickValue % tickStep;

            if (Math.abs(ratio - 0) < 0.001 || Math.abs(ratio - tickStep) < 0.001) {
                rangePaint.setStrokeWidth(0.012f);
                canvas.drawLine(0.5f, 0.100f, 0.500f, 0.174f, rangePaint);

                if (showLabels) {
                    float dispValue = tickValue;

                    // Labels show tickValue divided by displayDivisor, so 3000 with divisor 1000
                    // prints as 3.
                    if (displayDivisor > 1)
                        dispValue = tickValue / displayDivisor;

                    rangePaint.setStyle(Paint.Style.FILL);

                    if (i > 0 || showFirstLabel) {
                        canvas.save();
                        // Rotating back by the accumulated angle around the label point keeps the
                        // text upright however far the scale has turned.
                        canvas.rotate(-angleOffset, 0.5f, 0.217f);

                        String strValue = app.util.DashboardUtils.formatNumberWithLetterO(dispValue);

                        float firstCharWidth = rangePaint.measureText(strValue.substring(0, 1)) / scale;

                        // The center is pushed right by half the first character's width, or by a
                        // quarter of it when the label is exactly "1".
                        float adjustedCenter = 0.500f + firstCharWidth / (strValue.equals("1") ? 4f : 2f);

                        app.util.ViewGraphicsUtils.drawScaledSpacedText(canvas, 1024.0f, strValue, adjustedCenter, 0.217f + (rangePaint.getTextSize() / 3), 0F, -0.3f, rangePaint);
                        canvas.restore();

                        rangePaint.setStyle(Paint.Style.STROKE);
                    }
                }

                // Resets the minor-tick counter so that subdivMid is counted from each major tick.
                line2numb = 0;

            } else {
                line2numb++;

                if (line2numb == subdivMid) {
                    rangePaint.setStrokeWidth(0.007f);
                    canvas.drawLine(0.500f, 0.120f, 0.500f, 0.160f, rangePaint);
                } else {
                    rangePaint.setStrokeWidth(0.003f);
                    canvas.drawLine(0.500f, 0.110f, 0.500f, 0.137f, rangePaint);
                }
            }

            canvas.rotate(this.sweepStep, 0.5f, 0.5f);
            angleOffset += this.sweepStep;
        }

        canvas.restore();
    }

    /**
     * The mapped angle gets the same +180 modulo 360 shift that updateScaleGeometry applies to
     * startAngle, so needles and scale share one frame. With the defaults, -25 becomes 155 and 205
     * becomes 25.
     */
    private float angleForValue(float value) {
        return (app.util.GeometryUtils.mapRange(value, minValue, maxValue, startAngle, endAngle) + 180) % 360;
    }

    private float valueAtTick(int tickIdx) {
        return minValue + tickIdx * (this.tickStep / this.subdivisions);
    }

    private void updateScaleGeometry() {
        this.rotation = (startAngle + 180) % 360;
        // Each extra tick adds half a major step to the divisor of tickStep. sweepStep, by
        // contrast, spreads the sweep over every tick interval including the extras.
        this.tickStep = (maxValue - minValue) / (tickCount + extraTicks * 0.5f);
        this.labelSpacing = (this.tickStep / this.subdivisions) + extraTicks;
        this.sweepStep = (endAngle - startAngle) / (tickCount * this.subdivisions + extraTicks);
    }

    /**
     * Both needle views are removed and re-added so that a changed needleEnabled takes effect. The
     * second needle uses needleLayoutId and the main one uses secondaryLayoutId. Bitmaps are
     * rebuilt only once the view has a nonzero size.
     */
    private void refreshLayout() {
        removeNeedle2View();
        removeNeedleView();

        if (needleEnabled)
            ensureNeedle2View(needleLayoutId, 0.300f, 1.215f);

        ensureNeedleView(secondaryLayoutId, 0.323f, 1.205f);

        if (getWidth() > 0 && getHeight() > 0)
            updateBitmaps();
    }
}
