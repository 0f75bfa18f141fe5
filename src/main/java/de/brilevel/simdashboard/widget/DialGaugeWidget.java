/*
 * Renders a round dial gauge: a ring of arc segments with division markers and sub-ticks, three
 * scale labels, an optional heading and icon, and a needle whose rotation follows a clamped value.
 * The constructor passes a GaugeConfig to applySettings. applySettings builds the paints, loads
 * the tinted icon, copies the limits and angles, and calls updateScale to derive the gap and
 * value-per-degree that drawGauge and valueToAngle both read. setValue converts an incoming value
 * into the config's unit, clamps it and turns the needle. setDisplayUnit and applyPreferences
 * change only what is drawn, then call updateBitmaps and invalidate.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.BitmapUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DashboardUtils;
import app.input.ConfigurableWidget;

public class DialGaugeWidget extends BaseGauge implements PreferenceReceiver, JsonPreferenceReceiver  {

    private int segmentCount;
    private int subTickCount;
    private float minValue;
    private float maxValue;
    private float valueRange;
    private float arcStartAngle;
    private float arcEndAngle;
    private float segmentStartAngle;
    private float segmentEndAngle;
    /**
     * Angular gap between neighbouring arc segments and at both ends of the needle sweep, set by
     * updateScale to 2.8% of the arc span.
     */
    private float segmentGap = 0f;
    private float halfSegmentGap = 0f;
    private float arcSweep;
    private float angleOffset;
    private float degreesPerStep;
    private float valuePerDegree;
    private boolean iconOnRight = false;
    /**
     * Top-left corners of the icon in pixels, set in onSizeChanged and applied with translate once
     * the canvas is back in pixel coordinates.
     */
    private Pair<Float, Float> iconLeftPosition = new Pair<>(0f, 0f);
    private Pair<Float, Float> iconRightPosition = new Pair<>(0f, 0f);
    private Drawable icon;
    private Paint valueTextPaint;
    private Paint scalePaint;
    private Paint needlePaint;
    private Paint arcPaint;
    private GaugeConfig settings = new GaugeConfig();
    private boolean showUnit = true;
    /**
     * Stays -1 until setValue or setDisplayUnit sets it; drawGauge converts the scale labels into
     * this unit.
     */
    private int displayUnit = -1;

    /**
     * A null config keeps the default GaugeConfig; applySettings must run before drawing because
     * it creates every paint.
     */
    public DialGaugeWidget(Context context, int widgetType, GaugeConfig gaugeSettings) {
        super(context, null, widgetType);
        if (gaugeSettings != null)
            settings = gaugeSettings;

        applySettings();
    }

    @Override
    protected void drawGauge(Canvas canvas) {
        // Scales the canvas so the smaller view side becomes 1, putting all geometry below in 0..1
        // units, then centres that square. The translate runs after the scale, so its offsets are
        // divided by minDimen: for 400x200, minDimen is 200 and the x offset is (400-200)/2/200 =
        // 0.5 units, or 100 px.
        canvas.save();
        float minDimen = Math.min(getWidth(), getHeight());
        canvas.scale(minDimen, minDimen);
        float leftTopOffset = minDimen == getHeight() ? (getWidth() - minDimen) / 2.f / minDimen : 0;
        float topLeftOffset = minDimen == getWidth() ? (getHeight() - minDimen) / 2.f / minDimen : 0;
        canvas.translate(leftTopOffset, topLeftOffset);
        canvas.save();

        final int width = this.getWidth();
        final int height = this.getHeight();

        if (width > 0 && height > 0) {
            float angle = 0;
            // Spreads the span between the gauge start and end angles, minus one gap per division,
            // over segmentCount-1 arcs; segLength is half an arc. With span 270, 5 divisions and
            // gap 7.56, arcLength = (270 - 37.8) / 4 = 58.05 degrees.
            float segLength = (segmentEndAngle - segmentStartAngle - (segmentCount * segmentGap)) / (2 * (segmentCount - 1));
            float arcLength = segLength * 2;
            // subTickCount ticks cut each arc into subTickCount + 1 equal steps; 58.05 degrees
            // with 3 ticks gives a step of 14.51.
            float subTickStep = arcLength / (subTickCount + 1);
            float markerWidth = segmentGap / 8.0f;
            // Minus 90 turns canvas angle 0, which points right, to the top; the first gap is
            // skipped so that the first marker fills it.
            angle += segmentStartAngle + (-90f);
            angle += segmentGap;
            // Static labels replace the numbers only when exactly three non-null strings are
            // given.
            boolean hasStaticText = settings != null && settings.getStaticText() != null
                    && settings.getStaticText().length == 3
                    && settings.getStaticText()[0] != null
                    && settings.getStaticText()[1] != null
                    && settings.getStaticText()[2] != null;

            for (int i = 0; i < segmentCount; i++) {
                // The last division gets only a marker, because no arc follows it.
                boolean drawArc = i < segmentCount - 1;
                if (drawArc) {
                    ViewGraphicsUtils.drawArcSegment(canvas, .5f, .5f, .366f, .38f, angle, drawArc ? arcLength : segLength, arcPaint, null);
                }
                // The marker fills the gap just before angle, between the previous arc's end and
                // this arc's start.
                drawMarker(canvas, angle, segmentGap, halfSegmentGap, markerWidth, .5f, .5f, .38f, .315f);
                // Sub-ticks only between two divisions
                if (drawArc) {
                    float stepAngle = subTickStep;
                    for (int j = 0; j < subTickCount; j++) {
                        // Ticks are radial lines from radius .358 to .322, inside the arc ring of
                        // .366 to .38.
                        double tickAngleRadians = Math.toRadians(angle + stepAngle);
                        Pair<Float, Float> start = new Pair<>((float)(.5f + .358f * Math.cos(tickAngleRadians)), (float)(.5f + .358f * Math.sin(tickAngleRadians)));
                        Pair<Float, Float> end = new Pair<>((float)(.5f + .322f * Math.cos(tickAngleRadians)), (float)(.5f + .322f * Math.sin(tickAngleRadians)));
                        canvas.drawLine(start.first, start.second, end.first, end.second, needlePaint);
                        stepAngle += subTickStep;
                    }
                }
                angle += arcLength + segmentGap;
            }

            float currMinValue = minValue;
            float currMidValue = minValue + ((maxValue - minValue) / 2);
            float currMaxValue = maxValue;
            // Labels start in the config unit and are converted only when the display unit differs
            // and no static text is set.
            if (settings != null && settings.getUnit() != this.displayUnit && !hasStaticText) {
                currMinValue = UnitConverter.convert(settings.getUnit(), this.displayUnit, currMinValue);
                currMidValue = UnitConverter.convert(settings.getUnit(), this.displayUnit, currMidValue);
                currMaxValue = UnitConverter.convert(settings.getUnit(), this.displayUnit, currMaxValue);
                // Large converted values lose their fractions, so 62.1 and 124.3 become 62 and
                // 124; if mid or max is 10 or less, all three keep their decimals.
                if (currMidValue > 10 && currMaxValue > 10) {
                    currMinValue = (int) currMinValue;
                    currMidValue = (int) currMidValue;
                    currMaxValue = (int) currMaxValue;
                }
            }

            String leftLabel = hasStaticText
                    ? settings.getStaticText()[0]
                    : DashboardUtils.formatFloat(currMinValue);
            String midLabel = hasStaticText
                    ? settings.getStaticText()[1]
                    : DashboardUtils.formatFloat(currMidValue);
            String rightLabel = hasStaticText
                    ? settings.getStaticText()[2]
                    : DashboardUtils.formatFloat(currMaxValue);

            // The outer labels are aligned toward the dial's centre: the left label grows
            // rightward from x 0.236, the right one leftward from 0.764.
            scalePaint.setTextAlign(Paint.Align.LEFT);
            ViewGraphicsUtils.drawScaledText(canvas, 1024, leftLabel, 0.236f, 0.445f, scalePaint);
            scalePaint.setTextAlign(Paint.Align.CENTER);
            ViewGraphicsUtils.drawScaledText(canvas, 1024, midLabel, 0.5f, 0.3f, scalePaint);
            scalePaint.setTextAlign(Paint.Align.RIGHT);
            ViewGraphicsUtils.drawScaledText(canvas, 1024, rightLabel, 0.764f, 0.445f, scalePaint);
            canvas.restore();

            // The heading is drawn only while showUnit is on and the heading is non-empty.
            if (showUnit && settings != null && !TextUtils.isEmpty(settings.getHeading()))
                ViewGraphicsUtils.drawScaledText(canvas, 1024, settings.getHeading(), 0.5f, 0.44f, valueTextPaint);

            // Pops the scale and centring, so the icon below is drawn in pixels, matching the
            // positions computed in onSizeChanged.
            canvas.restore();

            if (icon != null) {
                canvas.save();
                if (iconOnRight)
                    canvas.translate(iconRightPosition.first, iconRightPosition.second);
                else
                    canvas.translate(iconLeftPosition.first, iconLeftPosition.second);

                icon.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Draws a tapering marker as two lines from the outer radius to the inner radius. The left
     * edge starts at startAngle - gapAngle and the right edge at startAngle. Their inner ends sit
     * innerMarkerAngle either side of the gap's middle, so the marker narrows from the full gap to
     * a slim point.
     */
    private void drawMarker(Canvas canvas, float startAngle, float gapAngle, float innerGapAngle, float innerMarkerAngle, float centerX, float centerY, float outerRadius, float innerRadius) {
        double gapAngleRadians = Math.toRadians(startAngle - gapAngle);
        float innerAngle = startAngle - innerGapAngle;
        double innerLeftAngleRadians = Math.toRadians(innerAngle - innerMarkerAngle);
        double innerRightAngleRadians = Math.toRadians(innerAngle + innerMarkerAngle);
        double startAngleRadians = Math.toRadians(startAngle);

        Pair<Float, Float> outerLeft = new Pair<>((float)(centerX + outerRadius * Math.cos(gapAngleRadians)), (float)(centerY + outerRadius * Math.sin(gapAngleRadians)));
        Pair<Float, Float> outerRight = new Pair<>((float)(centerX + outerRadius * Math.cos(startAngleRadians)), (float)(centerY + outerRadius * Math.sin(startAngleRadians)));

        // The inner ends are shifted 0.02 units down the canvas, off the true circle.
        Pair<Float, Float> innerLeft = new Pair<>((float)(centerX + innerRadius * Math.cos(innerLeftAngleRadians)), (float)(centerY + 0.02f + innerRadius * Math.sin(innerLeftAngleRadians)));
        Pair<Float, Float> innerRight = new Pair<>((float)(centerX + innerRadius * Math.cos(innerRightAngleRadians)), (float)(centerY + 0.02f + innerRadius * Math.sin(innerRightAngleRadians)));

        canvas.drawLine(outerLeft.first, outerLeft.second, innerLeft.first, innerLeft.second, needlePaint);
        canvas.drawLine(innerRight.first, innerRight.second, outerRight.first, outerRight.second, needlePaint);
    }

    /**
     * The 180 and angleOffset cancel modulo 360, leaving arcStart + gap + (value - min) /
     * valuePerDegree. With arc 0..270, gap 7.56 and range 0..200, a value of 0 gives 7.56, 100
     * gives 135 and 200 gives 262.44.
     */
    private float valueToAngle(float value) {
        return (180 + segmentGap + (angleOffset + ((value - minValue) / valuePerDegree))) % 360;
    }

    /**
     * Must run after the limits and angles are copied from settings. The sweep loses one gap at
     * each end: arc 0..270 gives gap 7.56 and sweep 254.88, and a range of 0..200 then gives about
     * 0.785 per degree.
     */
    private void updateScale(){
        valueRange = maxValue - minValue;
        float startOffset = 0.028f * (arcEndAngle - arcStartAngle);
        segmentGap = startOffset;
        halfSegmentGap = segmentGap / 2f;
        arcSweep = (arcEndAngle - arcStartAngle) - (2 * startOffset);
        angleOffset = (180 + arcStartAngle) % 360;
        degreesPerStep = (arcEndAngle - arcStartAngle - segmentGap) / ((segmentCount * subTickCount) - 2);
        valuePerDegree = valueRange / arcSweep;
    }

    /**
     * Paints are recreated on every call. The icon is mutated before tinting so the white tint is
     * not shared with other users of the same drawable. The needle ends parked at the minimum.
     */
    private void applySettings(){
        valueTextPaint = getDefaultTextValuePaint();
        scalePaint = getDefaultScalePaint();
        needlePaint = getDefaultVPaint();
        arcPaint = getDefaultArcPaint();

        if (settings != null) {
            if (settings.getIconResId() != 0) {
                VectorDrawableCompat temp = VectorDrawableCompat.create(this.getContext().getResources(), settings.getIconResId(), null);
                if (temp != null){
                    icon = temp.mutate();
                    icon = DrawableCompat.wrap(icon);
                    DrawableCompat.setTint(icon, Color.WHITE);
                    DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN);
                }
            }
            minValue = settings.getScaleStartValue();
            maxValue = settings.getScaleEndValue();
            arcStartAngle = settings.getStartAngle();
            arcEndAngle = settings.getEndAngle();
            segmentCount = settings.getDivisions();
            subTickCount = settings.getSubdivisions();
            segmentStartAngle = settings.getGaugeStartAngle();
            segmentEndAngle = settings.getGaugeEndAngle();

            updateScale();
            setBackgroundResId(settings.getBackgroundResId());
            ensureNeedleViewWithPivot(settings.getNeedleResId(), settings.getRelativeNeedleHeight(), settings.getNeedlePivotY(), settings.getNeedleYPos(), 0.5f);
        }

        setNeedleRotation(valueToAngle(minValue));
    }

    /**
     * Only keys that are present change state, and a refresh runs if either flag was read. Returns
     * false on every path, including null input and a parse or type error. After such an error,
     * flags already assigned keep their new values, but no redraw runs.
     */
    @Override
    public boolean applyPreferences(String settings) {
        if (settings == null)
            return false;

        try{
            JSONObject json = JsonUtils.parseJsonObject(settings);
            boolean updateLayout = false;

            if (json.has("widgetpref_showunit")) {
                showUnit = json.getBoolean("widgetpref_showunit");
                updateLayout = true;
            }

            if (json.has("widgetpref_iconright")) {
                iconOnRight = json.getBoolean("widgetpref_iconright");
                updateLayout = true;
            }

            if (updateLayout) {
                updateBitmaps();
                invalidate();
            }
        }
        catch (JSONException jsonException){
            //ignore
        }

        return false;
    }

    /**
     * Fill paint for the arc segments.
     */
    public Paint getDefaultArcPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        return paint;
    }

    public Paint getDefaultScalePaint(){
        Paint paint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Sizes in these paints are fractions of the square side, because drawGauge scales the
        // canvas to 1: 0.12 is 12% of the smaller view side.
        paint.setTextSize(0.12f);
        paint.setTextScaleX(0.8f);
        Typeface typeface = TypefaceCache.getInstance().loadTypeface(getContext(), "WorkSans-Bold.ttf");
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        return paint;
    }

    public Paint getDefaultTextValuePaint(){
        Paint paint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(0.088f);
        Typeface typeface = TypefaceCache.getInstance().loadTypeface(getContext(), "WorkSans-Bold.ttf");
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setShadowLayer(10.24f, 2.048f, 2.048f, Color.BLACK);
        return paint;
    }

    public Paint getDefaultVPaint(){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // A fraction of the square side, about 5 px on a 400 px gauge.
        paint.setStrokeWidth(0.013f);
        return paint;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects a Bundle carrying the parent's state under "superState"; any other Parcelable
        // fails the cast.
        super.onRestoreInstanceState(((Bundle)state).getParcelable("superState"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Icon layout is recomputed only when the size really changes.
        if (w != oldw || h != oldh) {
            // The icon box is 30% by 16% of the whole view, not of the centred square.
            float imgAreaWidth = 0.3f * w, imgAreaHeight = 0.16f * h;
            if (icon != null) {
                Pair<Integer, Integer> desiredSize = BitmapUtils.scaleToFit(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), (int)imgAreaWidth, (int)imgAreaHeight);
                // Centres are at w/3.8, w/1.35 and h/1.6, shifted back by half the icon size to
                // give top-left corners; a 380x380 view puts them at 100, about 281.5 and 237.5
                // px.
                float centerX = w / 3.8f - (desiredSize.first / 2.f);
                float rightCenterX = w / 1.35f - (desiredSize.first / 2.f);
                float centeredY = h / 1.6f - (desiredSize.second / 2.f);
                iconLeftPosition = new Pair<>(centerX, centeredY);
                iconRightPosition = new Pair<>(rightCenterX, centeredY);
                // Bounds stay at the origin because drawGauge moves the icon with translate.
                icon.setBounds(0, 0, desiredSize.first, desiredSize.second);
            }
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Applies a unit change first so the labels match. It then converts the value into the config
     * unit that minValue and maxValue use, clamps it and maps it to an angle. With a 0..200 range,
     * 250 clamps to 200 and the needle goes to the end of the sweep.
     */
    public void setValue(float value, int valueUnit, int displayUnit) {
        if (this.displayUnit != displayUnit)
            setDisplayUnit(displayUnit);

        if (settings != null && settings.getUnit() != valueUnit)
            value = UnitConverter.convert(valueUnit, settings.getUnit(), value);

        if (value < minValue)
            value = minValue;
        else if(value > maxValue)
            value = maxValue;

        setNeedleRotation(valueToAngle(value));
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        // Draws the same gauge onto any given canvas.
        drawGauge(canvas);
    }

    /**
     * A heading is swapped for the new unit's symbol only when it equals the current unit's
     * symbol, so a custom heading is kept; settings must be non-null here.
     */
    public void setDisplayUnit(int displayUnit) {
        if (this.displayUnit != displayUnit) {
            if (!TextUtils.isEmpty(settings.getHeading()) && UnitConverter.getSymbol(this.displayUnit).equals(settings.getHeading()))
                settings.setHeading(UnitConverter.getSymbol(displayUnit));

            this.displayUnit = displayUnit;
            updateBitmaps();
            invalidate();
        }
    }
}
