/*
 * Produces an on/off blink state while a pit limiter is enabled. Callers poll update, which
 * reports only changes of the output so they know when to redraw. getState reads the current
 * output. Settings come from JSON. Disabling through setEnabled, or through the widgetpref_pitlim
 * key set to false, clears the state via reset.
 */
package de.brilevel.simdashboard.widget;

import org.json.JSONException;
import org.json.JSONObject;

public class PitLimiterState
{
    private int pitBlinkInterval = 200;
    private long nextBlinkTime = 0;

    private boolean blinkOn = false;
    private boolean pitLimitEnabled = false;
    private boolean customColor = false;
    private boolean wasActive = false;
    private boolean lastOutput = false;

    /**
     * Trace with interval 200: the first call turns the output on and returns true. A call at +100
     * keeps it on and returns false. At +200 it turns off, and at +400 on again, each returning
     * true.
     */
    public boolean update()
    {
        // While disabled, the output and activity flag are cleared and false is returned, even if
        // the output had been on.
        if(!this.pitLimitEnabled)
        {
            lastOutput = false;
            wasActive = false;
            return false;
        }

        wasActive = true;
        boolean newValue = false;
        long now = System.currentTimeMillis();
        if(nextBlinkTime <= 0)
        {
            nextBlinkTime = now + pitBlinkInterval;
            blinkOn = false;
            newValue = true;
        }
        else if(now >= nextBlinkTime)
        {
            newValue = blinkOn;
            blinkOn = !blinkOn;
            nextBlinkTime = now + pitBlinkInterval;
        }
        else newValue = lastOutput;

        boolean result = newValue != lastOutput;
        lastOutput = newValue;
        return result;
    }

    public boolean getState() { return this.lastOutput; }

    /**
     * Requires both the enabled flag and an update call made while enabled.
     */
    public boolean isActive() { return this.pitLimitEnabled && this.wasActive; }

    public boolean isEnabled() { return this.pitLimitEnabled; }

    public boolean hasCustomColor() { return this.customColor; }

    /**
     * Returns whether it had been active, so the caller knows a redraw is needed. The next update
     * restarts the pattern with the output on.
     */
    public boolean reset()
    {
        nextBlinkTime = 0;
        boolean result = wasActive;
        wasActive = false;
        lastOutput = false;
        return result;
    }

    public boolean applySettings(final String json)
    {
        if(json == null)
            return false;

        try {
            JSONObject root = app.util.JsonUtils.parseJsonObject(json);
            if (root.has("widgetpref_pitlim")) {
                this.pitLimitEnabled = root.getBoolean("widgetpref_pitlim");
                if(!this.pitLimitEnabled)
                    reset();
            }
            else this.pitLimitEnabled = false;

            // The interval is read only while enabled; otherwise the previous value stays.
            if(this.pitLimitEnabled) {
                if (root.has("widgetpref_pitblinkinterval"))
                    this.pitBlinkInterval = root.getInt("widgetpref_pitblinkinterval");
                else this.pitBlinkInterval = 200;
            }

            // The custom colour flag is read whether or not the limiter is enabled.
            if(root.has("widgetpref_pitlimcustomcolor")) this.customColor = root.getBoolean("widgetpref_pitlimcustomcolor");
            else this.customColor = false;
        } catch (JSONException ex) {
            //the json object seems to be invalid
        }

        //no update required
        return false;
    }

    public void setEnabled(boolean b)
    {
        this.pitLimitEnabled = b;

        if(!b)
            reset();
    }

}
