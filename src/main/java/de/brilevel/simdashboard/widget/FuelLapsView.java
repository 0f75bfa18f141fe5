/*
 * Shows fuel-related lap figures through the inherited value display. configure sets it up once
 * from the button code, and JSON preferences adjust it afterwards. The code's flags decide whether
 * the widget shows the average-laps delta and whether includeLapsLeft is passed to FuelCalculator.
 * applyPreferences picks the averaging type and whether to blank the value when the maximum lap
 * count is unknown. Callers then push a DataStore through one of the three setters, and each
 * setter delegates the fuel arithmetic to FuelCalculator.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FuelCalculator;
import de.brilevel.simdashboard.model.ButtonCodes;

import java.math.RoundingMode;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FuelLapsView extends PrecisionValueWidget2 implements JsonPreferenceReceiver  {
    private int avgType = 0;
    private int maxLapsCache = -1;
    private boolean fuelSupported = false;
    private boolean showAvgLaps = false;
    private boolean includeLapsLeft = false;
    private boolean hideIfNoMaxLaps = false;

    public FuelLapsView(int buttonCode, Context context) {
        super(context, 1, buttonCode, false);
        configure(buttonCode);
    }

    public FuelLapsView(int buttonCode, Context context, int textSize) {
        super(context, textSize, buttonCode, false);
        configure(buttonCode);
    }

    /**
     * Lists widgetpref_avgtype as a key only when the caller asks for it and the code carries flag
     * 197; otherwise the returned list is empty.
     */
    public static ArrayList getPreferenceKeys(int buttonCode, boolean showAvgLaps) {
        app.util.FlagSet flags = new app.util.FlagSet(buttonCode);
        ArrayList result = new ArrayList();
        if (showAvgLaps && (flags.hasFlag(197))) {
            result.add("widgetpref_avgtype");
        }
        return result;
    }

    @Override
    public boolean applyPreferences(String preferences) {
        // The parent applies its own keys first, and its result is returned unchanged; keys
        // missing here reset to 0 and false rather than keeping their old values.
        boolean result = super.applyPreferences(preferences);
        try {
            JSONObject prefsObject = app.util.JsonUtils.parseJsonObject(preferences);
            if (prefsObject.has("widgetpref_avgtype")) {
                avgType = prefsObject.getInt("widgetpref_avgtype");
            } else {
                avgType = 0;
            }
            if (prefsObject.has("widgetpref_hideifnomaxlaps")) {
                hideIfNoMaxLaps = prefsObject.getBoolean("widgetpref_hideifnomaxlaps");
            } else {
                hideIfNoMaxLaps = false;
            }
        } catch (JSONException e) {
            // Keep the current settings on malformed preferences
        }
        return result;
    }

    public void setFuelAdditionalLapsData(DataStore store) {
        // Max laps of 99 or 200 count as unknown for these widgets
        int mMaxLaps = fuelSupported && (store.mMaxLaps() == 99 || store.mMaxLaps() == 200) ? 0 : store.mMaxLaps();
        // Hiding switches to plain text and blanks it, so the value disappears instead of showing
        // 0.
        if (hideIfNoMaxLaps && mMaxLaps <= 0) {
            simpleText = true;
            setText("");
        } else {
            simpleText = false;
            if (showAvgLaps) {
                float delta = store.mFuelLapsLeft();
                // Non-negative values get a "+" label, a negative value carries its own minus
                // sign, and whether the delta is negative is passed as the third argument.
                setLabeledValueNoSlot(delta < 0f ? "" : "+", delta, delta < 0f);
            } else {
                float fuelLaps = FuelCalculator.calcFuelLaps(store, avgType, includeLapsLeft);
                if (mMaxLaps == 0) {
                    setData(fuelLaps);
                } else {
                    // The delta is the fuel laps minus the laps still to run, which is the whole
                    // laps left (never below 0) plus the unfinished part of the current lap. With
                    // 5.0 fuel laps, a maximum of 20, current lap 17 and 0.25 of that lap done,
                    // 5.0 - (3 + 0.75) gives +1.25.
                    float delta = fuelLaps - (Math.max(0, mMaxLaps - store.mCurrentLap()) + (1f - store.getLapCompletedRatio()));
                    if (Math.abs(fuelLaps) < 0.01f) {
                        // we got an unknown value for the fuel laps, therefore the given delta is unknown too
                        delta = 0;
                    }
                    setLabeledValueNoSlot(delta < 0f ? "" : "+", delta, delta < 0f);
                }
            }
        }
    }

    public void setFuelLapsLeftData(DataStore store) {
        setData(FuelCalculator.calcLapsLeft(store, avgType, fuelSupported, showAvgLaps, includeLapsLeft));
    }

    public void setAdditionalLapsValue(int unit, DataStore store) {
        // Runs the fuel consumption through UnitConverter.convert from source code 9 to the
        // caller's unit before display.
        setData(app.util.UnitConverter.convert(9, unit, FuelCalculator.getFuelConsumption(store, avgType, includeLapsLeft)));
    }

    private void configure(int buttonCode) {
        // Both constructors call this after the parent is built, so these flags are fixed for the
        // life of the widget.
        fuelSupported = ButtonCodes.isDisplayCode(buttonCode);
        app.util.FlagSet flags = new app.util.FlagSet(buttonCode);
        if (flags.hasFlag(197)) {
            showAvgLaps = true;
            if (buttonCode == 53) {
                // Round half up for widget 53
                setRoundingMode(RoundingMode.HALF_UP);
            }
        }
        if (flags.hasFlag(299)) {
            includeLapsLeft = true;
        }
    }
}
