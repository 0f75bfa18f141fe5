/*
 * Turns a value into a timed blink pattern. Callers poll update, and getValue returns what the
 * latest update produced. After a start or reset, the value is shown for the lag period, then the
 * output changes at each interval. JSON settings decide whether blinking happens and set both
 * periods. enabled and blinkEnabled must both be true for update to produce anything.
 */
package de.brilevel.simdashboard.widget;

import org.json.JSONException;
import org.json.JSONObject;

public class BlinkTimer
{
    private boolean enabled;
    private int interval;
    private int lag;
    private long nextToggle;
    private boolean blinkOn;
    private boolean blinkEnabled;
    private int output;

    public BlinkTimer()
    {
        this.enabled = false;
        this.interval = 200;
        this.lag = 200;
        this.nextToggle = 0;
        this.blinkOn = false;
        this.blinkEnabled = true;
        this.output = 0;
    }

    public BlinkTimer(boolean enabled)
    {
        this.interval = 200;
        this.lag = 200;
        this.nextToggle = 0;
        this.blinkOn = false;
        this.blinkEnabled = true;
        this.output = 0;
        this.enabled = enabled;
    }

    /**
     * Returns false and leaves output 0 when blinking is off. Trace with lag and interval 200
     * after reset: at t=1000 output is value and the next toggle is due at 1200. At 1100 output is
     * valueOff. At 1200 blinkOn is false, so output is 0 and the next toggle is at 1400. At 1300
     * output is valueOff, and at 1400 it is value.
     */
    public boolean update(int value, int valueOff)
    {
        output = 0;
        if (!enabled || !this.blinkEnabled)
            return false;

        long now = System.currentTimeMillis();
        // A non-positive nextToggle marks a fresh start after construction or reset.
        if (nextToggle <= 0)
        {
            output = value;
            nextToggle = now + lag;
            blinkOn = false;
        }

        if (now >= nextToggle)
        {
            output = blinkOn ? value : 0;
            blinkOn = !blinkOn;
            nextToggle = now + interval;
        }
        else if(output == 0) output = valueOff;

        return true;
    }

    //return the last produced output of blinktimer
    public int getValue() {
        return output;
    }

    public void reset()
    {
        nextToggle = 0;
        this.output = 0;
    }

    public void setEnabled(boolean b)
    {
        enabled = b;
    }

    /**
     * Lag and interval are read only while blinking is enabled, so disabling keeps the previous
     * periods. Malformed JSON keeps whatever fields were already assigned. Always returns false.
     */
    public boolean applySettings(final String json)
    {
        if(json == null)
            return false;

        try {
            JSONObject root = app.util.JsonUtils.parseJsonObject(json);

            //get the blink setting
            if (root.has("widgetpref_blink")) {
                this.blinkEnabled = root.getBoolean("widgetpref_blink");
            } else this.blinkEnabled = true;

            if (this.blinkEnabled) {
                if (root.has("widgetpref_blinklag"))
                    this.lag = root.getInt("widgetpref_blinklag");
                else this.lag = 200;

                if (root.has("widgetpref_blinkinterval"))
                    this.interval = root.getInt("widgetpref_blinkinterval");
                else this.interval = 200;
            }
        } catch (JSONException ex) {
            //the json object seems to be invalid
        }

        //no update required
        return false;
    }

}
