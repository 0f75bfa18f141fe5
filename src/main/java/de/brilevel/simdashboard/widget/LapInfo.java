package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;

/**
 * Hosts a BrakeDiscView tinted by temperature and a label below it. The children are placed in
 * onSizeChanged, not onLayout.
 */
public class LapInfo extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver  {
    private int coldColor;
    private int optimalColor;
    private int warmColor;
    private int hotColor;
    private int brakeShoeColor;

    private int optimalTemp;
    private int midTemp;
    private int tooHighTemp;

    private float currentValue;
    private int unit;
    private float updateThreshold;

    private BrakeDiscView gauge;
    private ValueLabel valueLabel;
    private AspectRatioHelper sizer;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No layout processing necessary...
    }

    public LapInfo(Context context) {
        super(context);

        coldColor = Color.argb(255, 195, 195, 195);
        optimalColor = Color.argb(255, 0, 255, 0);
        warmColor = Color.argb(255, 255, 240, 0);
        hotColor = Color.argb(255, 255, 40, 0);

        brakeShoeColor = Color.argb(255, 180, 0, 0);

        // The defaults are in unit 0: optimal 300, too high 380, mid 300 + 80 / 2 = 340.
        optimalTemp = 300;
        tooHighTemp = 380;
        midTemp = optimalTemp + (tooHighTemp - optimalTemp) / 2;

        currentValue = 0f;
        unit = 0;
        updateThreshold = 5f;

        initGauge();
    }

    private void updateRange() {
        // A sixteenth of the optimal-to-too-high span, at least 1. For example, (380 - 300) / 16 =
        // 5. A span of 10 truncates to 0 and becomes 1.
        updateThreshold = Math.max(1, (int)((tooHighTemp - optimalTemp) / 16f));
    }

    /**
     * Get the color that represents the given value.
     *
     * @param value the value
     * @return the color
     */
    private int colorFor(float value) {
        // Bands: up to optimal is cold; optimal to mid blends cold into optimal; mid to too high
        // blends optimal into warm; too high to 800 blends warm into hot; 800 and above is hot.
        // With the defaults, 320 gives t = 20 / 40 = 0.5. The 800 bound is not converted with the
        // unit.
        int tmpColor;
        if (value >= 800f) {
            // >= 800°C
            tmpColor = hotColor;
        } else if (value <= optimalTemp) {
            // <= op°C
            tmpColor = coldColor;
        } else {
            //  > op°C
            ArgbEvaluator evaluator = new ArgbEvaluator();
            if (value <= midTemp && value > optimalTemp) {
                // optimal - mid
                float t = GeometryUtils.mapRange(value, optimalTemp, midTemp, 0f, 1f);
                tmpColor = (int) evaluator.evaluate(t, coldColor, optimalColor);
            } else if (value <= tooHighTemp && value > midTemp) {
                // mid - too high
                float t = GeometryUtils.mapRange(value, midTemp, tooHighTemp, 0f, 1f);
                tmpColor = (int) evaluator.evaluate(t, optimalColor, warmColor);
            } else {
                // too high - hot
                float t = GeometryUtils.mapRange(value, tooHighTemp, 800f, 0f, 1f);
                tmpColor = (int) evaluator.evaluate(t, warmColor, hotColor);
            }
        }
        return tmpColor;
    }

    /**
     * Initialize data
     */
    public void initGauge() {
        DensityUtils.initDensity(this);

        sizer = new AspectRatioHelper(3f, 4f);

        // The label must exist before the updateDisplay call below, which writes to it.
        gauge = new BrakeDiscView(getContext());
        addView(gauge);

        valueLabel = new ValueLabel(getContext());
        addView(valueLabel);

        // Forcing the flag gives the disc its first colour.
        updateDisplay(currentValue, unit, true);
    }

    /**
     * Sets the temperature.
     *
     * @param newTemp the new temperature
     * @param u       the unit of the temperature
     */
    public void setTemperature(float newTemp, int u) {
        // The comparison runs before updateDisplay changes unit.
        boolean unitChanged = this.unit != u;

        updateDisplay(newTemp, u, unitChanged);
    }

    /**
     * Updates the display.
     *
     * @param newTemp the new temperature
     * @param u       the unit of the temperature
     */
    public void updateDisplay(float newTemp, int u, boolean unitChanged) {
        // Remember the old unit; set the new one
        // Handle unit change
        if (unit != u) {
            int oldUnit = unit;
            unit = u;

            midTemp = UnitConverter.convertInt(oldUnit, unit, midTemp);
            optimalTemp = UnitConverter.convertInt(oldUnit, unit, optimalTemp);
            tooHighTemp = UnitConverter.convertInt(oldUnit, unit, tooHighTemp);
            updateRange();
        }

        // Update the text
        valueLabel.setValue((int) newTemp, u);

        // Update only if the new value is significantly different
        if (unitChanged || Math.abs(currentValue - newTemp) > updateThreshold) {
            // Set the color
            int tmpColor = colorFor(newTemp);

            // Update the color and invalidate
            gauge.setColor(tmpColor);
            gauge.invalidate();

            currentValue = newTemp;
        }
    }

    @Override
    public boolean applyPreferences(String preferences) {
        if (preferences == null) {
            return false;
        } else {
            try {
                JSONObject prefs = JsonUtils.parseJsonObject(preferences);

                // Preference temperatures are in unit 0 and are converted to the current unit.
                if (prefs.has("widgetpref_optimal_temp")) {
                    optimalTemp = UnitConverter.convertInt(0, unit, prefs.getInt("widgetpref_optimal_temp"));
                }

                if (prefs.has("widgetpref_temp_toohigh")) {
                    int tmpTooHigh = UnitConverter.convertInt(0, unit, prefs.getInt("widgetpref_temp_toohigh"));

                    if (tmpTooHigh <= optimalTemp) {
                        tmpTooHigh = optimalTemp + 3;
                    }

                    tooHighTemp = tmpTooHigh;
                }

                // Too high stays at least 3 above optimal, so neither blend range is empty.
                if (tooHighTemp <= optimalTemp) {
                    tooHighTemp = optimalTemp + 3;
                }

                midTemp = optimalTemp + (tooHighTemp - optimalTemp) / 2;

                updateRange();

                // The typeface is reset first, so removing the font key reverts to the default.
                valueLabel.setTypeface(null);
                if (prefs.has("widgetpref_font")) {
                    String fStr = prefs.getString("widgetpref_font");
                    if (!TextUtils.isEmpty(fStr)) {
                        Typeface newTypeface = TypefaceCache.getInstance().loadTypeface(getContext(), fStr);
                        if (newTypeface != null) {
                            valueLabel.setTypeface(newTypeface);
                            valueLabel.invalidate();
                        }
                    }
                }

                // Unlike the ring settings, absent keys keep their previous values here.
                if (prefs.has("widgetpref_coldcolor")) {
                    coldColor = prefs.getInt("widgetpref_coldcolor");
                }

                if (prefs.has("widgetpref_brakeshoecolor")) {
                    brakeShoeColor = prefs.getInt("widgetpref_brakeshoecolor");
                    gauge.setBrakeShoeColor(brakeShoeColor);
                }

                if (prefs.has("widgetpref_fontcolor")) {
                    valueLabel.setTextColor(prefs.getInt("widgetpref_fontcolor"));
                    valueLabel.invalidate();
                }

                // Forced, so new thresholds and colours apply immediately.
                updateDisplay(currentValue, unit, true);
            } catch (JSONException ignored) {
            }

            return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Position the gauge, so that it uses 90% of the available width
        int gaugeDim = (int) ((float) w * 0.9f);
        int gaugeL = w - gaugeDim;
        int gaugeR = gaugeDim;
        gauge.layout(gaugeL, gaugeL, gaugeR, gaugeDim);
        gauge.invalidate();

        // The label uses a quarter of the view height
        int labelMargin = (int) ((float)h / 4f);
        // The label takes a quarter of the height at the bottom. With h = 400 it is 100 px tall at
        // y = 300 with text size 60.
        valueLabel.layout(0, 0, w, labelMargin);

        // -- Position the label

        // Move the label to the bottom
        valueLabel.setY(h - labelMargin);

        // Set the text size
        valueLabel.setTextSize((float) labelMargin * 0.6f);
    }

    /**
     * The component responsible to display the temperature value
     */
    private class ValueLabel extends View {
        /**
         * Draws the value centred. setTextColor does not invalidate, so callers must.
         */
        private Paint paint;
        private Point textOrigin;

        private int value = 0;

        public ValueLabel(Context context) {
            super(context);

            textOrigin = new Point(0, 0);

            initPaint();
        }

        /**
         * Compute the current text origin
         */
        private void computeTextOrigin() {
            // ascent is negative. Shifting by the mean of ascent and descent centres the glyphs.
            // For ascent -48, descent 12 and h = 100: 50 + 18 = 68.
            float descent = paint.descent();
            float ascent = paint.ascent();

            float ht = (descent + ascent) / 2f;

            textOrigin = new Point((int) (getWidth() / 2f), (int) ((getHeight() / 2f) - ht));
        }

        /**
         * Initialize the paint.
         */
        private void initPaint() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * Set the value that should be displayed
         *
         * @param v the value
         * @param u the unit
         */
        public void setValue(int v, int u) {
            // The unit argument is ignored. Only a different integer triggers a redraw.
            if (value != v) {
                value = v;
                invalidate();
            }
        }

        /**
         * Set the color of the text.
         *
         * @param newColor the color to use
         */
        public void setTextColor(int newColor) {
            paint.setColor(newColor);
        }

        /**
         * Set the text size.
         *
         * @param s the new text size in pixels
         */
        public void setTextSize(float s) {
            paint.setTextSize(s);
            computeTextOrigin();
        }

        public void setTypeface(Typeface newTypeface) {
            paint.setTypeface(newTypeface);

            computeTextOrigin();
        }

        /**
         * Draw the value text.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            // Draw the text
            canvas.drawText(String.valueOf(value), textOrigin.x, textOrigin.y, paint);
        }

        /**
         * Size changed callback; compute the new text origin.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Compute the new text origin
            computeTextOrigin();
        }
    }
}
