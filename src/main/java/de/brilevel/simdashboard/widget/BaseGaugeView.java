/*
 * Draws a square round dial in onDraw from state that setters fill in: scale limits and tick
 * counts, coloured ranges, the needle value, centre text and unit hint. Each setter that changes
 * what is drawn calls invalidate, so the next frame picks up the change, and setTargetValue skips
 * this when the value is unchanged. Every position on the dial comes from angleFor, which maps a
 * value clamped to minValue..maxValue onto the 270 degree sweep. Drawing order is range arcs, then
 * ticks and labels, then texts, then the needle, so the needle lies on top.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.ConfigurableWidget;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;
import app.util.FloatParser;
import app.util.JsonUtils;

/**
 * Round dial drawn in code: a 270 degree scale from minValue to maxValue with major and minor
 * ticks, coloured ranges, a needle at the target value, a centre text and a unit hint. RpmWidget
 * and SpeedGaugeView set the scale and feed the value.
 */
public class BaseGaugeView extends View implements PreferenceReceiver, JsonPreferenceReceiver, ConfigurableWidget {
    /**
     * Canvas angles run clockwise from the right, so 135 is bottom left and 135 + 270 = 405 ends
     * at bottom right, leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    /** Draws the major tick labels when true. */
    protected boolean showMarkers = true;

    /**
     * Keeps width and height equal so the dial stays round.
     */
    private final AspectRatioHelper sizer = new AspectRatioHelper(1f, 1f);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private float minValue = 0f;
    private float maxValue = 100f;
    private int majorTicks = 10;
    private int minorsPerMajor = 2;
    private int extraTicks = 0;
    /**
     * Parallel to rangeColors; setRanges only accepts arrays of equal length, so onDraw can index
     * both with the same i.
     */
    private float[] rangeLimits = new float[0];
    private int[] rangeColors = new int[0];
    private float targetValue = 0f;
    private String text = "";
    /** Draws the centre text (the gear) when the widget's setting asks for it. */
    private boolean showText = false;
    private String unitHint = "";
    private int unit = -1;

    public BaseGaugeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStyle(Paint.Style.STROKE);
        rangePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setColor(Color.rgb(235, 26, 32));
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static float parseScale(String value) {
        return FloatParser.parse(value, 1f);
    }

