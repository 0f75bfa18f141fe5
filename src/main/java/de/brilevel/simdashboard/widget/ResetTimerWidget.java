/*
 * Times a speed run with a PaceTracker and turns its state into text: status words while waiting
 * or rolling out, the formatted elapsed time during and after a run, and a recurring countdown to
 * the reset. applyPreferences sets the tracker's start and end speed, speed unit, hold seconds and
 * rollout flag. updateDisplay is then called each telemetry frame with the current speed and reads
 * the tracker's mode to choose the text. resetStartTime is the only timing state the widget keeps,
 * and it is cleared whenever the tracker leaves mode 4.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import java.util.Locale;

import app.pacing.PaceTracker;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.LapTimeFormatter;
import app.util.UnitConverter;
import app.util.DashboardUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetTimerWidget extends BaseWidgetView {
    private PaceTracker rolloutTracker = new PaceTracker(2);

    private boolean showStatus = false;
    private String readyText = "";
    private String rolloutText = "";
    private String slowDownText = "";
    private String resetInText = "";
    private long resetStartTime = 0;
    private int precision = 1;
    /**
     * Unit for formatting times, derived from the constructor's timeUnit; it is separate from the
     * speed unit chosen in applyPreferences, which is a local variable there.
     */
    private int unitType = 0;

    public ResetTimerWidget(Context context, int timeUnit) {
        super(context);
        // These limits let the tracker work before any preferences are applied.
        rolloutTracker.setLimits(0, 60, 4);
        // Status labels are read once here, and each call passes a default text along with the
        // resource id.
        readyText = DashboardUtils.getStringSafe(context, 2131886842, "Ready");
        rolloutText = DashboardUtils.getStringSafe(context, 2131886844, "Rollout");
        slowDownText = DashboardUtils.getStringSafe(context, 2131886846, "Slow down!");
        resetInText = DashboardUtils.getStringSafe(context, 2131886843, "Reset in");
        this.unitType = LapTimeFormatter.getUnitType(timeUnit);
    }

    @Override
    public boolean applyPreferences(String preferences) {
        boolean ret = super.applyPreferences(preferences);
        if (preferences == null) {
            return ret;
        }
        try {
            JSONObject json = JsonUtils.parseJsonObject(preferences);
            // 3 = km/h, 4 = mph
            int unitType = 4;
            int start = 0;
            int end = 60;

            boolean customTarget = false;
            if (json.has("widgetpref_customdragtarget")) {
                customTarget = json.getBoolean("widgetpref_customdragtarget");
            }

            //parse start and target values from the preset drag target, e.g. "0to60mph"
            if (!customTarget && json.has("widgetpref_dragtarget")) {
                String target = json.getString("widgetpref_dragtarget");
                if (target != null) {
                    // For example "0to100kmh" loses its last three characters to become "0to100",
                    // splits on "to" into 0 and 100, and selects unit 3; "60to130mph" gives 60 and
                    // 130 in unit 4. Any other suffix, or a split into other than two parts,
                    // leaves 0 to 60.
                    boolean isKmh = target.endsWith("kmh");
                    boolean isMph = !isKmh && target.endsWith("mph");

                    if (isKmh || isMph) {
                        String[] parts = target.substring(0, target.length() - 3).split("to");
                        if (parts.length == 2) {
                            try {
                                start = Integer.parseInt(parts[0]);
                                end = Integer.parseInt(parts[1]);
                                if (isKmh) {
                                    unitType = 3;
                                }
                            } catch (NumberFormatException ex) {
                                start = 0;
                                end = 60;
                            }
                        }
                    }
                }
            }

            //read values...
            if (customTarget) {
                start = json.has("widgetpref_valuestart") ? json.getInt("widgetpref_valuestart") : 0;
                end = json.has("widgetpref_valueend") ? json.getInt("widgetpref_valueend") : 60;
                if (json.has("widgetpref_unittype")) {
                    String unit = json.getString("widgetpref_unittype");
                    // The parsed unit is limited to 3 or 4, and anything else becomes 4.
                    unitType = UnitConverter.parseUnitName(unit, 1);
                    if (unitType != 4 && unitType != 3)
                        unitType = 4;
                }
            }
            showStatus = json.has("widgetpref_showstatusmessages") ? json.getBoolean("widgetpref_showstatusmessages") : false;
            // Precision is clamped to 0..3, so 5 becomes 3 and -1 becomes 0; a missing key gives
            // 1.
            precision = json.has("widgetpref_precision") ? Math.max(0, Math.min(3, json.getInt("widgetpref_precision"))) : 1;
            if (json.has("widgetpref_resetafter")) {
                try {
                    // The reset delay is clamped to 1..60, and a missing key gives 30.
                    int resetAfter = GeometryUtils.clampInt(json.getInt("widgetpref_resetafter"), 1, 60);
                    rolloutTracker.setHoldSeconds(resetAfter);
                } catch (NumberFormatException ex) {
                    rolloutTracker.setHoldSeconds(30);
                }
            } else {
                rolloutTracker.setHoldSeconds(30);
            }
            boolean enabled = json.has("widgetpref_onefootrollout") ? json.getBoolean("widgetpref_onefootrollout") : true;
            rolloutTracker.setEnabled(enabled);
            // Limits are set last so they get the final start, end and unit; a JSON error earlier
            // in the block skips this and the other tracker settings after it.
            rolloutTracker.setLimits(start, end, unitType);
        } catch (JSONException e) {

        }
        return ret;
    }

    public void updateDisplay(boolean clear, float currentSpeed) {
        if (clear) {
            setText("");
            return;
        }
        // Slightly negative speeds down to -0.1 still reach the tracker, while anything lower
        // skips the frame and keeps the current text.
        if (currentSpeed < -0.1f)
            return;

        long now = System.currentTimeMillis();
        rolloutTracker.update(now, currentSpeed, 3);
        //reset start time outside of mode 4
        String toSet = null;
        // Clearing here makes each new stay in mode 4 start its countdown schedule from scratch.
        if (rolloutTracker.getMode() != 4) {
            resetStartTime = 0;
        }
        switch (rolloutTracker.getMode()) {
            case 0:
                toSet = showStatus ? readyText : "-";
                break;
            case 1:
                toSet = showStatus ? rolloutText : "-";
                break;
            case 2:
            case 3:
                // Modes 2 and 3 show the running elapsed time at the configured precision.
                setValue(LapTimeFormatter.formatTime(rolloutTracker.getElapsedSeconds(now),
                        precision, true, unitType), 30);
                break;
            case 4: {
                // While reset time remains, the elapsed time is shown, broken up by the reset
                // countdown when status messages are on; once no time remains, the slow-down text
                // or nothing is shown.
                float swingLeft = rolloutTracker.getRemainingSeconds(now);
                if (swingLeft > 0) {
                    if (showStatus) {
                        if (resetStartTime == 0) {
                            // The countdown first appears 3 s after entering mode 4.
                            resetStartTime = now + 3000;
                        }
                        //display reset for 1.5s
                        if (now >= resetStartTime && now <= (resetStartTime + 1500)) {
                            toSet = String.format(Locale.US, resetInText + " %.0fs", swingLeft);
                            break;
                        } else if (now >= resetStartTime) {
                            resetStartTime = 0;
                        }
                    }

                    float swingTime = rolloutTracker.getElapsedSeconds(now);
                    // Zero or negative elapsed time blanks the text instead of showing a zero
                    // time.
                    if (swingTime > 0) {
                        String formated = LapTimeFormatter.formatTime(swingTime,
                                precision, true, unitType);
                        setValue(formated, 30);
                    } else {
                        setText("");
                    }
                } else {
                    toSet = showStatus ? slowDownText : "";
                }
            }
            break;
        }
        if (toSet != null) {
            setText(toSet);
        }
    }
}
