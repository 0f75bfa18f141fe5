/*
 * Drives a warning light from either fuel left or laps left, a mode fixed at construction. Data
 * flags decide which inputs the laps estimate may use, and preferences set the thresholds and the
 * average type. setFuelLapsWarningData reads the DataStore, computes laps left with
 * FuelCalculator, and passes the values to updateWarning, which decides the light and hands it to
 * setLight.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FuelCalculator;
import de.brilevel.simdashboard.model.ButtonCodes;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.FlagSet;
import app.util.JsonUtils;

public class FuelLapsWarningWidget extends LightIconWidget implements PreferenceReceiver  {

    private float fuelWarnThreshold = 5.0F;

    private float lapsWarnThreshold = 1.4F;

    /**
     * Set once a non-zero laps estimate has been seen and never cleared in this class, so a zero
     * estimate before then cannot raise the laps warning.
     */
    private boolean lapsWarningLatched = false;

    private int avgType = 0;

    private boolean fuelBased;

    private boolean hasPlannedFuel = false;

    private boolean hasAvgType = false;

    private boolean hasLapsInfo = false;

    /**
     * Returns the average-type key only when laps are calculated and flag 197 is present;
     * otherwise the list is empty.
     */
    public static ArrayList getRequiredPrefs(int dataFlags, boolean calculateLaps){
        FlagSet f = new FlagSet(dataFlags);
        ArrayList result = new ArrayList();
        if(calculateLaps && f.hasFlag(197)){
            result.add("widgetpref_avgtype");
        }

        return result;
    }

    public FuelLapsWarningWidget(int dataFlags, Context context, boolean fuelBased){
        super(context);
        this.fuelBased = fuelBased;
        setAspect(8.0F, 8.0F);
        initFlags(dataFlags);
    }

    private void initFlags(int dataFlags){
        this.hasPlannedFuel = ButtonCodes.isDisplayCode(dataFlags);
        FlagSet f = new FlagSet(dataFlags);
        if(f.hasFlag(197)){
            hasAvgType = true;
        }
        if(f.hasFlag(299)){
            hasLapsInfo = true;
        }
    }

    @Override
    public boolean applyPreferences(String configJson) {
        boolean result = super.applyPreferences(configJson);

        // A null config keeps the current thresholds and average type.
        if(configJson == null) return result;

        try {
            JSONObject json = JsonUtils.parseJsonObject(configJson);

            if(json.has("widgetpref_avgtype")){
                avgType = json.getInt("widgetpref_avgtype");
            }else{
                // A missing key resets the average type to 0 rather than keeping the earlier
                // value.
                avgType = 0;
            }

            if(json.has("widgetpref_fuellevel")){
                // Both thresholds are stored in tenths, so a stored 14 gives 1.4.
                fuelWarnThreshold = json.getInt("widgetpref_fuellevel") / 10.0f;
            }

            if(json.has("widgetpref_lapsleft")){
                lapsWarnThreshold = json.getInt("widgetpref_lapsleft") / 10.0f;
            }
        } catch (JSONException e) {
        }

        return result;
    }

    public void updateWarning(boolean isEmpty, boolean force, float fuelLevel, float fuelCapacity, float lapsLeft){
        boolean warn = false;

        if(!isEmpty){
            if(fuelBased){
                // fuelLevel is used as a fraction of capacity: 0.1 of a capacity of 50 leaves 5.0,
                // which equals the default threshold and warns.
                float fuelLeft = fuelLevel * fuelCapacity;
                warn = fuelLeft <= fuelWarnThreshold;
            }else{
                // Values within 0.001 of zero count as no estimate. For example, 0.0 at the start
                // leaves the light off, while 1.2 latches and, being at most 1.4, warns.
                if(Math.abs(lapsLeft) > 0.001F) lapsWarningLatched = true;
                warn = lapsWarningLatched && lapsLeft <= lapsWarnThreshold;
            }
        }

        // When the data is empty, warn stays false.
        setLight(isEmpty, force, warn);
    }

    public void setFuelLapsWarningData(DataStore dataStore){
        if(dataStore == null) return;

        boolean isEmpty = dataStore.isEmpty();
        // Updates taken from the data store are never forced.
        boolean force = false;
        float fuelLevel = dataStore.mFuelLevel();
        float fuelCapacity = dataStore.mFuelCapacity();
        float lapsLeft = FuelCalculator.calcLapsLeft(dataStore, avgType, hasPlannedFuel, hasAvgType, hasLapsInfo);

        updateWarning(isEmpty, force, fuelLevel, fuelCapacity, lapsLeft);
    }
}
