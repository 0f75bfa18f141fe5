package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import app.util.DensityUtils;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View that renders a colored shape whose fill is based on a numeric value and threshold.
 * <p>
 * This widget fills the whole view or draws a circle, interpolating its fill color between inactive and active
 * colors based on the current value, threshold, and step mapping. Supports aspect ratio, threshold,
 * and color preferences.
 *
 */
public class MapWidgetInfo extends View implements PreferenceReceiver, JsonPreferenceReceiver  {
    /**
     * Default active color (red).
     */
    private static final int DEFAULT_COLOR = Color.rgb(204, 48, 53);
    /**
     * Helper for aspect ratio sizing.
     */
    private AspectRatioHelper sizer;
    /**
     * Paint used to fill the shape.
     */
    private Paint fillPaint;
    /**
     * Height part of the aspect ratio.
     */
    private float aspectHeight = 10f;
    /**
     * Width part of the aspect ratio.
     */
    private float aspectWidth = 3f;
    /**
     * Shape mode (0 = fill the whole view, otherwise a circle).
     */
    private int shape;
    /**
     * Number of steps for value mapping.
     */
    private int steps;
    /**
     * Inactive color (below threshold).
     */
    private int inactiveColor = Color.TRANSPARENT;
    /**
     * Active color (above threshold).
     */
    private int activeColor = DEFAULT_COLOR;
    /**
     * Current value to map to color.
     */
    private float value = 0f;
    /**
     * Scaled threshold for color interpolation.
     */
    private float scaledThreshold = 10f;
    /**
     * Raw threshold value.
     */
    private float threshold = 10f;
    /**
     * Start of threshold range.
     */
    private float thresholdStart = 0f;
    /**
     * Center X coordinate for circle.
     */
    private float centerX = 0f;
    /**
     * Center Y coordinate for circle.
     */
    private float centerY = 0f;
    /**
     * Radius for circle.
     */
    private float radius = 0f;
    /**
     * Current fill color of the shape.
     */
    private int currentColor = Color.TRANSPARENT;
    /**
     * Current step index for value mapping.
     */
    private int currentStep = -1;

    /**
     * Construct a widget that changes color depending on value.
     * <p>
     *
     * @param context Rendering context for resources and theme.
     * @param shape   Whether to fill the whole view (0) or draw a circle.
     * @param steps   Number of steps to map received values to.
     */
    public MapWidgetInfo(final Context context, final int shape, final int steps) {
        super(context);
        this.shape = shape;
        this.steps = steps;

        //Default aspect ratios
        if (shape == 0) {
            // Shape 0 fills the view and defaults to 1:1. A circle defaults to 10:3.
            init(1f, 1f);
        } else {
            init(10f, 3f);
        }
    }

    /**
     * Initialize paint and aspect ratio.
     *
     * @param aspectWidth  Default width component of aspect ratio.
     * @param aspectHeight Default height component of aspect ratio.
     */
    private void init(float aspectWidth, float aspectHeight) {
        DensityUtils.initDensity(this);
        sizer = new AspectRatioHelper(aspectWidth, aspectHeight);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(inactiveColor);
    }


    /**
     * Parse a float value from a preference string, or return a fallback.
     *
     * @param value    Input string.
     * @param fallback Default value if parsing fails.
     * @return Parsed float or fallback.
     */
    public static float parseFloatOr(String value, float fallback) {
        return app.util.FloatParser.parse(value, fallback);
    }

    /**
     * Recalculate and apply the fill color based on the current value and thresholds.
     * <p>
     * Interpolates between inactive and active colors depending on the value and threshold.
     */
    private void updateColor() {
        // A band start below 5 disables the highlight, so the shape stays inactive.
        if (thresholdStart < 5 || value < thresholdStart) {
            currentColor = inactiveColor;
        } else if (value >= thresholdStart + scaledThreshold) {
            // Between the band start and start + scaledThreshold, the color is blended. With a
            // start of 6000 and a scaled threshold of 500, a value of 6250 sits midway between
            // both colors.
            currentColor = activeColor;
        } else {
            currentColor = (int) new ArgbEvaluator().evaluate(app.util.GeometryUtils.mapRange(value, thresholdStart, thresholdStart + scaledThreshold, 0f, 1f), inactiveColor, activeColor);
        }
        // The paint is used only for the circle; shape 0 draws currentColor directly.
        fillPaint.setColor(currentColor);
        invalidate();
    }


