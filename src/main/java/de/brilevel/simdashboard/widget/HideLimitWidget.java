/*
 * A number widget that shows a converted, rounded value as whole-number text. For values that
 * round to zero or below it shows "-", or an empty string when the widgetpref_hidelimit preference
 * is on. setValue converts and rounds the value, and showValue builds the text and passes it to
 * the base view only when the integer changed.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.UnitConverter;
import app.util.DashboardUtils;

/**
 * A number view that optionally hides the placeholder shown when no limit is set
 */

public class HideLimitWidget extends BaseWidgetView implements PreferenceReceiver {

    private boolean hideLimit = false;
    /**
     * The last integer shown. Because it starts at 0, a first value of 0 sends no text to the base
     * view until a non-zero value arrives.
     */
    private int shownValue = 0;

    public HideLimitWidget(final Context context) {
        super(context);
    }

    private void showValue(int val, int unit) {
        if (val != shownValue) {
            shownValue = val;
            // For example, 50 becomes "50", while 0 becomes "-", or "" when hideLimit is set.
            String text = val > 0 ? String.valueOf(val) : (hideLimit ? "" : "-");
            setValue(text, unit);
        }
    }

    @Override
    public boolean applyPreferences(String config) {
        boolean changed = super.applyPreferences(config);
        // The widget-specific preference is read only for non-null config. The result is always
        // the base class's result.
        if (config == null) return changed;
        try {
            final JSONObject obj = JsonUtils.parseJsonObject(config);
            if (obj.has("widgetpref_hidelimit")) {
                hideLimit = obj.getBoolean("widgetpref_hidelimit");
            }
            invalidate();
        } catch (final JSONException e) {
        }
        return changed;
    }

    public void setValue(float spd, int unit) {
        // Values below 0.01, negatives included, count as zero and skip conversion.
        if (spd < 0.01f) {
            showValue(0, unit);
        } else {
            // We round the value to unit step precision
            spd = UnitConverter.convert(3, unit, spd);
            spd = DashboardUtils.roundToNearest(spd, 1);
            showValue((int) spd, unit);
        }
    }

}
