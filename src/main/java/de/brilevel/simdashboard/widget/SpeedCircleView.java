/*
 * Draws a filled circle with a speed number and a unit symbol below it, and switches the circle
 * and text colors when the speed passes the limit plus a configured margin. setState stores the
 * unit code, the rounded limit and the value, and recolors only if one of them changed.
 * applyPreferences sets the margin and four colors, then recolors. onSizeChanged derives the
 * center, radius, text baselines and text sizes from the square size measured by the sizer, and
 * onDraw uses them. The speed is kept in unit code 3 and converted to the current unit for
 * display, while the margin is converted from the current unit into code 3 for the comparison.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DashboardUtils;

/**
 * Circle showing the current speed, colored differently when the speed limit is exceeded.
 */
public class SpeedCircleView extends View implements PreferenceReceiver, JsonPreferenceReceiver {

    /**
     * Circle colors used when the limit is not exceeded (off) and when it is exceeded (on), unless
     * preferences override them.
     */
    private static final int DEFAULT_OFF_COLOR = Color.rgb(122, 133, 154);
    private static final int DEFAULT_ON_COLOR = Color.rgb(204, 48, 53);


    private float centerX = 0f;
    private float centerY = 0f;
    private float valueY = 0f;
    private float unitY = 0f;
    /**
     * Half of ascent plus descent. Subtracting it from a target y places the text's vertical
     * center on that y.
     */
    private float valueTextOffset = 0f;
    private float unitTextOffset = 0f;
    private boolean blankWhenZero = false;

    private float rOffsetRatio = 0f;
    private float sOffsetRatio = 0f;

    private int offColor = DEFAULT_OFF_COLOR;
    private int onColor = DEFAULT_ON_COLOR;
    private int textOffColor = Color.WHITE;
    private int textOnColor = Color.WHITE;

    private float radius = 0f;
    private int limit = 0;
    /**
     * Margin above the limit before the on colors apply, given in the current unit.
     * applyPreferences clamps it to 0..15.
     */
    private int speedDistance = 1;
    /**
     * The latest speed, in unit code 3.
     */
    private float currentValue = 0f;

    private int viewHeight = 0;

    private Paint circlePaint;
    private Paint valuePaint;
    private Paint unitPaint;

    private int unitMode = 3;
    private boolean unusedFlag = false;

    private AspectRatioHelper sizer;

    /**
     * Create a new speed circle widget.
     *
     * @param context The current context.
     */
    public SpeedCircleView(Context context) {
        super(context);
        // A 1:1 ratio, so the view is measured as a square.
        init(1f, 1f);
    }

    private void init(float w, float h) {
        DensityUtils.initDensity(this);
        this.sizer = new AspectRatioHelper(w, h);
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        valuePaint.setColor(textOffColor);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // A bold typeface for the number and a regular one for the unit, both loaded through
        // TypefaceCache.
        valuePaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "DroidSans-Bold.ttf"));
        unitPaint.setColor(textOffColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "DroidSans.ttf"));
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setColor(offColor);
    }

    private boolean updateValue(float newVal) {
        // Only request redraw when the current value has changed
        if (Math.abs(newVal - currentValue) > 0.1f) {
            currentValue = newVal;
            return true;
        }
        return false;
    }

    private boolean updateLimit(int newVal) {
        // Only request redraw when the limit has changed
        if (newVal != this.limit) {
            this.limit = newVal;
            return true;
        }
        return false;
    }

    private void updateTextSizes() {
        // Sizes follow the height: at 200 px the number is 84 px and the unit 38 px. Offsets must
        // be recomputed after each size change.
        valuePaint.setTextSize(viewHeight * 0.42f);
        valueTextOffset = (valuePaint.descent() + valuePaint.ascent()) / 2f;
        unitPaint.setTextSize(viewHeight * 0.19f);
        unitTextOffset = (unitPaint.descent() + unitPaint.ascent()) / 2f;
    }

    private void updateColors() {
        // A limit of 0 is never exceeded. With a limit of 50 and a converted margin of 2, a speed
        // of 52 keeps the off colors and 52.5 switches to the on colors.
        boolean limitExceeded = limit > 0 && currentValue > limit + UnitConverter.convertInt(unitMode, 3, speedDistance);
        valuePaint.setColor(limitExceeded ? textOnColor : textOffColor);
        unitPaint.setColor(limitExceeded ? textOnColor : textOffColor);
        circlePaint.setColor(limitExceeded ? onColor : offColor);
        // This triggers a onDraw call
        invalidate();
    }

    public void setState(float newValue, int unit, float speedLimit) {
        boolean someValueChanged = false;
        // Store the unit as we use this later
        if (this.unitMode != unit) {
            this.unitMode = unit;
            someValueChanged = true;
        }

        // Next update the speed limit to get the correct color
        if (speedLimit < 0.01f) {
            // The update call comes before || so it always runs; with the operands swapped, a true
            // flag would short-circuit and skip storing the limit. A limit below 0.01 becomes 0,
            // which turns off the exceeded colors.
            someValueChanged = updateLimit(0) || someValueChanged;
        } else {
            // The limit is rounded to an int with step 1 before storing, so only changes in that
            // rounded value count.
            someValueChanged = updateLimit(DashboardUtils.roundToNearest(speedLimit, 1)) || someValueChanged;
        }

        someValueChanged = updateValue(newValue) || someValueChanged;
        if (someValueChanged) {
            updateColors();
        }
    }

    @Override
    public boolean applyPreferences(String config) {
        if (config == null) return false;
        try {
            JSONObject obj = JsonUtils.parseJsonObject(config);
            if (obj.has("widgetpref_speeddist")) {
                // Clamped to 0..15, so -3 becomes 0 and 40 becomes 15.
                speedDistance = Math.min(15, Math.max(0, obj.getInt("widgetpref_speeddist")));
            }
            if (obj.has("widgetpref_textoncolor")) {
                textOnColor = obj.getInt("widgetpref_textoncolor");
            }
            if (obj.has("widgetpref_textoffcolor")) {
                textOffColor = obj.getInt("widgetpref_textoffcolor");
            }
            if (obj.has("widgetpref_circleoncolor")) {
                onColor = obj.getInt("widgetpref_circleoncolor");
            }
            if (obj.has("widgetpref_circleoffcolor")) {
                offColor = obj.getInt("widgetpref_circleoffcolor");
            }
            // Recolors right away so new colors show without waiting for setState. The method
            // always returns false.
            updateColors();
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Ignores its argument and always returns 1f.
     */
    public static float scaleFor(String s) {
        return 1f;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        // Draws nothing only when blankWhenZero is set and no limit is stored.
        if (!blankWhenZero || limit > 0) {
            canvas.drawCircle(centerX, centerY, radius, circlePaint);
            // The converted speed is truncated, so 87.9 is shown as 87.
            int dispSpeed = (int) UnitConverter.convert(3, unitMode, currentValue);
            canvas.drawText(String.valueOf(dispSpeed), centerX, valueY - valueTextOffset, valuePaint);
            canvas.drawText(UnitConverter.getSymbol(unitMode), centerX, unitY - unitTextOffset, unitPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            // At a height of 200 px, centerY is 100, the value baseline target is 80 and the unit
            // target is 146. The radius is 98% of half the width, so the circle stays just inside
            // the edges.
            viewHeight = h;
            updateTextSizes();
            centerX = w / 2f;
            centerY = viewHeight / 2f;
            valueY = viewHeight * 0.4f;
            unitY = viewHeight * 0.73f;
            radius = w / 2f * 0.98f;
        }
    }

}
