/*
 * Shows a normalized 0–1 level for one wheel index as a bar percentage. It flashes the bar in a
 * warning or alarm color when the level crosses high thresholds or the low thresholds that mirror
 * them. A crossing stamps a time, and the highlight color holds while the current time is within
 * highlightMillis of that stamp. applyPreferences sets the wheel index, colors, thresholds and
 * hold time, and setData feeds in new levels.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Color;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

public class ThresholdHighlightView extends VerticalBarView {

    private static final int DEFAULT_WARNING_COLOR = Color.rgb(253, 216, 53);
    private int wheelIndex = 0;
    private int warningColor = DEFAULT_WARNING_COLOR;
    private int alarmColor = Color.RED;
    private long alarmSince = 0;
    private long warningSince = 0;
    private float warningThreshold = 0.9f;
    private float alarmThreshold = 0.95f;
    /**
     * Low-side levels start mirrored from the default thresholds: 0.05 and 0.1.
     */
    private float lowAlarmLevel = 1f - alarmThreshold;
    private float lowWarningLevel = 1f - warningThreshold;
    private int highlightMillis = 500;
    private boolean storeEmpty = true;
    private float level = 0.5f;
    // 1 = none, 2 = high side, 3 = low side
    private int highlightState = 1;

    public ThresholdHighlightView(Context context) {
        super(context);
        setDefaultColor();
    }

    /**
     * Example with the defaults: level 0.96 stamps alarmSince and shows the alarm color. At 0.92
     * after 300 ms the warning branch is skipped because alarmSince is nonzero, so the alarm still
     * shows. At 600 ms both stamps lapse, barColor returns and the stamps reset, so the next 0.92
     * starts a warning. The check runs only when this method is called.
     */
    private void updateHighlight(boolean force) {

        long currentMillis = System.currentTimeMillis();
        setPercent(level * 100.0f, force);

        if (level >= alarmThreshold) {
            alarmSince = currentMillis;
            highlightState = 2;
            warningSince = 0;
        } else if (alarmSince == 0 && warningThreshold <= level) {
            warningSince = currentMillis;
            highlightState = 2;
        }
        if (lowAlarmLevel >= level) {
            alarmSince = currentMillis;
            highlightState = 3;
            warningSince = 0;
        } else if (alarmSince == 0 && lowWarningLevel >= level) {
            warningSince = currentMillis;
            highlightState = 3;
        }
        // Crossing the midpoint away from the side that was last highlighted clears both stamps.
        // Their distance from now then exceeds any allowed highlightMillis, so the highlight ends
        // at once.
        if (highlightState == 3) {
            if (level >= 0.5f) {
                warningSince = 0;
                alarmSince = 0;
            }
        } else if (highlightState == 2) {
            if (level < 0.5f) {
                warningSince = 0;
                alarmSince = 0;
            }
        }
        int newColor;
        if (Math.abs(alarmSince - currentMillis) <= highlightMillis) {
            newColor = alarmColor;
        } else if (Math.abs(warningSince - currentMillis) <= highlightMillis) {
            newColor = warningColor;
        } else {
            newColor = barColor;
            alarmSince = 0;
            warningSince = 0;
        }

        if (setBarColorIfChanged(newColor)) {
            invalidate();
        }
    }

    private void setDefaultColor() {
        // Sets the inherited barColor after the superclass constructor has run.
        barColor = Color.argb(255, 0, 178, 142);
    }

    @Override
    public boolean applyPreferences(String jsonString) {
        if (jsonString == null)
            return false;

        boolean result = super.applyPreferences(jsonString);

        try {
            JSONObject root = app.util.JsonUtils.parseJsonObject(jsonString);

            if (root.has("widgetpref_wheelindex")) {
                // Missing keys restore defaults rather than keeping earlier values. The wheel
                // index is clamped to [-1, 3].
                wheelIndex = Math.min(3, Math.max(-1, root.getInt("widgetpref_wheelindex")));
            } else {
                wheelIndex = 0;
            }

            if (root.has("widgetpref_warningcolor")) {
                warningColor = root.getInt("widgetpref_warningcolor");
            } else {
                warningColor = DEFAULT_WARNING_COLOR;
            }

            if (root.has("widgetpref_alarmcolor")) {
                alarmColor = root.getInt("widgetpref_alarmcolor");
            } else {
                alarmColor = Color.RED;
            }

            if (root.has("widgetpref_warningthreshold")) {
                // Thresholds arrive as integer percentages clamped to 10–99; for example, 120
                // becomes 0.99.
                warningThreshold = app.util.GeometryUtils.clampInt(root.getInt("widgetpref_warningthreshold"), 10, 99) / 100.0f;
            } else {
                warningThreshold = 0.9f;
            }

            if (root.has("widgetpref_alarmthreshold")) {
                alarmThreshold = app.util.GeometryUtils.clampInt(root.getInt("widgetpref_alarmthreshold"), 10, 99) / 100.0f;
            } else {
                alarmThreshold = 0.95f;
            }

            if (root.has("widgetpref_highlighttime")) {
                // The hold time is clamped to 0–1500 ms.
                highlightMillis = app.util.GeometryUtils.clampInt(root.getInt("widgetpref_highlighttime"), 0, 1500);
            } else {
                highlightMillis = 500;
            }
            // low-side levels mirror the high-side thresholds
            lowAlarmLevel = 1f - alarmThreshold;
            lowWarningLevel = 1f - warningThreshold;

            updateHighlight(true);

        } catch (JSONException ignored) {
        }
        invalidate();
        return result;
    }

    public void setData(DataStore data) {

        float newLevel = app.util.WheelData.suspensionPositionNormalized(data, wheelIndex);
        // Updates only when the store's empty state flips or the level moves by at least 0.01. The
        // stored level is clamped to [0, 1].
        if (storeEmpty != data.isEmpty() || Math.abs(newLevel - this.level) >= 0.01f) {
            storeEmpty = data.isEmpty();
            this.level = newLevel > 1f ? 1f : (newLevel < 0f ? 0f : newLevel);
            updateHighlight(false);
        }
    }
}
