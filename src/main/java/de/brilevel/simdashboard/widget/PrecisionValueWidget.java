package de.brilevel.simdashboard.widget;

import android.content.Context;

import app.util.JsonUtils;
import app.util.LapTimeFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A widget that displays a precision value.
 *
 * The precision value is variable in its' accuracy this widget can be used
 * to display values from 0-9 decimal places
 */
public class PrecisionValueWidget extends BaseWidgetView {
    private int precision = 3;
    private boolean hideZeros = true;
    private int decimals = 0;
    /**
     * Float.MAX_VALUE makes the first setValue always format.
     */
    private float lastValue = Float.MAX_VALUE;

    /**
     * Init view
     * @param context The context
     * @param defaultDecimals The default number of decimal places
     */
    public PrecisionValueWidget(Context context, int defaultDecimals) {
        super(context);
        decimals = LapTimeFormatter.getDefaultPrecision(defaultDecimals);
    }

    @Override
    public boolean applyPreferences(String preferences) {
        boolean res = super.applyPreferences(preferences);

        try {
            JSONObject json = JsonUtils.parseJsonObject(preferences);

            if (json.has("widgetpref_precision")) {
                // Limited to 0..9 decimal places.
                this.precision = Math.max(0, Math.min(9, json.getInt("widgetpref_precision")));
            }
            else {
                this.precision = 3;
            }

            if (json.has("widgetpref_hidezeros")) {
                this.hideZeros = json.getBoolean("widgetpref_hidezeros");
            }
            else {
                this.hideZeros = true;
            }

            // Forces the next setValue to reformat with the new precision and zero handling, even
            // if the value is unchanged.
            lastValue = Float.MAX_VALUE;

        } catch (JSONException e) {
        }

        return res;
    }

    /**
     * Returns true only when the label was rewritten. Changes of 0.0001 or less are ignored, so
     * going from 1.23450 to 1.23455 keeps the old text even at higher precision.
     */
    public boolean setValue(float value) {
        if (Math.abs(lastValue - value) > 0.0001f) {
            setText(LapTimeFormatter.formatTime(value, this.precision, this.hideZeros, this.decimals));
            lastValue = value;
            return true;
        }
        return false;
    }
}
