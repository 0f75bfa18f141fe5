/*
 * Holds the color that draw() fills the whole canvas with, and keeps it in step with three inputs:
 * the default color, an off color and an LCD flag. When the LCD flag is on, setFade mixes the off
 * color and the default color by a fade level with ColorUtils.blendHsv. Otherwise the current
 * color is just the default color. applySettings reads the same values from a JSON string and
 * returns true when one of them changed. setDefaultColor keeps any blend that is already applied.
 */
package de.brilevel.simdashboard.widget;

import android.graphics.Canvas;
import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ColorUtils;
import app.util.JsonUtils;

/**
 * Background color that can fade between an off color and the default color.
 */
public class BackgroundLayer {
    private int defaultColor;
    private int currentColor;
    private int offColor;
    /**
     * A fade level of -1 means no fade has been applied yet; setDefaultColor blends only once this
     * is zero or more.
     */
    private float fadeLevel;

    private boolean lcdOn;
    /**
     * The value lcdOn falls back to when a settings string has no LCD key.
     */
    private boolean lcdDefault;

    public BackgroundLayer() {
        this.currentColor = this.defaultColor = Color.argb(255, 232, 232, 232);
        this.offColor = 0xff000000; //black
        this.fadeLevel = -1.0f;
        this.lcdOn = this.lcdDefault = false;
    }

    /**
     * The gray fallback written first is overwritten by the parameter right away, so both colors
     * start as the given color.
     */
    public BackgroundLayer(int defaultColor) {
        this.currentColor = this.defaultColor = Color.argb(255, 232, 232, 232);
        this.offColor = 0xff000000; //black
        this.fadeLevel = -1.0f;
        this.lcdOn = this.lcdDefault = false;

        this.defaultColor = defaultColor;
        this.currentColor = this.defaultColor;
    }

    public void draw(Canvas c) {
        c.drawColor(this.currentColor);
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public int getDefaultColor() {
        return this.defaultColor;
    }

    public boolean isLcdOn() {
        return lcdOn;
    }

    public void setDefaultColor(int defaultColor)
    {
        this.defaultColor = defaultColor;
        // Keeps the fade in effect when LCD mode is on and a fade was set; without this the new
        // default would show unblended until setFade next runs.
        if(this.lcdOn && fadeLevel >= 0) {
            this.currentColor = ColorUtils.blendHsv(offColor, defaultColor, fadeLevel);
        }
        else {
            this.currentColor = defaultColor;
        }
    }

    public boolean applySettings(String settings) {
        boolean reconfigured = false;

        // A null string changes nothing and counts as no reconfiguration.
        if(settings == null)
            return false;

        try {
            JSONObject i = JsonUtils.parseJsonObject(settings);

            if(i.has("widgetpref_backgroundcolor")) {
                int newBGC = i.getInt("widgetpref_backgroundcolor");
                if(defaultColor != newBGC)
                {
                    defaultColor = newBGC;
                    // The new default replaces any blended color straight away, so it is counted
                    // as a reconfiguration.
                    currentColor = defaultColor;
                    reconfigured = true;
                }
            }

            if(i.has("widgetpref_lcdoffon_offcolor")) {
                int newOffBGC = i.getInt("widgetpref_lcdoffon_offcolor");
                if(offColor != newOffBGC)
                {
                    offColor = newOffBGC;
                    reconfigured = true;
                }
            }

            if(i.has("widgetpref_lcdoffon")) {
                boolean lcdOnEnabled = i.getBoolean("widgetpref_lcdoffon");
                if(lcdOnEnabled != this.lcdOn) {
                    this.lcdOn = lcdOnEnabled;
                    // Turning LCD mode off drops back to the plain default color.
                    if(!this.lcdOn) {
                        this.currentColor = defaultColor;
                    } else {
                        // Resetting to -1 makes the next setFade differ by more than 0.01 for any
                        // fade from 0 to 1, so the blend is always recomputed after LCD mode turns
                        // on.
                        fadeLevel = -1.0f;
                    }
                    reconfigured = true;
                }
            }
            else {
                // When the key is missing, the flag reverts to lcdDefault without recoloring and
                // without setting the returned flag.
                this.lcdOn = this.lcdDefault;
            }

        } catch (JSONException e) {
        }

        // A JSON error is swallowed; changes made before the error stay in place and are still
        // reported.
        return reconfigured;
    }

    public void setLcdDefault(boolean lcdDefault) {
        this.lcdDefault = lcdDefault;
        this.lcdOn = lcdDefault;
    }

    /**
     * Returns true only when LCD mode is on and the fade moved more than 0.01; for example, going
     * from 0.50 to 0.505 returns false and keeps the old color.
     */
    public boolean setFade(float fade) {
        boolean visible = false;

        if(this.lcdOn) {
            if(Math.abs(fadeLevel - fade) > 0.01f) {
                visible = true;
                fadeLevel = fade;

                this.currentColor = ColorUtils.blendHsv(offColor, defaultColor, fadeLevel);
            }
        }

        return visible;
    }
}
