/*
 * Shows the projected fuel surplus or shortfall for the rest of the race, with a "+" in front when
 * positive. updateDelta estimates the laps left from the lap limit, current lap and lap progress.
 * It then asks FuelCalculator for the surplus using the configured averaging type and converts the
 * result to the display unit.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FuelCalculator;
import de.brilevel.simdashboard.model.ButtonCodes;
import app.util.FlagSet;
import app.util.JsonUtils;
import app.util.UnitConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class LapDeltaWidget extends PrecisionValueWidget2 implements PreferenceReceiver {

    private int avgType = 0;
    private int lastGameId = -1;
    private boolean lapLimited = false;
    private boolean useAltLaps = false;

    public LapDeltaWidget(Context context, int valueType, int gameId) {
        super(context, valueType, gameId, false);
        FlagSet gid = new FlagSet(gameId);
        // Flag 299 in the game id makes calcFuelSurplus receive useAltLaps as true.
        if (gid.has(299)) {
            useAltLaps = true;
        }
    }

    @Override
    public boolean applyPreferences(String jsonPrefs) {
        // Set before the base call so it is already in effect while the base class applies its
        // preferences.
        customPrefix = true;
        boolean res = super.applyPreferences(jsonPrefs);
        try {
            JSONObject prefs = JsonUtils.parseJsonObject(jsonPrefs);
            if (prefs.has("widgetpref_avgtype")) {
                avgType = prefs.getInt("widgetpref_avgtype");
            } else {
                avgType = 0;
            }
        } catch (JSONException ignored) {
        }
        return res;
    }

    public void updateDelta(int unit, DataStore data) {
        // lapLimited is recomputed only when the game id changes.
        if (data.mGameId() != lastGameId) {
            lastGameId = data.mGameId();
            lapLimited = ButtonCodes.isDisplayCode(lastGameId);
        }

        // Get current lap and propagate with percentage of current lap progress
        int limit = lapLimited && data.mMaxLaps() == 99 ? 0 : data.mMaxLaps();
        float lapsLeft = Math.max(0, limit - data.mCurrentLap()) + (1 - data.getLapCompletedRatio());
        float fuelSurplus = UnitConverter.convert(9, unit, FuelCalculator.calcFuelSurplus(data, avgType, lapsLeft, useAltLaps));
        // The final argument is true only for a negative surplus.
        setLabeledValue(fuelSurplus > 0 ? "+" : "", fuelSurplus, unit, fuelSurplus < 0);
    }
}
