/*
 * Shows a number on BaseWidgetView, formatted to a fixed number of decimals (rounding down by
 * default). The text can switch to a highlight color, optionally blinking, once the value reaches
 * a threshold that UnitConverter derives from maxRange, rangeMode and a percentage.
 * applyPreferences reads the precision, the fixed length and the highlight and blink settings,
 * then recomputes the threshold. updateValue skips changes that are too small, updates the color
 * and blink state, and hands the formatted text to setValue.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberWidget extends BaseWidgetView {
    protected int maxRange;
    protected int rangeMode;
    private int defaultPrecision = 1;
    protected int precision = defaultPrecision;
    private app.util.PrecisionDecimalFormatter formatter = new app.util.PrecisionDecimalFormatter();
    /**
     * Reset to -1 in applyPreferences, so the next updateValue repaints with the new format unless
     * that value lies within the threshold of -1.
     */
    private float lastValue = -1;
    /**
     * Minimum change that triggers a repaint; setPrecision lowers it to 0.001, and
     * applyPreferences always calls setPrecision.
     */
    private float threshold = 0.01f;
    private int blinkInterval = 200;
    private int highlightColor = 0xFFFF0000;
    private boolean highlightEnabled = false;
    private boolean blinkEnabled = false;
    private boolean blinkActive = false;
    private boolean blinkOn = false;
    /**
     * Highlight threshold in value units; highlightPercent holds the configured percentage, 100 by
     * default.
     */
    private float highlightThreshold = 0;
    private float highlightPercent = 0;
    private long nextBlinkTime = 0;


    public NumberWidget(Context context, int maxRange, int rangeMode) {
        super(context);

        this.maxRange = maxRange;
        this.rangeMode = rangeMode;

        initFormatter();
    }

    private void updateHighlightThreshold() {
        // Recomputed whenever the range mode changes, because the conversion depends on it.
        highlightThreshold = app.util.UnitConverter.convert(maxRange, rangeMode, highlightPercent);
    }

    private void initFormatter() {
        formatter.setRoundingMode(RoundingMode.DOWN);
        formatter.setFractionDigits(precision);
        formatter.setPrecisionLevel(precision);
    }

    @Override
    public boolean applyPreferences(String preferencesJSON) {
        var result = super.applyPreferences(preferencesJSON);

        try {
            JSONObject _lf = app.util.JsonUtils.parseJsonObject(preferencesJSON);
            if (_lf.has("widgetpref_precision")) {
                // Clamped to 0..9 decimals, so 12 becomes 9 and -1 becomes 0.
                precision = Math.max(0, Math.min(9, _lf.getInt("widgetpref_precision")));
            } else {
                precision = defaultPrecision;
            }
            setPrecision(precision);

            if (_lf.has("widgetpref_fixedlength")) {
                // Clamped to 1..10 minimum integer digits; without the key the minimum goes back
                // to 1.
                int fixedLength = app.util.GeometryUtils.clampInt(_lf.getInt("widgetpref_fixedlength"), 1, 10);
                formatter.setMinIntegerDigits(fixedLength);
            } else {
                formatter.setMinIntegerDigits(1);
            }

            lastValue = -1;

            if (_lf.has("widgetpref_highlightcolor"))
                highlightColor = _lf.getInt("widgetpref_highlightcolor");
            else
                highlightColor = 0xFFFF0000;

            if (_lf.has("widgetpref_blink"))
                blinkEnabled = _lf.getBoolean("widgetpref_blink");
            else
                blinkEnabled = false;

            if (_lf.has("widgetpref_highlight"))
                highlightEnabled = _lf.getBoolean("widgetpref_highlight");
            else
                highlightEnabled = false;

            if (_lf.has("widgetpref_blinkinterval"))
                blinkInterval = _lf.getInt("widgetpref_blinkinterval");
            else
                blinkInterval = 200;

            if (_lf.has("widgetpref_valuehighlight"))
                highlightPercent = _lf.getInt("widgetpref_valuehighlight");
            else
                highlightPercent = 100f;

            updateHighlightThreshold();
        } catch (JSONException e) {
        }

        return result;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        threshold = 0.001f;
        formatter.setFractionDigits(precision);
        formatter.setPrecisionLevel(precision);
    }

    public void setRoundingMode(RoundingMode roundingMode) {
        formatter.setRoundingMode(roundingMode);
    }

    /**
     * Proceeds when the range changed, the value moved by at least the threshold, or blinking is
     * active; the last case lets each call toggle the blink phase while the value stays the same.
     * Blink timing depends on how often this is called. Example: with a 200 ms interval, a
     * highlight starting at t=0 stays on until the first call after t=200 switches the text to the
     * default color.
     */
    public void updateValue(float value, int newRange) {
        boolean rangeChanged = (this.rangeMode != newRange);
        if (rangeChanged || (Math.abs(lastValue - value) >= threshold) || blinkActive) {
            lastValue = value;
            rangeMode = newRange;

            if (rangeChanged) {
                updateHighlightThreshold();
            }

            // Uses >=, so a value exactly at the threshold is highlighted.
            if (highlightEnabled && value >= highlightThreshold) {
                if (blinkEnabled) {
                    if (!blinkActive) {
                        blinkActive = true;
                        setColor(highlightColor);
                        blinkOn = true;
                        nextBlinkTime = System.currentTimeMillis() + blinkInterval;
                    } else if (System.currentTimeMillis() > nextBlinkTime) {
                        blinkOn = !blinkOn;
                        setColor(blinkOn ? highlightColor : getDefaultColor());
                        nextBlinkTime = System.currentTimeMillis() + blinkInterval;
                    }
                } else {
                    blinkOn = true;
                    setColor(highlightColor);
                }
            } else {
                // Falling below the threshold ends blinking, so the next crossing starts again
                // with the highlight color on.
                blinkOn = false;
                blinkActive = false;
                setColor(getDefaultColor());
            }

            // When setValue returns false during blinking, an explicit invalidate is still needed
            // so the color change gets drawn.
            boolean retransform = setValue(formatter.format(value), newRange);
            if (!retransform && blinkEnabled && blinkActive) {
                invalidate();
            }
        }
    }
}
