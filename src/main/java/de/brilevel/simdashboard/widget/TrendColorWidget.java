/*
 * Shows a remaining-time value and turns it to a warning color while the value is falling and at
 * or below a set number of seconds. updateTrend takes a sample at most every 500 ms into a history
 * of up to eight values, and gets the trend by comparing the oldest sample with the newest. A
 * change of the reverse flag, or a jump of 50 or more, clears the history and restores the default
 * color. applyPreferences sets the on/off switch, the color and the threshold, and starts sampling
 * afresh.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendColorWidget extends PrecisionValueWidget {
    // 1 = steady, 2 = rising, 3 = falling
    private int trendState;
    /**
     * 0 means no sample since the last reset; the next sample then also clears the history.
     */
    private long lastSampleTime;
    private boolean lastReverse;
    /**
     * Raw deque of boxed Float samples, oldest first.
     */
    private ArrayDeque valueHistory;
    private boolean colorEnabled;
    private int remainingTimeColor;
    private int remainingTimeSeconds;
    /**
     * Float.MAX_VALUE makes the first updateTrend see a jump of 50 or more and reset.
     */
    private float lastValue;

    public TrendColorWidget(Context context, int id) {
        super(context, id);
        this.trendState = 1;
        this.lastSampleTime = 0L;
        this.lastReverse = true;
        this.valueHistory = new ArrayDeque();
        this.colorEnabled = false;
        this.remainingTimeColor = -65536;
        this.remainingTimeSeconds = 300;
        this.lastValue = Float.MAX_VALUE;
    }

    @Override
    public boolean applyPreferences(String preferencesJson) {
        boolean ok = super.applyPreferences(preferencesJson);
        try {
            JSONObject obj = app.util.JsonUtils.parseJsonObject(preferencesJson);
            // A missing key turns coloring off.
            boolean changeColor = obj.has("widgetpref_changecolor_remainingtime") ? obj.getBoolean("widgetpref_changecolor_remainingtime") : false;
            if (changeColor != this.colorEnabled) {
                this.colorEnabled = changeColor;
            }
            // Turning coloring off puts the default color back at once.
            if (!this.colorEnabled) {
                setColor(getDefaultColor());
            }
            if (obj.has("widgetpref_remaining_time_color")) {
                this.remainingTimeColor = obj.getInt("widgetpref_remaining_time_color");
            } else {
                this.remainingTimeColor = -65536;
            }

            if (obj.has("widgetpref_remaining_time_seconds")) {
                int sec = obj.getInt("widgetpref_remaining_time_seconds");
                // For example, 2 becomes 5 and 7200 becomes 3600.
                this.remainingTimeSeconds = app.util.GeometryUtils.clampInt(sec, 5, 3600);
            } else {
                this.remainingTimeSeconds = 300;
            }
            // Clearing this makes the next sample start a new history under the new settings.
            this.lastSampleTime = 0L;
            invalidate();
        } catch (JSONException ignored) {
        }
        // Returns the parent's result even when this class's JSON fails to parse.
        return ok;
    }

    /** A remaining time that can be shown: finite and not negative. */
    private static boolean isValidValue(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value) && value >= 0;
    }

    public void updateTrend(boolean reverse, float value) {
        // For example, a last value of 120 and a new value of 60 differ by 60, so the trend and
        // color reset.
        if (reverse != this.lastReverse || Math.abs(this.lastValue - value) >= 50.0f) {
            this.valueHistory.clear();
            this.lastSampleTime = 0L;
            this.trendState = 1;
            if (setColorChecked(getDefaultColor())) {
                invalidate();
            }
            this.lastReverse = reverse;
        }
        this.lastValue = value;
        // The value is still stored for the jump check, but invalid, disabled or reversed updates
        // take no sample and change no color.
        if (!isValidValue(value) || !this.colorEnabled || reverse) {
            return;
        }
        long now = System.currentTimeMillis();
        // Between samples, an already falling trend can still turn on the warning color once the
        // value crosses the threshold. abs covers a clock that moved backwards.
        if (Math.abs(now - this.lastSampleTime) < 500) {
            if (this.trendState == 3 && value <= remainingTimeSeconds
                    && setColorChecked(this.remainingTimeColor)) {
                invalidate();
            }
            return;
        }
        if (this.lastSampleTime == 0L) {
            this.valueHistory.clear();
            this.trendState = 1;
        }
        this.lastSampleTime = now;

        this.valueHistory.add(value);
        // With eight samples 500 ms apart, first and last are about 3.5 s apart.
        if (this.valueHistory.size() > 8) {
            this.valueHistory.poll();
        }
        if (this.valueHistory.size() < 2) {
            return;
        }
        Float first = (Float) this.valueHistory.peekFirst();
        Float last = (Float) this.valueHistory.peekLast();
        if (first == null || last == null) {
            return;
        }

        // Only the ends count, for example [300, 299.5, ..., 296.5] gives -3.5, which means
        // falling.
        float delta = last - first;
        int newTrend;
        if (delta < 0.0f) {
            newTrend = 3;
        } else if (delta > 0.0f) {
            newTrend = 2;
        } else {
            newTrend = 1;
        }

        // The color is recomputed when the trend changes or while the value keeps falling.
        if (newTrend != this.trendState || newTrend == 3) {
            int newColor;
            // The threshold is inclusive, so with 300 seconds a falling value of exactly 300 gets
            // the warning color.
            if (newTrend == 3 && value <= remainingTimeSeconds) {
                newColor = this.remainingTimeColor;
            } else {
                newColor = getDefaultColor();
            }

            this.trendState = newTrend;
            if (setColorChecked(newColor)) {
                invalidate();
            }
        }
    }
}