    /**
     * The scale has majors * minorsPerMajor + extraTicks minor steps between minValue and
     * maxValue, so extra ticks continue the scale past the last major.
     */
    public void setScale(float minValue, float maxValue, int majorTicks, int minorsPerMajor, int extraTicks, boolean redraw) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // At least one major and one minor keep the step count at 1 or more, so onDraw neither
        // divides by zero nor takes i % 0; for example 0 to 8000 with 8 majors and 2 minors gives
        // 16 steps of 500, labelled 0, 1000, ... 8000.
        this.majorTicks = Math.max(1, majorTicks);
        this.minorsPerMajor = Math.max(1, minorsPerMajor);
        this.extraTicks = Math.max(0, extraTicks);
        if (redraw) {
            invalidate();
        }
    }

    /**
     * Range i runs from limit i-1 (minValue for the first) to limit i in colour i. Colours are
     * colour strings such as "#FF0000"; arrays of different lengths are ignored.
     */
    public void setRanges(float[] limits, CharSequence[] colors, boolean redraw) {
        if (limits == null || colors == null || limits.length != colors.length) {
            return;
        }
        int[] parsed = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Color.parseColor throws IllegalArgumentException on an unknown colour string; since
            // the fields are assigned only afterwards, the previous ranges then stay in place.
            parsed[i] = Color.parseColor(colors[i].toString());
        }
        // The limits array is stored as passed, so later writes by the caller change what is
        // drawn.
        rangeLimits = limits;
        rangeColors = parsed;
        if (redraw) {
            invalidate();
        }
    }

    /** As setRanges, with the limits given as text. */
    public void setRanges(CharSequence[] limits, CharSequence[] colors, boolean redraw) {
        if (limits == null) {
            return;
        }
        float[] values = new float[limits.length];
        for (int i = 0; i < limits.length; i++) {
            // Float.parseFloat throws NumberFormatException on text that is not a number, before
            // any range is changed.
            values[i] = Float.parseFloat(limits[i].toString());
        }
        setRanges(values, colors, redraw);
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setTargetValue(float value) {
        // Redraws only on change, so repeated equal readings cost no frame.
        if (value != targetValue) {
            targetValue = value;
            invalidate();
        }
    }

    /** The centre text, for example the gear. */
    public void setText(String text) {
        // A null text is ignored and the previous text stays.
        if (text != null && !text.equals(this.text)) {
            this.text = text;
            invalidate();
        }
    }

    /** The unit hint drawn under the centre, for example "km/h". */
    public void setUnitHint(String hint) {
        unitHint = hint == null ? "" : hint;
        invalidate();
    }

    @Override
    public int getUnit() {
        return unit;
    }

    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public boolean applyPreferences(String preferences) {
        try {
            JSONObject prefs = JsonUtils.parseJsonObject(preferences);
            // If parsing or getBoolean throws, showText keeps its earlier value; a missing key
            // switches it off.
            showText = prefs.has("widgetpref_showgearastext") && prefs.getBoolean("widgetpref_showgearastext");
        } catch (JSONException ignored) {
        }
        invalidate();
        // The dial keeps its square size, so no setting asks for a new layout.
        return false;
    }

    private float angleFor(float value) {
        float span = maxValue - minValue;
        // The value is clamped into the scale and an empty or reversed span puts everything at the
        // start; with 0 to 100, the value 50 gives ratio 0.5 and angle 270, straight up.
        float ratio = span <= 0f ? 0f : (Math.max(minValue, Math.min(maxValue, value)) - minValue) / span;
        return START_ANGLE + ratio * SWEEP_ANGLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves a 5% margin so the outer ticks are not cut at the view edge.
        float radius = Math.min(cx, cy) * 0.95f;
        if (radius <= 0f) {
            return;
        }
        float band = radius * 0.06f;
        // The arc path is inset by one band width so its stroke, centred on the path, stays inside
        // the dial.
        arcBounds.set(cx - radius + band, cy - radius + band, cx + radius - band, cy + radius - band);
        rangePaint.setStrokeWidth(band);
        float from = minValue;
        for (int i = 0; i < rangeLimits.length; i++) {
            // Ranges are clipped at maxValue and from only moves forward, so a limit below the
            // previous one draws nothing; limits 6000, 7000, 9000 with max 8000 draw 0 to 6000,
            // 6000 to 7000 and 7000 to 8000.
            float to = Math.min(rangeLimits[i], maxValue);
            if (to > from) {
                rangePaint.setColor(rangeColors[i]);
                canvas.drawArc(arcBounds, angleFor(from), angleFor(to) - angleFor(from), false, rangePaint);
            }
            from = Math.max(from, to);
        }

        int steps = majorTicks * minorsPerMajor + extraTicks;
        float step = (maxValue - minValue) / steps;
        textPaint.setTextSize(radius * 0.12f);
        for (int i = 0; i <= steps; i++) {
            // Every minorsPerMajor-th tick from i = 0 is major, so the first tick is always a
            // major one.
            boolean major = i % minorsPerMajor == 0;
            double rad = Math.toRadians(angleFor(minValue + i * step));
            float outer = radius;
            float inner = radius * (major ? 0.82f : 0.9f);
            tickPaint.setStrokeWidth(radius * (major ? 0.025f : 0.012f));
            canvas.drawLine(cx + (float) Math.cos(rad) * inner, cy + (float) Math.sin(rad) * inner,
                    cx + (float) Math.cos(rad) * outer, cy + (float) Math.sin(rad) * outer, tickPaint);
            if (major && showMarkers) {
                float lr = radius * 0.68f;
                // Labels are rounded to whole numbers; subtracting half of descent plus ascent
                // centres the text vertically on the label point.
                canvas.drawText(String.valueOf(Math.round(minValue + i * step)), cx + (float) Math.cos(rad) * lr,
                        cy + (float) Math.sin(rad) * lr - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
            }
        }

        textPaint.setTextSize(radius * 0.3f);
        if (showText) {
            // Same centring as the tick labels, placed below the centre.
            canvas.drawText(text, cx, cy + radius * 0.45f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
        textPaint.setTextSize(radius * 0.1f);
        canvas.drawText(unitHint, cx, cy + radius * 0.75f, textPaint);

        // Drawn last so the needle and its hub lie over the ticks and texts.
        double needle = Math.toRadians(angleFor(targetValue));
        needlePaint.setStrokeWidth(radius * 0.04f);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needle) * radius * 0.85f, cy + (float) Math.sin(needle) * radius * 0.85f, needlePaint);
        canvas.drawCircle(cx, cy, radius * 0.07f, needlePaint);
    }
}
