/*
 * Round gauge that draws either an RPM dial or a speed dial on a canvas scaled to a unit square,
 * with a needle view rotated to the current value. init sets the scale for the chosen kind, and
 * updateGeometry derives gap and step sizes from it. drawDial, reached through renderToCanvas,
 * draws arcs, ticks and labels. In RPM mode it also refills the segments list that the inner
 * ShiftLightView reads to light arcs yellow and red. setData(float, int, boolean) serves RPM
 * gauges and can rescale the dial to an LED value; setData(float) serves speed gauges.
 */
package de.brilevel.simdashboard.widget;

import app.input.ConfigurableWidget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import de.brilevel.simdashboard.R;

import app.util.DensityUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RevGaugeWidget extends BaseGauge implements PreferenceReceiver, JsonPreferenceReceiver, ConfigurableWidget  {

    private Paint arcPaint, needlePaint, redArcPaint, yellowArcPaint;
    private float captionTextSize;
    private String unitText;
    /**
     * All angles are in degrees. drawDial overwrites tickLength and tickWidth with the two radii
     * that ShiftLightView passes to drawArcSegment.
     */
    private float startAngle, endAngle, tickLength, tickWidth, tickSpacing, halfTickSpacing, centerAngle, angleScale, angleStep, valueStep;
    private float minValue, maxValue;
    private int tickCount, subdivisions, minorTickCount;
    private int valueScale;
    private boolean isRpmScale;
    private boolean originalScale;
    /**
     * ledValue holds the rounded top of the current RPM scale. lastValue holds the unrounded LED
     * value that produced it, so setData can skip rescaling when nothing changed.
     */
    private int ledValue;
    private int lastValue;
    private int backgroundResId, needleResId;
    /**
     * Holds TickSegment objects in ascending start value. drawDial rebuilds the list in RPM mode,
     * and ShiftLightView.onDraw relies on that order.
     */
    private ArrayList segments;
    private int unit;
    private ShiftLightView shiftLightView;

    public RevGaugeWidget(Context context, boolean isRpmGauge) {
        this(context, null, 0, isRpmGauge);
    }

    /**
     * ledValue starts at 6000, matching the RPM maxValue that init sets, so a first LED value
     * rounding to 6000 causes no rescale. init runs last because it uses backgroundResId and
     * needleResId.
     */
    public RevGaugeWidget(Context context, AttributeSet attrs, int defStyleAttr, boolean isRpmGauge) {
        super(context, attrs, defStyleAttr);
        this.tickLength = 0.001F;
        this.tickWidth = 0.0015F;
        this.tickSpacing = 0.0F;
        this.halfTickSpacing = 0.0F;
        this.ledValue = 6000;
        this.lastValue = 0;
        this.originalScale = false;
        this.backgroundResId = R.drawable.rpm_background2;
        this.needleResId = R.drawable.rpm_needle2;
        this.unit = 3;
        this.segments = new ArrayList();
        this.init(isRpmGauge);
    }

    /**
     * A fresh paint is built on every call. Its text size is in unit-square units because the
     * canvas is scaled to the dial size.
     */
    private android.graphics.Paint getScalePaint() {
        Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setTextSize(captionTextSize);
        Typeface workSansSemiBold = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "WorkSans-Bold.ttf");
        scalePaint.setTypeface(workSansSemiBold);
        scalePaint.setTextAlign(Align.CENTER);
        scalePaint.setColor(Color.WHITE);
        return scalePaint;
    }

    private void drawUnitLabel(Canvas canvas, String units) {
        float fontScale = isRpmScale ? 0.036F : 0.034F;
        Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(Color.WHITE);
        Typeface workSansSemiBold = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "WorkSans-SemiBold.ttf");
        unitPaint.setTypeface(workSansSemiBold);
        unitPaint.setTextSize(fontScale);
        unitPaint.setTextAlign(Align.CENTER);
        unitPaint.setStrokeWidth(0.002F);
        unitPaint.setStyle(Paint.Style.FILL);
        // The unit text is centred horizontally at 0.38 of the square's height, above the dial
        // centre.
        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0F, units, 0.5F, 0.38F, unitPaint);
    }

    private void drawDial(Canvas canvas) {
        canvas.save();
        // Scales to the shorter side so drawing works in a 0..1 square, then centres that square
        // along the longer side. For example, a 400x300 view gives size 300 and translateX =
        // (400−300)/2/300 ≈ 0.167.
        float size = Math.min(this.getWidth(), this.getHeight());
        canvas.scale(size, size);
        float translateX = 0.0F;
        float translateY = 0.0F;
        if (size == this.getHeight())
            translateX = (this.getWidth() - size) / 2.0F / size;

        if (size == this.getWidth())
            translateY = (this.getHeight() - size) / 2.0F / size;

        canvas.translate(translateX, translateY);
        canvas.save();
        float dialArcAngle = this.endAngle - this.startAngle;
        float halfHalfTickSpacing = this.tickSpacing / 8.0F;
        // All tick angles below are relative to this rotation; the restore before drawUnitLabel
        // undoes it.
        canvas.rotate(this.startAngle + 90.0F, 0.5F, 0.5F);

        // Arc of half a segment once the gaps between the segments are taken off
        float divider = (float) (tickCount * 2 + (minorTickCount > 0 ? 1 : 0));
        float availableArc = ((float) (tickCount + 1)) * tickSpacing;
        if (minorTickCount > 0) availableArc += tickSpacing;
        availableArc = (dialArcAngle - availableArc) / divider;
        float tickSpacingAngle = availableArc + availableArc;
        // These values become the inner and outer radii of the shift-light arcs, just outside the
        // white arc drawn between 0.404 and 0.41.
        tickLength = 0.43199998F;
        tickWidth = 0.416F;
        // With one subdivision, the RPM dial gets a single subtick 19.16° into each step; the
        // speed dial's two subdivisions split each step in thirds.
        float subTickAngle = tickSpacingAngle / ((float) subdivisions + 1.0F);
        Paint linePaint = getScalePaint();
        float textSize = linePaint.getTextSize();
        // Lower bound of the input range used to push labels outward (1.44 − 30 = −28.56 for the
        // default dial).
        float totalTickDistance = this.tickSpacing - 30.0F;
        // Segments are cleared on every draw so repeated draws do not duplicate them; speed dials
        // never fill the list.
        if (isRpmScale) segments.clear();
        // The shift light view is not rotated, so its segments carry the rotation themselves
        float segmentOffset = this.startAngle + 90.0F;
        int segmentStart = 0;

        float tickAngleCount = this.tickSpacing;
        // Runs tickCount+1 times, once per labelled tick. On the last pass minorTick is false, and
        // an arc is drawn only if a trailing half step exists.
        for (int i = 0; i < tickCount + 1; ++i) {
            boolean minorTick = i < tickCount;
            if (isRpmScale) {
                if (minorTick || minorTickCount > 0) {
                    float startAngle = segmentOffset + tickAngleCount;
                    // Each full step yields two shift-light segments, at its start value and 500
                    // above, each half a step minus half a gap. For example, tick 2 yields
                    // segments for 2000 and 2500. The last tick adds one segment only when a half
                    // step follows.
                    segments.add(new TickSegment(segmentStart, startAngle, availableArc - (minorTick ? halfTickSpacing : 0.0F)));
                    if (minorTick) {
                        segments.add(new TickSegment(segmentStart + 500, startAngle + availableArc + halfTickSpacing, availableArc - halfTickSpacing));
                    }
                }
                // Advances by 1000 per tick even for the last one, matching RPM labels that are
                // divided by 1000.
                segmentStart += 1000;
            }

            // Draw the arc segment
            if (minorTick || minorTickCount > 0) {
                // On the last tick the arc covers only the half step.
                float tickWidth = !minorTick
                        ? availableArc
                        : tickSpacingAngle;
                app.util.ViewGraphicsUtils.drawArcSegment(canvas, 0.5F, 0.5F, 0.40399998F, 0.41F, tickAngleCount, tickWidth, arcPaint, null);
            }

            // Tick mark zeichnen
            drawTickMark(canvas, tickAngleCount, this.tickSpacing, this.halfTickSpacing, halfHalfTickSpacing, 0.5F, 0.5F, 0.41F, 0.37199998F);
            if (minorTick) {
                float currentSubTickAngle = subTickAngle;

                // Alle Ticks dazwischen zeichnen
                for (int t = 0; t < subdivisions; ++t) {
                    // Subticks are short radial lines from radius 0.398 to 0.38, spaced
                    // subTickAngle apart within the step.
                    double angleRad = Math.toRadians(tickAngleCount + currentSubTickAngle);
                    double center = 0.5F;
                    double outerRadius = 0.398F;
                    double innerRadius = 0.38F;
                    androidx.core.util.Pair<Float, Float> start = new androidx.core.util.Pair<>(
                            (float) (center + Math.cos(angleRad) * outerRadius),
                            (float) (center + Math.sin(angleRad) * outerRadius));
                    androidx.core.util.Pair<Float, Float> end = new androidx.core.util.Pair<>(
                            (float) (center + Math.cos(angleRad) * innerRadius),
                            (float) (center + Math.sin(angleRad) * innerRadius));

                    canvas.drawLine(start.first, start.second, end.first, end.second, needlePaint);
                    currentSubTickAngle += subTickAngle;
                }
            }

            // Skalenbeschriftung zeichnen
            float label = valueForTick(i);
            // RPM labels are divided by valueScale: with valueStep 1000 they read 0..6, while the
            // unit text carries the ×1000.
            if (valueScale > 1) label /= valueScale;
            canvas.save();
            float labelRadius = 0.13F + linePaint.getTextSize() / 3.0F;
            canvas.rotate(tickAngleCount + 90.0F, 0.5F, 0.5F);
            canvas.rotate(-tickAngleCount + 120.0F, 0.5F, labelRadius);
            String labelText = app.util.DashboardUtils.floatToIntString(label);
            float textSizeBack = linePaint.getTextSize();
            // A zero RPM label is replaced by OFF in a smaller size; the original size is restored
            // after drawing.
            if (isRpmScale && label < 0.01F) {
                linePaint.setTextSize(0.04F);
                labelText = "OFF";
            }
            // Below 70° the label is left-aligned, above 110° right-aligned, otherwise centred.
            // Speed dials with unit 3 get an extra nudge between 45–70° and 110–135°. The first
            // tick (1.44 − 30 = −28.56°) is left-aligned.
            float labelAngle = tickAngleCount - 30.0F;
            float centerOffset = 0.0F;
            if (labelAngle < 70.0F) {
                linePaint.setTextAlign(Align.LEFT);
                if (!isRpmScale && unit == 3 && labelAngle >= 45.0F) {
                    centerOffset = -0.021F;
                    labelRadius += 0.01F;
                }
            } else if (labelAngle > 110.0F) {
                linePaint.setTextAlign(Align.RIGHT);
                if (!isRpmScale && unit == 3 && labelAngle <= 135.0F) {
                    centerOffset = 0.019F;
                    labelRadius += 0.01F;
                }
            } else
                linePaint.setTextAlign(Align.CENTER);
            // Folds angles above 90° around 90°, so 130° becomes 50° and mirrored ticks get the
            // same vertical offset.
            float mirrorAngle = labelAngle <= 90.0F
                    ? labelAngle
                    : 90.0F - (labelAngle - 90.0F);
            float xOffset = 0.5F + centerOffset;
            // mapRange is given the range totalTickDistance..90 and the target 0..textSize, which
            // moves each label along the y axis by the folded angle.
            float yOffset = labelRadius + app.util.GeometryUtils.mapRange(mirrorAngle, totalTickDistance, 90.0F, 0.0F, textSize);
            app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0F, labelText, xOffset, yOffset, linePaint);
            linePaint.setTextSize(textSizeBack);
            canvas.restore();
            // Steps by one full step plus one gap, the same spacing that availableArc was computed
            // from.
            tickAngleCount += tickSpacingAngle + this.tickSpacing;
        }

        // Draw last tick mark (if there are any minor ticks)
        if (minorTickCount > 0) {
            // The closing tick sits at the end of the trailing half arc, which is why availableArc
            // is subtracted back.
            drawTickMark(canvas,
                    tickAngleCount - availableArc,
                    this.tickSpacing,
                    this.halfTickSpacing,
                    halfHalfTickSpacing,
                    0.5F, 0.5F, 0.41F, 0.37199998F);
        }
        canvas.restore();
        // Drawn after the restore, so the unit text is not rotated.
        drawUnitLabel(canvas, unitText);
    }

    /**
     * Draws a tick as two slanted lines forming a narrow V across the gap before tickStart. One
     * line runs from the outer radius at tickStart−tickSpacing inward to just before the gap's
     * middle. The other runs from just after the middle back out to tickStart. The middle points
     * sit an eighth of the spacing apart on each side.
     */
    private void drawTickMark(Canvas canvas, float tickStart, float tickSpacing, float tickSpacingFract04, float tickSpacingFract08, float centerX, float centerY, float majorRadius, float minorRadius) {
        double tickStartAngle1 = Math.toRadians(tickStart - tickSpacing);
        float tickStartAngle2 = tickStart - tickSpacingFract04;
        double tickStartAngle3 = Math.toRadians(tickStartAngle2 - tickSpacingFract08);
        double tickStartAngle4 = Math.toRadians(tickStartAngle2 + tickSpacingFract08);
        double tickStartAngle5 = Math.toRadians(tickStart);
        androidx.core.util.Pair<Float, Float> start1Major = new androidx.core.util.Pair<>(
                (float) (centerX + Math.cos(tickStartAngle1) * majorRadius),
                (float) (centerY + Math.sin(tickStartAngle1) * majorRadius));
        androidx.core.util.Pair<Float, Float> start2Major = new androidx.core.util.Pair<>(
                (float) (centerX + Math.cos(tickStartAngle5) * majorRadius),
                (float) (centerY + Math.sin(tickStartAngle5) * majorRadius));
        androidx.core.util.Pair<Float, Float> endMajor = new androidx.core.util.Pair<>(
                (float) (centerX + Math.cos(tickStartAngle3) * minorRadius),
                (float) (centerY + Math.sin(tickStartAngle3) * minorRadius));
        androidx.core.util.Pair<Float, Float> startMajor = new androidx.core.util.Pair<>(
                (float) (centerX + Math.cos(tickStartAngle4) * minorRadius),
                (float) (centerY + Math.sin(tickStartAngle4) * minorRadius));

        canvas.drawLine(start1Major.first, start1Major.second, endMajor.first, endMajor.second, needlePaint);
        canvas.drawLine(startMajor.first, startMajor.second, start2Major.first, start2Major.second, needlePaint);
    }

    /**
     * minValue maps to startAngle and maxValue to endAngle−tickSpacing; then half a gap and 180
     * are added and the result is wrapped. On the RPM dial, 0 gives 240.72 and 6000 gives 479.28 %
     * 360 = 119.28. The callers subtract 180, so the needle runs from 60.72 to −60.72.
     */
    private float angleForValue(float value) {
        return (this.halfTickSpacing
                + 180.0F
                + app.util.GeometryUtils.mapRange(value, this.minValue, this.maxValue, this.startAngle, this.endAngle - this.tickSpacing)) % 360.0F;
    }

    private float valueForTick(int tick) {
        return this.minValue + (float) tick * this.valueStep;
    }

    private void init(boolean isRpmGauge) {
        DensityUtils.initDensity(this);
        this.isRpmScale = isRpmGauge;
        this.startAngle = 60.0F;
        // endAngle mirrors startAngle, so the dial spans 60° to 300°, a 240° sweep.
        this.endAngle = 360.0F - this.startAngle;
        this.minorTickCount = 0;

        if (isRpmGauge) {
            this.valueScale = 1000;
            this.unitText = "1/min x 1000";
            this.minValue = 0.0F;
            this.maxValue = 6000.0F;
            // RPM covers 0–6000 in six ticks of 1000. The speed dial covers 0–330 in eleven ticks
            // of 30 with two subticks each.
            this.tickCount = 6;
            this.subdivisions = 1;
        } else {
            this.valueScale = 1;
            this.unitText = "km/h";
            this.minValue = 0.0F;
            this.maxValue = 330.0F;
            this.tickCount = 11;
            this.subdivisions = 2;
        }
        this.arcPaint = this.getDefaultArcPaint();
        this.yellowArcPaint = this.getDefaultYellowArcPaint();
        this.redArcPaint = this.getDefaultRedArcPaint();
        this.needlePaint = this.getDefaultVPaint();
        this.captionTextSize = this.isRpmScale ? 0.068F : 0.06F;
        this.updateGeometry();
        this.setBackgroundResId(this.backgroundResId);

        if (this.isRpmScale) {
            shiftLightView = new ShiftLightView(this.getContext());
            this.addView(shiftLightView);
        }

        this.ensureNeedleView(this.needleResId, 0.51F, 0.22161354F);
        // Parks the needle at the start angle until the first setData.
        this.setNeedleRotation(this.startAngle);
    }

    private void updateGeometry() {
        float dialSpread = this.endAngle - this.startAngle;
        // The gap is 0.6% of the sweep: 1.44° for 240°.
        this.tickSpacing = 0.006F * dialSpread;
        this.halfTickSpacing = this.tickSpacing / 2.0F;
        this.centerAngle = (180.0F + this.startAngle) % 360.0F;
        float totalValueRange = this.maxValue - this.minValue;
        // Each minor tick counts as half a tick. For example, 8500 with tickCount 8 and
        // minorTickCount 1 gives 8500/8.5 = 1000 per tick.
        this.valueStep = totalValueRange / ((float) this.tickCount + 0.5F * (float) this.minorTickCount);
        this.angleScale = (float) this.minorTickCount + this.valueStep / (float) this.subdivisions;
        this.angleStep = (dialSpread - this.tickSpacing) / ((float) (this.tickCount * this.subdivisions + this.minorTickCount));
    }

    public void setData(float value, int ledValue, boolean recalculate) {
        if(!isRpmScale) return;

        // The LED value is at least 4000, or fixed at 8500 with the original scale. Clamping the
        // value keeps the needle within the dial ends.
        int finalLedValue = Math.max(4000, ledValue);
        if(this.originalScale) finalLedValue = 8500;
        if (value < this.minValue) value = this.minValue;
        else if (value > this.maxValue) value = this.maxValue;

        boolean recalculated = false;
        // A rescale happens only when recalculate is false and the LED value differs from
        // lastValue. lastValue changes only when a rescale happens, so a value that rounds to the
        // current scale is rounded again on each call. For example, 7500 gives setScale(0, 7500,
        // 7, subdivisions, 1, true): seven ticks plus a half step.
        if (!recalculate && this.lastValue != finalLedValue) {
            int roundedLedValue = app.util.DashboardUtils.roundIntToMultiple(finalLedValue, 500);
            if (this.ledValue != roundedLedValue) {
                this.ledValue = roundedLedValue;
                this.lastValue = finalLedValue;
                this.setScale(0.0F,
                        (float) roundedLedValue,
                        (int) ((float) roundedLedValue / 1000.0F),
                        subdivisions,
                        roundedLedValue % 1000 > 0 ? 1 : 0, true);
                // Tells the shift light to recompute its thresholds from the new ledValue.
                recalculated = true;
            }
        }
        // Subtracts the 180 that angleForValue adds.
        setNeedleRotation(angleForValue(value) - 180.0F);

        if(this.shiftLightView != null) {
            shiftLightView.setValue(value, recalculated);
        }
    }

    public void setData(float value) {
        if(isRpmScale) return;

        // Negative speeds are shown by their magnitude, then clamped to the scale.
        float clampedValue = Math.abs(value);
        if (clampedValue < minValue) {
            clampedValue = minValue;
        } else if (clampedValue > this.maxValue) {
            clampedValue = this.maxValue;
        }
        setNeedleRotation(angleForValue(clampedValue) - 180.0F);
    }

    public void setUnitText(String unitText) {
        // An unchanged text (TextUtils.equals also handles null) skips the bitmap rebuild.
        if (TextUtils.equals(this.unitText, unitText)) return;
        this.unitText = unitText;
        super.updateBitmaps();
        this.invalidate();
    }

    public void setScale(float minValue, float maxValue, int tickCount, int subdivisions, int minorTickCount, boolean redraw) {
        this.tickCount = tickCount;
        this.subdivisions = subdivisions;
        this.minorTickCount = minorTickCount;
        this.maxValue = maxValue;
        this.updateGeometry();
        // Without redraw, only the geometry changes; the dial bitmap keeps the old scale until the
        // next updateBitmaps.
        if (redraw) {
            super.updateBitmaps();
            this.invalidate();
        }

    }

    @Override
    public boolean applyPreferences(String settings) {
        if (settings == null) return false;
        try {
            JSONObject obj = app.util.JsonUtils.parseJsonObject(settings);

            if (obj.has("widgetpref_origscale")) {
                originalScale = obj.getBoolean("widgetpref_origscale");

                // Switching the original scale on fixes an 8500 dial with eight ticks and a
                // trailing half step, unless the max is already 8500. Switching it off leaves that
                // scale in place until setData brings an LED value that differs from lastValue.
                if(originalScale && Math.abs(this.maxValue -8500) > 0.01f) {
                    this.lastValue = 8500;
                    this.maxValue = 8500;
                    this.ledValue = 8500;
                    this.tickCount = 8;
                    this.minorTickCount = 1;
                    this.updateGeometry();
                    this.updateBitmaps();
                    this.invalidate();
                }
            }
        } catch (JSONException ignored) {
        }

        // Shift-light settings are parsed even when the gauge settings failed. The method returns
        // false on every path.
        if(shiftLightView != null)
            shiftLightView.parseSettings(settings);

        return false;
    }

    public Paint getDefaultArcPaint() {
        Paint myArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        myArcPaint.setStyle(Paint.Style.FILL);
        myArcPaint.setColor(Color.WHITE);
        return myArcPaint;
    }

    public Paint getDefaultCaptionPaint() {
        Paint captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        captionPaint.setColor(-1348427616);
        captionPaint.setAntiAlias(true);
        captionPaint.setTextScaleX(1.0F);
        captionPaint.setTextAlign(Align.CENTER);
        Typeface workSansLight = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "WorkSans-Bold.ttf");
        captionPaint.setTypeface(workSansLight);
        captionPaint.setTextSize(0.021F);
        return captionPaint;
    }

    public Paint getDefaultRedArcPaint() {
        Paint myRedArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        myRedArcPaint.setStyle(Paint.Style.FILL);
        myRedArcPaint.setColor(Color.rgb(253, 73, 64));
        return myRedArcPaint;
    }

    public Paint getDefaultVPaint() {
        Paint mVPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mVPaint.setStyle(Paint.Style.STROKE);
        mVPaint.setColor(-1);
        // The stroke width is in unit-square units; this paint draws both ticks and subticks.
        mVPaint.setStrokeWidth(0.0048F);
        return mVPaint;
    }

    public Paint getDefaultYellowArcPaint() {
        Paint myYellowArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        myYellowArcPaint.setStyle(Paint.Style.FILL);
        myYellowArcPaint.setColor(Color.rgb(255, 198, 62));
        return myYellowArcPaint;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    @Override
    public int getUnit() {
        return this.unit;
    }

    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The state is cast to Bundle, and the parent state is read from the superState key.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isRpmScale && this.shiftLightView != null) {
            // The shift-light child covers the whole gauge, so its own square scaling lines up
            // with the dial.
            shiftLightView.layout(0, 0, w, h);
        }
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        this.drawDial(canvas);
    }

    /**
     * One shift-light arc. startValue is in RPM and is compared with the LED level. The angles are
     * absolute because the shift-light canvas is not rotated.
     */
    private class TickSegment {
        private float startAngle;
        private float sweepLength;
        private int startValue;

        public TickSegment(int startValue, float startAngle, float sweepLength) {
            this.startValue = startValue;
            this.startAngle = startAngle;
            this.sweepLength = sweepLength;
        }

        public int getStartValue() {
            return this.startValue;
        }
    }

    /**
     * Child view that marks the arc segments from the redline up, yellow then red. setValue
     * updates the state and invalidates only on a threshold change, a redline crossing, or a move
     * of more than 10 above it. onDraw walks segments in ascending start order and stops at the
     * first one past the LED level.
     */
    private class ShiftLightView extends View {
        RectF bounds;
        private int ledLevel;
        private boolean isAboveRedline;

        private int upshiftThreshold;
        private int redlineValue;
        private int thresholdLow;
        private int thresholdHigh;

        private int currentValue;
        private int lastAngle;

        public ShiftLightView(Context context) {
            super(context);
            this.upshiftThreshold = 90;
            this.redlineValue = 4500;
            this.thresholdLow = 3500;
            this.thresholdHigh = 5000;
            this.currentValue = 0;
            this.ledLevel = 0;
            this.lastAngle = 0;
            this.isAboveRedline = true;
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        /**
         * Thresholds come from the enclosing gauge's ledValue. With ledValue 5000 and upshift 90:
         * high = 4500, redline = 4000, low = min(4000, ceilTo500(2500)) = 2500.
         */
        private void updateThresholds() {
            // High threshold (Rot): Upshift-Punkt skaliert und gerundet
            this.thresholdHigh = app.util.DashboardUtils.roundTo500((int) (ledValue / 100.0f * upshiftThreshold));

            this.redlineValue = this.thresholdHigh - 500;

            // Low threshold (Gelb)
            this.thresholdLow = Math.min(this.redlineValue, app.util.DashboardUtils.ceilTo500((int)(ledValue / 2.0f)));
        }

        public void parseSettings(String settings) {
            if (settings == null) return;
            try {
                JSONObject obj = app.util.JsonUtils.parseJsonObject(settings);
                if (obj.has("widgetpref_upshift_threshold")) {
                    // Clamped to 1..100, so 150 becomes 100.
                    this.upshiftThreshold = Math.max(1, Math.min(100, obj.getInt("widgetpref_upshift_threshold")));
                    updateThresholds();
                    invalidate();
                }
            } catch (JSONException ignored) {
            }
        }

        public void setValue(float value, boolean recalculated) {
            this.currentValue = (int) value;

            boolean redraw = recalculated;
            if (recalculated) updateThresholds();

            boolean wasAboveRedline = this.isAboveRedline;
            // Switches to the above-redline drawing mode only when the value exceeds redlineValue.
            this.isAboveRedline = this.currentValue > this.redlineValue;

            if (wasAboveRedline != this.isAboveRedline) {
                redraw = true;
            } else if (this.isAboveRedline && Math.abs(this.currentValue - this.lastAngle) > 10) {
                redraw = true;
            }

            if(this.isAboveRedline) {
                this.lastAngle = this.currentValue;
                // Maps the range redline..high onto low..high. With the thresholds above, 4000
                // gives ledLevel 2500 and 4500 gives 4500.
                this.ledLevel = (int) app.util.GeometryUtils.mapRange((float) this.lastAngle,
                        this.redlineValue,
                        this.thresholdHigh,
                        this.thresholdLow,
                        this.thresholdHigh);
            }
            if (redraw) this.invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // STEP 1 - Calculate the squared size and its offset
            float size = Math.min(getWidth(), getHeight());
            canvas.scale(size, size);
            float translateX = 0.0F;
            float translateY = 0.0F;
            if (size == getHeight())
                translateX = (getWidth() - size) / 2.0F / size;

            if (size == getWidth())
                translateY = (getHeight() - size) / 2.0F / size;

            canvas.translate(translateX, translateY);

            boolean beforeRedline = true;
            // Above the redline, segments are lit from thresholdLow up to ledLevel. All of them
            // turn red once ledLevel reaches thresholdHigh; before that they are yellow.
            if (this.isAboveRedline) {
                for (int i = 0; i < segments.size(); i++) {
                    TickSegment seg = (TickSegment) segments.get(i);

                    if (ledLevel < seg.getStartValue()) {
                        // Stopping here is correct because segments are in ascending start order.
                        return;
                    }

                    if(seg.getStartValue() >= this.thresholdLow) {
                        Paint paint = ledLevel >= this.thresholdHigh ? redArcPaint : yellowArcPaint;

                        app.util.ViewGraphicsUtils.drawArcSegment(canvas,
                                0.5F,
                                0.5F,
                                tickWidth,
                                tickLength,
                                seg.startAngle,
                                seg.sweepLength,
                                paint, null);
                    }
                }
            } else {
                // First segment from the redline on is yellow, all after it red
                for (int i = 0; i < segments.size(); i++) {
                    TickSegment seg = (TickSegment) segments.get(i);

                    // With redline 4000, the 4000 segment is drawn yellow and every later segment
                    // red; earlier ones are skipped.
                    if(beforeRedline) {
                        if(seg.getStartValue() >= this.redlineValue) {
                            beforeRedline = false;
                            app.util.ViewGraphicsUtils.drawArcSegment(canvas,
                                    0.5F,
                                    0.5F,
                                    tickWidth,
                                    tickLength,
                                    seg.startAngle,
                                    seg.sweepLength,
                                    yellowArcPaint, null);
                        }
                    } else {
                        app.util.ViewGraphicsUtils.drawArcSegment(canvas,
                                0.5F,
                                0.5F,
                                tickWidth,
                                tickLength,
                                seg.startAngle,
                                seg.sweepLength,
                                redArcPaint, null);
                    }
                }
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            this.bounds = new RectF(0.0F, 0.0F, w, h);
        }
    }
}
