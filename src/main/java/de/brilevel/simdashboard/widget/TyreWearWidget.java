/*
 * Shows one tyre's wear as arc progress. setData reads the wear for the configured wheel and the
 * store's empty flag. updateValue redraws only when the empty state changes, the value moves by
 * more than 0.5, or a refresh is forced. The arc color comes either from a custom color or from
 * ColorCalculator using the scheme and the rounded value, and the background is derived from it.
 * applyPreferences resets every option that is absent to its default and then forces a refresh.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Color;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ColorCalculator;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.WheelData;

public class TyreWearWidget extends ArcWidget {

    /**
     * Clamped to -1..3 by applyPreferences and passed to WheelData.tyreWear to pick the wheel.
     */
    private int wheelIndex = -1;
    /**
     * Starts at -1 so that the first real reading differs by more than the 0.5 threshold.
     */
    private float currentValue = -1;
    private boolean emptyState = true;
    private int colorScheme = 3;
    /**
     * When true, the arc shows the remaining tread (100 minus wear) instead of the wear.
     */
    private boolean reverseWear = true;
    private int defaultInactiveColor = 0xff000000;
    private int defaultActiveColor = Color.parseColor("#bbf0fb");
    private boolean customActiveColor = false;
    private boolean customInactiveColor = false;
    private int inactiveColor = defaultInactiveColor;
    private int activeColor = defaultActiveColor;
    private ColorCalculator colorCalculator = new ColorCalculator();

    public TyreWearWidget(Context context) {
        super(context);
        initPaints();
    }

    private int computeColor() {
        return colorCalculator.getColor(emptyState, Math.round(currentValue), colorScheme);
    }

    private void updateValue(float newValue, boolean newEmptyState, boolean forceUpdate) {

        // Example: a current value of 42.3 ignores 42.7 (difference 0.4) but updates on 42.9
        // (difference 0.6).
        if (emptyState != newEmptyState || Math.abs(currentValue - newValue) > 0.5f || forceUpdate) {
            emptyState = newEmptyState;
            currentValue = newValue;

            int gaugeColor = customActiveColor ? activeColor : computeColor();
            // Without a custom inactive color, the background is the gauge color scaled by 0.35
            // with alpha 0.7.
            backgroundColor = customInactiveColor ? inactiveColor : ViewGraphicsUtils.withAlpha(ViewGraphicsUtils.scaleColor(gaugeColor, 0.35f), 0.7f);

            // Wear 30 gives progress 0.7 when reversed and 0.3 otherwise.
            float targetValue = reverseWear ? (100f - newValue) / 100.0f : newValue / 100.0f;
            setProgress(targetValue, gaugeColor);
        }
    }

    public boolean applyPreferences(String jsonPrefs) {
        boolean res = super.applyPreferences(jsonPrefs);

        try {
            final JSONObject jPrefs = JsonUtils.parseJsonObject(jsonPrefs);

            if (jPrefs.has("widgetpref_wheelindex")) {
                // Out-of-range values are pulled to the nearest bound, e.g. 5 becomes 3 and -4
                // becomes -1.
                wheelIndex = Math.min(3, Math.max(-1, jPrefs.getInt("widgetpref_wheelindex")));
            } else {
                wheelIndex = -1; // default
            }

            if (jPrefs.has("widgetpref_colorscheme")) {
                // Kept within schemes 1..7.
                colorScheme = Math.min(7, Math.max(1, jPrefs.getInt("widgetpref_colorscheme")));
            } else {
                colorScheme = 3; // default
            }

            if (jPrefs.has("widgetpref_reversewear")) {
                reverseWear = jPrefs.getBoolean("widgetpref_reversewear");
            } else {
                reverseWear = true; // default
            }

            if (jPrefs.has("widgetpref_custom_activecolor")) {
                customActiveColor = jPrefs.getBoolean("widgetpref_custom_activecolor");
            } else {
                customActiveColor = false;
            }

            if (jPrefs.has("widgetpref_custom_inactivecolor")) {
                customInactiveColor = jPrefs.getBoolean("widgetpref_custom_inactivecolor");
            } else {
                customInactiveColor = false;
            }

            if (jPrefs.has("widgetpref_activecolor")) {
                activeColor = jPrefs.getInt("widgetpref_activecolor");
            } else {
                activeColor = defaultActiveColor;
            }

            if (jPrefs.has("widgetpref_inactivecolor")) {
                inactiveColor = jPrefs.getInt("widgetpref_inactivecolor");
            } else {
                inactiveColor = defaultInactiveColor;
            }

            // The foreground color is set directly here, before the forced refresh recomputes the
            // progress color.
            foregroundColor = customActiveColor ? activeColor : computeColor();

            // Forces a refresh with the current value and clears the empty state until the next
            // setData call supplies one.
            updateValue(currentValue, false, true);
        } catch (JSONException e) {
            //ignore
        }

        return res;
    }

    public void setData(DataStore data) {
        float newValue = WheelData.tyreWear(data, wheelIndex);
        boolean newEmptyState = data.isEmpty();
        // Not forced, so unchanged readings cost no redraw.
        updateValue(newValue, newEmptyState, false);

    }
}
