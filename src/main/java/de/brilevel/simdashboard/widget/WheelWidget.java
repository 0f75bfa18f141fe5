/*
 * Shows the wear of one tyre as a colour. ColorCalculator turns the rounded wear value, whether
 * the data is empty, and a colour scheme into the inactive colour of the base text widget.
 * applyPreferences picks the wheel and the scheme, and setData recomputes the colour only when the
 * data changes noticeably.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import app.input.JsonPreferenceReceiver;
import de.brilevel.simdashboard.data.DataStore;
import app.util.ColorCalculator;
import app.util.JsonUtils;
import app.util.WheelData;

import org.json.JSONException;
import org.json.JSONObject;

public class WheelWidget extends BaseTextWidget implements PreferenceReceiver  {
    /**
     * The wheel to read, clamped to -1..3, and handed as is to WheelData.tyreWear.
     */
    private int wheelIndex = -1;
    private float wheelValue = -1;
    /**
     * Starts true, so the first setData call on non-empty data always recomputes the colour.
     */
    private boolean empty = true;

    private ColorCalculator colorCalculator;
    private int colorScheme = 1;

    public WheelWidget(Context context) {
        super(context);
        colorCalculator = new ColorCalculator();
        initColors();
    }

    private void updateColor() {
        // Wear is rounded before lookup, so 42.6 is coloured as 43.
        inactiveColor = colorCalculator.calculate(empty, Math.round(wheelValue), colorScheme);
    }

    private void initColors() {
        this.inactiveColor = ColorCalculator.defaultColor;
    }

    @Override
    public boolean applyPreferences(String preferences) {
        // Keeps the wear colour that super.applyPreferences would reset. If the JSON fails below,
        // that kept colour stays in place.
        int inactColor = this.inactiveColor;
        boolean result = super.applyPreferences(preferences);
        this.inactiveColor = inactColor;

        try {
            JSONObject json = JsonUtils.parseJsonObject(preferences);

            if (json.has("widgetpref_wheelindex")) {
                wheelIndex = Math.min(3, Math.max(-1, json.getInt("widgetpref_wheelindex")));
            }
            else {
                wheelIndex = -1;
            }

            if (json.has("widgetpref_colorscheme")) {
                // Only schemes 1 to 7 are accepted. For example, 0 becomes 1 and 9 becomes 7.
                colorScheme = Math.min(7, Math.max(1, json.getInt("widgetpref_colorscheme")));
            }
            else {
                colorScheme = 1;
            }

            updateColor();
        } catch (JSONException e) {
        }
        // A repaint happens even when parsing fails, showing the kept colour.
        invalidate();
        return result;
    }

    public void setData(DataStore data) {
        float newWheelValue = WheelData.tyreWear(data, wheelIndex);
        // This redraws only when the empty state flips or the wear changes by more than 0.5, so
        // 42.3 to 42.7 keeps the old colour.
        if (this.empty != data.isEmpty() || Math.abs(this.wheelValue - newWheelValue) > 0.5f) {
            this.empty = data.isEmpty();
            this.wheelValue = newWheelValue;
            updateColor();
            invalidate();
        }
    }
}
