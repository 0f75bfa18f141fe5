/*
 * Holds the on/off state of a full-screen shift light. checkThreshold compares a value against a
 * percentage of its maximum, runs the crossing through a blink timer and stores the outcome
 * through setActive. drawOverlay then paints that state as a solid color. applyPrefs loads the
 * enable flag, color, threshold and timer settings from a JSON string, and computeAdjustment
 * nudges the threshold.
 */
package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import android.graphics.Canvas;
import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

public class ShiftLightWidget implements ItemAdjustable {
    private boolean active = false;
    private int shiftColor = Color.argb(255, 255, 0, 0);
    private boolean enabled = false;
    private int upshiftThreshold = 95;
    private boolean defaultEnabled = false;
    private BlinkTimer hysteresis = new BlinkTimer(true);

    /**
     * Returns 1 only when the key is present and true. A null string, a missing or false key, or
     * JSON that fails to parse gives 0.
     */
    public static int parseEnabledFlag(String widgetPreferenceString) {
        if (widgetPreferenceString == null) return 0;
        try {
            JSONObject jsonObject = app.util.JsonUtils.parseJsonObject(widgetPreferenceString);
            if (jsonObject.has("widgetpref_enableshiftlight") && jsonObject.getBoolean("widgetpref_enableshiftlight")) {
                return 1;
            }
        } catch (JSONException ignored) {
        }
        return 0;
    }

    @Override
    public int computeAdjustment(int delta) {
        // Clamped to 1..100, so 98 with a delta of 5 becomes 100.
        this.upshiftThreshold = app.util.GeometryUtils.clampInt(this.upshiftThreshold + delta, 1, 100);
        return this.upshiftThreshold;
    }

    public boolean isActive() {
        if (!this.enabled) {
            return false;
        }
        return this.active;
    }

    public boolean drawOverlay(Canvas canvas) {
        if (!this.enabled || !this.active) {
            return false;
        }
        // Fills the whole canvas, covering anything drawn before.
        canvas.drawColor(this.shiftColor);
        return true;
    }

    public void setDefaultEnabled(boolean enabled) {
        this.defaultEnabled = enabled;
        this.enabled = enabled;
    }

    public int getShiftColor() {
        return this.shiftColor;
    }

    public void applyPrefs(String widgetPreferenceString) {
        if (widgetPreferenceString == null) return;
        try {
            JSONObject jsonObject = app.util.JsonUtils.parseJsonObject(widgetPreferenceString);
            if (jsonObject.has("widgetpref_enableshiftlight")) {
                this.enabled = jsonObject.getBoolean("widgetpref_enableshiftlight");
            } else {
                // Missing keys restore the defaults instead of keeping earlier values. The enable
                // default is whatever setDefaultEnabled last set.
                this.enabled = this.defaultEnabled;
            }
            if (jsonObject.has("widgetpref_shiftcolor")) {
                this.shiftColor = jsonObject.getInt("widgetpref_shiftcolor");
            } else {
                this.shiftColor = Color.argb(255, 255, 0, 0);
            }
            if (jsonObject.has("widgetpref_upshift_threshold")) {
                this.upshiftThreshold = Math.max(1, Math.min(100, jsonObject.getInt("widgetpref_upshift_threshold")));
            } else {
                this.upshiftThreshold = 95;
            }
            this.hysteresis.applySettings(widgetPreferenceString);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getWidgetPrefKey() {
        return "widgetpref_upshift_threshold";
    }

    public boolean checkThreshold(float value, float maxValue) {
        if (!this.enabled) {
            return false;
        }
        // Percent of the maximum, truncated: 7600 of 8000 gives 95, which meets the default
        // threshold of 95, while 7590 gives 94 and does not.
        boolean atThreshold = ((int) ((value / maxValue) * 100.0f)) >= this.upshiftThreshold;
        if (atThreshold) {
            // Above the threshold, the timer's value decides the state only when update returns
            // true; otherwise the state stays on. Dropping below the threshold resets the timer.
            if (this.hysteresis.update(1, this.active ? 1 : 0)) {
                atThreshold = this.hysteresis.getValue() > 0;
            }
        } else {
            this.hysteresis.reset();
        }
        return setActive(atThreshold);
    }

    // Returns true when the active state changed.
    public boolean setActive(boolean active) {
        if (active == this.active) {
            return false;
        }
        this.active = active;
        return true;
    }
}
