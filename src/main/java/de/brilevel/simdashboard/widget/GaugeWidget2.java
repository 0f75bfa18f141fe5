/*
 * Draws a circular dial gauge: a coloured arc, minor and major ticks with numeric labels, a
 * caption, an optional tinted icon, and a needle rotated to show the current value. Construction
 * reads styled attributes. initDefaults then sets colours and paints and calls recalculate, which
 * derives the start angle, the value per major tick and the degrees per tick that drawGauge,
 * valueToAngle and setData all share. configure and setRange replace the range and call
 * recalculate again, while applyPreferences and setUnitText change colours or caption text and
 * rebuild bitmaps. The dial is drawn in a unit square, whereas onSizeChanged places the icon in
 * pixel space.
 */
package de.brilevel.simdashboard.widget;

import app.input.ConfigurableWidget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import de.brilevel.simdashboard.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GaugeWidget2 extends BaseGauge implements PreferenceReceiver, JsonPreferenceReceiver, ConfigurableWidget  {
    private static final int LIGHT_GRAY = Color.argb(255, 243, 243, 243);
    private static final int MID_GRAY = Color.argb(255, 183, 183, 183);
    private static final int DARK_GRAY = Color.argb(255, 77, 77, 77);
    private static final int RED = Color.argb(255, 225, 14, 16);
    /**
     * startAngle, tickAngle and angleScale, like majorStep, are set only by recalculate and go
     * stale if range, tick counts or angles change without calling it.
     */
    private float startAngle;
    private float tickAngle;
    private float sweepAngle;
    private float gapAngle;
    private float angleScale;
    private float labelOffset;
    private float majorStep;
    private float minValue;
    private float maxValue;
    /**
     * 1-based count of the major tick where the arc switches from arcColor to accentColor; -1
     * draws the whole arc in arcColor.
     */
    private int highlightIndex;
    private int divisor;
    private int majorCount;
    private int minorCount;
    /**
     * Extra minor ticks drawn past the last full major division; in recalculate each one counts as
     * half a major step when dividing the range.
     */
    private int extraTicks;
    private int scaleColor;
    private int tickColor;
    private int accentColor;
    private int arcColor;
    private float scaleLabelSize;
    private float majorLabelSize;
    private float captionSize;
    private int unitCode;
    private String unitText;
    private boolean captionEnabled;
    private boolean showScale;
    private boolean drawFirstLabel;
    private boolean alternateLabelSize;
    private boolean hideEvenLabels;
    private boolean ready;
    private float labelSize;
    private Drawable icon;
    private Pair<Float, Float> iconOffset;
    private int iconResId;
    private Paint captionPaint;
    private Paint arcPaint;
    /**
     * Vector drawable resource for the icon; it stays 0 with the three-argument constructor, so no
     * icon is created there.
     */
    private int iconAttr;
    {
        iconOffset = new Pair<>(0f, 0f);
        iconResId = R.drawable.bg_gauge_default_overlay_notext;
        unitCode = 3;
    }
    public GaugeWidget2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            readAttributes(context, attrs, defStyle);
        }
        initDefaults();
    }
    /**
     * A new paint is built for every tick in drawGauge, so width, colour, size and style changes
     * made for one tick never carry over to the next; sizes are in unit-square coordinates.
     */
    private Paint getRangePaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(0.005f);
        p.setTextSize(labelSize);
        p.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "Michroma.ttf"));
        p.setFakeBoldText(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(scaleColor);
        return p;
    }
    /**
     * Draws the caption twice at the same spot, first as a thin stroke and then filled, which
     * thickens the glyph outline; the position is a fraction of the unit square set up by
     * drawGauge.
     */
    private void drawCaption(Canvas canvas, String text) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(scaleColor);
        p.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "Michroma.ttf"));
        p.setTextSize(captionSize);
        p.setTextAlign(Paint.Align.CENTER);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(0.002f);
        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0f, text, 0.5f, 0.36f, p);
        p.setStyle(Paint.Style.FILL);
        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0f, text, 0.5f, 0.36f, p);
    }
    @Override
    protected void drawGauge(Canvas canvas) {
        canvas.save();
        // Scales to a unit square based on the shorter side and centres it along the longer side;
        // for example, 800×600 gives mn=600 and an x offset of (800-600)/2/600 ≈ 0.167 in unit
        // coordinates.
        float mn = Math.min(getWidth(), getHeight());
        canvas.scale(mn, mn);
        canvas.translate((mn == (float) getHeight()) ? ((float) getWidth() - mn) / 2f / mn : 0.0f, (mn == (float) getWidth()) ? ((float) getHeight() - mn) / 2f / mn : 0.0f);
        canvas.save();
        // Rotating about the centre by startAngle puts minValue at the top of the unit square,
        // where the ticks and the arc (at -90°) begin.
        canvas.rotate(startAngle, 0.5f, 0.5f);
        int h = 0;
        float a = startAngle;
        float hAngle = 0.0f;
        // With the defaults (10 major, 5 minor, 0 extra) this is 51 ticks with values 0, 2, …,
        // 100.
        int total = majorCount * minorCount + 1 + extraTicks;
        // Sweep up to the highlighted major tick; stays 0 when there is none
        boolean found = false;
        // Counts major ticks and adds tickAngle for each tick before the highlighted one; for
        // example, with defaults and highlightIndex 3 the loop stops at i=10 (value 20) with
        // hAngle = 10 × 6° = 60°.
        for (int i = 0; i < total; i++) {
            float v = tickValue(i) % majorStep;
            // A float remainder can land just under majorStep instead of at 0, so either end
            // counts as a major tick.
            if (Math.abs(v - 0.0f) < 0.001 || Math.abs(v - majorStep) < 0.001) {
                h++;
                if (h == highlightIndex) {
                    found = true;
                    break;
                }
            }
            hAngle += tickAngle;
        }
        if (!found) {
            hAngle = 0.0f;
        }
        // -1 draws one arc over the whole sweep; otherwise arcColor covers 0..hAngle and
        // accentColor the rest, so an index that is never reached (hAngle 0) paints the full arc
        // in the accent colour.
        if (highlightIndex == -1) {
            arcPaint.setColor(arcColor);
            app.util.ViewGraphicsUtils.drawArcSegment(canvas, 0.5f, 0.5f, 0.463f, 0.5f, -90f, sweepAngle - gapAngle, arcPaint, null);
        } else {
            arcPaint.setColor(arcColor);
            app.util.ViewGraphicsUtils.drawArcSegment(canvas, 0.5f, 0.5f, 0.463f, 0.5f, -90f, hAngle, arcPaint, null);
            arcPaint.setColor(accentColor);
            app.util.ViewGraphicsUtils.drawArcSegment(canvas, 0.5f, 0.5f, 0.463f, 0.5f, -90f + hAngle, sweepAngle - gapAngle - hAngle, arcPaint, null);
        }
        h = 0;
        for (int i = 0; i < total; i++) {
            float v = tickValue(i);
            Paint tickPaint = getRangePaint();
            float res = v % majorStep;
            boolean major = Math.abs(res - 0.0f) < 0.001 || Math.abs(res - majorStep) < 0.001;
            if (major) {
                h++;
                tickPaint.setStrokeWidth(0.01f);
                tickPaint.setColor(scaleColor);
                // Major ticks run from 0 to 0.065 below the edge and minor ones only from 0.037 to
                // 0.065, so majors reach further outward.
                canvas.drawLine(0.5f, 0.0f, 0.5f, 0.065f, tickPaint);
            } else {
                tickPaint.setStrokeWidth(0.008f);
                tickPaint.setColor(tickColor);
                canvas.drawLine(0.5f, 0.037f, 0.5f, 0.065f, tickPaint);
            }
            if (major && showScale) {
                float displayValue = v;
                // For example, divisor 1000 shows 7000 as 7.
                if (divisor > 1) {
                    displayValue = displayValue / divisor;
                }
                // i=0 is the minValue tick; its label is skipped only when drawFirstLabel is
                // false, and initDefaults sets it true.
                if ((i > 0) || drawFirstLabel) {
                    float angleDeg = a - 180.0f;
                    tickPaint.setStyle(Paint.Style.FILL);
                    // h is the 1-based count of major ticks so far; with alternateLabelSize, the
                    // 2nd, 4th, … labels use majorLabelSize.
                    if ((h % 2) == 0 && (alternateLabelSize)) {
                        tickPaint.setTextSize(majorLabelSize);
                        tickPaint.setStrokeWidth(0.002f);
                    } else {
                        tickPaint.setTextSize(scaleLabelSize);
                        tickPaint.setStrokeWidth(0.002f);
                    }
                    // With hideEvenLabels, only the 1st, 3rd, … major labels are drawn.
                    if (!hideEvenLabels || (hideEvenLabels) && (h % 2) == 1) {
                        canvas.save();
                        // a is the canvas's current total rotation, so rotating by -a around the
                        // label anchor keeps the text upright.
                        canvas.rotate(-a, 0.5f, 0.065f + labelOffset);
                        String label = app.util.DashboardUtils.floatToIntString(displayValue);
                        boolean isLongNum = label.length() >= 3;
                        // Labels of three or more characters are nudged left by 0.018 once a
                        // passes 360°; with defaults (start 210°, 6° per tick) that begins at tick
                        // 26.
                        float xShift = (isLongNum && angleDeg > 180.0f) ? 0.018f : 0.0f;
                        float sW = tickPaint.getStrokeWidth();
                        tickPaint.setStyle(Paint.Style.STROKE);
                        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0f, label,
                                0.5f - xShift, 0.065f + labelOffset + tickPaint.getTextSize() / 3f, tickPaint);
                        tickPaint.setStyle(Paint.Style.FILL);
                        tickPaint.setStrokeWidth(sW);
                        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0f, label,
                                0.5f - xShift, 0.065f + labelOffset + tickPaint.getTextSize() / 3f, tickPaint);
                        canvas.restore();
                    }
                    tickPaint.setStyle(Paint.Style.STROKE);
                }
            }
            // Advances both the canvas and a by one tick, so the next tick and label sit one step
            // further round.
            canvas.rotate(tickAngle, 0.5f, 0.5f);
            a += tickAngle;
        }
        // Popping the rotation lets the caption be drawn upright in the unit square; the next pop
        // removes the scale, so the icon is drawn in pixels at the iconOffset set by
        // onSizeChanged.
        canvas.restore();
        drawCaption(canvas, unitText);
        canvas.restore();
        if (icon != null) {
            canvas.save();
            canvas.translate(iconOffset.first, iconOffset.second);
            icon.draw(canvas);
            canvas.restore();
        }
    }
    /**
     * Counts angleScale steps from minValue, multiplies by tickAngle and adds startAngle; with
     * defaults (210, 2, 6), 50 gives 210 + 25 × 6 = 360, which wraps to 0.
     */
    private float valueToAngle(float v) {
        return (startAngle + ((v - minValue) / angleScale) * tickAngle) % 360f;
    }
    /**
     * Ticks are majorStep/minorCount apart (2 with defaults), so pos 5 is minValue + 10.
     */
    private float tickValue(int pos) {
        return minValue + pos * (majorStep / minorCount);
    }
    /**
     * With gap 30, sweep 330, range 0–100, 10 major and 5 minor: startAngle 210, majorStep 10,
     * angleScale 2, tickAngle (330-30)/50 = 6. Zero tick counts make these float divisions yield
     * infinity or NaN.
     */
    private void recalculate() {
        startAngle = (180f + gapAngle) % 360f;
        majorStep = (maxValue - minValue) / (majorCount + extraTicks * 0.5f);
        angleScale = majorStep / minorCount;
        tickAngle = (sweepAngle - gapAngle) / (majorCount * minorCount + extraTicks);
    }
    private void readAttributes(Context context, AttributeSet attrs, int defStyleRes) {
        // gapAngle is read before sweepAngle because the sweep default, 360 minus the gap, depends
        // on it.
        TypedArray sa = context.obtainStyledAttributes(attrs, R.styleable.ItaliaView, defStyleRes, 0);
        captionEnabled = sa.getBoolean(R.styleable.ItaliaView_showCaption, false);
        minValue = sa.getFloat(R.styleable.ItaliaView_minScaleValue, 0f);
        maxValue = sa.getFloat(R.styleable.ItaliaView_maxScaleValue, 100f);
        gapAngle = sa.getFloat(R.styleable.ItaliaView_gapAngle, 30f);
        sweepAngle = sa.getFloat(R.styleable.ItaliaView_sweepAngle, 360f - gapAngle);
        labelOffset = sa.getFloat(R.styleable.ItaliaView_labelOffset, 0.06f);
        highlightIndex = sa.getInteger(R.styleable.ItaliaView_highlightIndex, -1);
        divisor = sa.getInteger(R.styleable.ItaliaView_labelDivisor, 1);
        majorCount = sa.getInteger(R.styleable.ItaliaView_majorTickCount, 10);
        minorCount = sa.getInteger(R.styleable.ItaliaView_minorTickCount, 5);
        alternateLabelSize = sa.getBoolean(R.styleable.ItaliaView_alternateLabelSize, false);
        hideEvenLabels = sa.getBoolean(R.styleable.ItaliaView_hideEvenLabels, false);
        scaleLabelSize = sa.getFloat(R.styleable.ItaliaView_textFontSize, 0.04f);
        majorLabelSize = sa.getFloat(R.styleable.ItaliaView_majorTextFontSize, 0.03f);
        captionSize = sa.getFloat(R.styleable.ItaliaView_captionFontSize, 0.04f);
        // Attributes never set extraTicks; only configure changes it.
        extraTicks = 0;
        if (captionEnabled) {
            // A resource reference takes precedence over a literal string; when the caption is
            // disabled, unitText is left unset here.
            int resourceValue = sa.getResourceId(R.styleable.ItaliaView_gaugeCaption, 0);
            String stringValue = sa.getString(R.styleable.ItaliaView_gaugeCaption);
            if (resourceValue > 0) {
                unitText = context.getString(resourceValue);
            } else if (stringValue != null) {
                unitText = stringValue;
            } else {
                unitText = "";
            }
        }
        // The TypedArray goes back to the system and must not be read afterwards.
        sa.recycle();
    }
    /**
     * Must run after readAttributes, because recalculate and setNeedleRotation use the range and
     * gapAngle read there; gapAngle equals the needle angle for minValue (valueToAngle(min) - 180
     * = 210 - 180 = 30 with defaults).
     */
    private void initDefaults() {
        scaleColor = LIGHT_GRAY;
        tickColor = MID_GRAY;
        accentColor = RED;
        arcColor = DARK_GRAY;
        // mutate gives the drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        if (iconAttr != 0) {
            VectorDrawableCompat vd = VectorDrawableCompat.create(getContext().getResources(), iconAttr, null);
            if (vd != null) {
                icon = vd.mutate();
                icon = DrawableCompat.wrap(icon);
                DrawableCompat.setTint(icon, scaleColor);
                DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN);
            }
        }
        captionPaint = getDefaultCaptionPaint();
        arcPaint = getDefaultArcPaint();
        drawFirstLabel = true;
        showScale = true;
        // labelSize is captured once here; getRangePaint starts each paint at this size, and
        // drawGauge overrides it for labels.
        labelSize = scaleLabelSize;
        ready = true;
        recalculate();
        setBackgroundResId(0);
        ensureNeedleView(iconResId, 0.572f, 0.24383561f);
        setNeedleRotation(gapAngle);
    }
    /**
     * Reads colour integers under fixed keys; a new scaleColor also retints the icon and derives
     * tickColor at 0.75 of it. The method returns false in every path, and a JSONException ends
     * processing with earlier keys applied but no redraw.
     */
    @Override
    public boolean applyPreferences(String settings) {
        if (settings == null) return false;
        try {
            JSONObject JSO = app.util.JsonUtils.parseJsonObject(settings);
            boolean needsRedraw = false;
            if (JSO.has("widgetpref_ccolor")) {
                arcColor = (JSO.getInt("widgetpref_ccolor"));
                needsRedraw = true;
            }
            if (JSO.has("widgetpref_dcolor")) {
                accentColor = (JSO.getInt("widgetpref_dcolor"));
                needsRedraw = true;
            }
            if (JSO.has("widgetpref_scalecolor")) {
                scaleColor = JSO.getInt("widgetpref_scalecolor");
                if (icon != null) DrawableCompat.setTint(icon, scaleColor);
                tickColor = app.util.ViewGraphicsUtils.scaleColor(scaleColor, 0.75f);
                needsRedraw = true;
            }
            if (needsRedraw) {
                updateBitmaps();
                invalidate();
            }
        } catch (JSONException ignored) {
        }
        return false;
    }
    public Paint getDefaultArcPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        return paint;
    }
    public Paint getDefaultCaptionPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xAFA0A0A0);
        paint.setAntiAlias(true);
        paint.setTextScaleX(1.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "Michroma.ttf"));
        paint.setTextSize(0.021f);
        return paint;
    }
    public float getMaxValue() {
        return maxValue;
    }
    @Override
    public int getUnit() {
        return unitCode;
    }
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable("superState");
        super.onRestoreInstanceState(superState);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Fits the icon inside 26% of the width by 14% of the height, centred horizontally and
        // centred vertically at two thirds of the height; for example, 600×600 gives a 156×84 box
        // centred at (300, 400).
        if ((w != oldw) || (h != oldh)) {
            final float wS = (0.26f * w);
            final float wS2 = (0.14f * h);
            final Drawable d = this.icon;
            if (d != null) {
                final Pair<Integer, Integer> previewSize = app.util.BitmapUtils.scaleToFit(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), (int) wS, (int) wS2);
                final float left = (w / 2) - (previewSize.first / 2f);
                final float top = (h / 1.5f) - (previewSize.second / 2f);
                iconOffset = new Pair<>(left, top);
                icon.setBounds(0, 0, previewSize.first, previewSize.second);
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
    @Override
    public void renderToCanvas(Canvas canvas) {
        drawGauge(canvas);
    }
    /**
     * Clamping first keeps the needle within the scale ends; the 180° subtraction gives 30 for
     * minValue with defaults, the same angle initDefaults sets.
     */
    public void setData(float v) {
        if (v < minValue) v = minValue;
        else if (v > maxValue) v = maxValue;
        float startAngleDeg = valueToAngle(v) - 180.0f;
        setNeedleRotation(startAngleDeg);
    }
    @Override
    public void setUnit(int unit) {
        this.unitCode = unit;
        String unitTxt = app.util.UnitConverter.getSymbol(unit);
        setUnitText(unitTxt);
    }

    /**
     * Bitmaps are rebuilt only when the text actually changes; TextUtils.equals treats two nulls
     * as equal.
     */
    public void setUnitText(final String text) {
        if (!TextUtils.equals(unitText, text)) {
            unitText = text;
            super.updateBitmaps();
            invalidate();
        }
    }
    /**
     * Keeps the current highlightIndex; add decides whether to redraw now.
     */
    public void setRange(float min, float max, int majorSteps, int minorSteps, int addTicks, boolean add) {
        configure(min, max, majorSteps, minorSteps, addTicks, add, this.highlightIndex);
    }
    /**
     * Replaces the range and tick layout and recomputes the derived angles; when inverse is false,
     * no bitmap rebuild or invalidate is requested here.
     */
    public void configure(float min, float max, int majorTickCount, int minorTickCount, int extraTickCount, boolean inverse, int highlightIndex) {
        this.majorCount = majorTickCount;
        this.minorCount = minorTickCount;
        this.extraTicks = extraTickCount;
        this.minValue = min;
        this.maxValue = max;
        this.highlightIndex = highlightIndex;
        recalculate();
        if (inverse) {
            super.updateBitmaps();
            invalidate();
        }
    }
    /**
     * Passes null instead of attrs to both super and readAttributes, so no XML attributes are
     * read; iconAttr must be assigned before initDefaults, which builds the icon from it.
     */
    public GaugeWidget2(Context context, AttributeSet attrs, int defStyle, int iconAttr ) {
        super(context, null, defStyle);
        if (!isInEditMode()) {
            readAttributes(context, null, defStyle);
        }
        this.iconAttr = iconAttr;
        initDefaults();
    }
}
