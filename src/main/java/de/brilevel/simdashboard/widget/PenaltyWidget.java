/*
 * Penalty counter built on AnimatedNumberView that shows whole numbers unless the preferences set
 * a precision, hides a zero value and shows a plus sign unless the preferences say otherwise.
 * setPenalty forwards the value to setData.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PenaltyWidget extends AnimatedNumberView {
    private boolean initialized = true;

    public PenaltyWidget(Context context) {
        super(context);
    }

    @Override
    public boolean applyPreferences(String preferencesJSON) {
        // Zero decimals are set before the parent applies the preferences, and set again below
        // when no precision key exists, so zero holds whatever default the parent assigns.
        precision = 0;
        boolean result = super.applyPreferences(preferencesJSON);
        if (preferencesJSON == null)
            return result;

        try {
            JSONObject _lf = app.util.JsonUtils.parseJsonObject(preferencesJSON);

            if (_lf.has("widgetpref_hideifnopenalty")) {
                hideIfZero = _lf.getBoolean("widgetpref_hideifnopenalty");
            } else {
                hideIfZero = true;
            }
            if (!_lf.has("widgetpref_precision")) {
                precision = 0;
            }
            if (_lf.has("widgetpref_alwaysshowplus")) {
                forcePlusSign = _lf.getBoolean("widgetpref_alwaysshowplus");
            } else {
                forcePlusSign = true;
            }
            // Re-renders the current value so the new hide and plus-sign settings take effect at
            // once.
            updateText(currentValue);

            invalidate();
        } catch (JSONException e) {
        }

        return result;
    }

    public void setPenalty(float newPenalty) {
        setData(newPenalty);
    }
}