    /**
     * Set width/height ratio that the view will try to enforce via onMeasure.
     *
     * @param width  Desired width ratio component.
     * @param height Desired height ratio component.
     */
    public void setAspectRatio(float width, float height) {
        sizer = new AspectRatioHelper(width, height);
    }

    /**
     * Set the current value and threshold for color mapping.
     * <p>
     *
     * @param currenValue Current value to map.
     * @param newStep     New step index for value scaling.
     * @param threshold   Threshold value for color transition.
     */
    public void setValue(float currenValue, int newStep, float threshold) {
        // Changes under 0.01 return early, so a new step or threshold passed with a nearly equal
        // value is ignored too.
        if (Math.abs(value - currenValue) < 0.01f) return;
        if (currentStep != newStep) {
            // The stored preference threshold is scaled, not the threshold argument, and only when
            // the step changes.
            this.scaledThreshold = app.util.UnitConverter.convert(newStep, steps, this.threshold);
            currentStep = newStep;
        }
        value = currenValue;
        // The threshold argument sets where the color band starts.
        thresholdStart = threshold;
        updateColor();
    }

    /**
     * Apply preferences from a JSON string to this widget.
     * <p>
     * Preference keys:
     * - "widgetpref_threshold": Threshold value for color transition.
     * - "widgetpref_activecolor": Color for active state.
     * - "widgetpref_inactivecolor": Color for inactive state.
     * - "widgetpref_aspectratio": Aspect ratio string.
     *
     * @param json JSON string containing preference values.
     * @return true if a new aspect ratio was applied.
     */
    @Override
    public boolean applyPreferences(String json) {
        //Validate the preferences
        if (json == null) {
            return false;
        }

        boolean invalidate = false;
        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(json);
            if (prefs.has("widgetpref_threshold")) {
                // Negative thresholds become 0. currentStep is -1 until the first setValue call.
                threshold = Math.max(0, prefs.getInt("widgetpref_threshold"));
                scaledThreshold = app.util.UnitConverter.convert(currentStep, steps, threshold);
            }

            if (prefs.has("widgetpref_activecolor")) {
                activeColor = prefs.getInt("widgetpref_activecolor");
            }

            if (prefs.has("widgetpref_inactivecolor")) {
                inactiveColor = prefs.getInt("widgetpref_inactivecolor");
            }

            if (prefs.has("widgetpref_aspectratio")) {
                String value = prefs.getString("widgetpref_aspectratio");
                androidx.core.util.Pair<Float, Float> r = app.util.FloatParser.parse(value);
                if (r != null && r.first > 0 && r.second > 0) {
                    aspectWidth = r.first;
                    aspectHeight = r.second;
                    setAspectRatio(aspectWidth, aspectHeight);
                    invalidate = true;
                }
            }
            // Recoloring here applies new colors without waiting for the next value.
            updateColor();
        } catch (JSONException ex) {
            //Can't apply these settings
        }

        return invalidate;
    }

    /**
     * Draw the shape with the current fill color.
     *
     * @param canvas Canvas to draw onto.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (shape == 0) {
            // drawColor floods the whole canvas and ignores fillPaint.
            canvas.drawColor(currentColor);
        } else {
            canvas.drawCircle(centerX, centerY, radius, fillPaint);
        }
    }

    /**
     * Measure the view using the aspect ratio helper.
     *
     * @param widthMeasureSpec  Width measure spec.
     * @param heightMeasureSpec Height measure spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    /**
     * Recalculate drawing geometry when the view size changes.
     *
     * @param w    New width in pixels.
     * @param h    New height in pixels.
     * @param oldw Previous width in pixels.
     * @param oldh Previous height in pixels.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            centerX = w / 2f;
            centerY = h / 2f;
            // The radius depends on the smaller side: at 100 px wide and 30 px tall it is 14.7 px.
            radius = Math.min(centerX, centerY) * .98f;
        }
    }
}
