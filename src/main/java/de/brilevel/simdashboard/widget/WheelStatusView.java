package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a boolean wheel state. With useSpeedLimit it reports wheel spin up to a speed limit,
 * otherwise wheel lock.
 */
public class WheelStatusView extends BaseTextWidget implements PreferenceReceiver  {
    private int wheelIndex = -1;
    private float alpha = 0.5f;
    private boolean useSpeedLimit;
    private int maxSpeed = 400;
    private int cachedSpeed = -1;
    private int lastCount = 3;

    public WheelStatusView(Context context, boolean useSpeedLimit) {
        super(context);
        this.useSpeedLimit = useSpeedLimit;
    }

    public void updateData(DataStore store, int withDataType) {
        boolean isWorkingState = false;
        if (useSpeedLimit) {
            // withDataType is remembered in lastCount. The converted speed is recomputed only when
            // it changes or when the cache was reset to -1.
            if (withDataType != lastCount || cachedSpeed < 0) {
                // Data has changed in between
                cachedSpeed = app.util.UnitConverter.convertInt(withDataType, 3, maxSpeed);
                lastCount = withDataType;
                if (cachedSpeed < 0) {
                    // Failsafe for when unknown datatype was passed in 'withDataType'
                    cachedSpeed = 400;
                }
            }
            isWorkingState = app.util.VehiclePhysics.isWheelSpinning(store, wheelIndex, alpha, cachedSpeed);
        } else {
            isWorkingState = app.util.VehiclePhysics.isWheelLocked(store, wheelIndex, alpha);
        }
        super.setData(isWorkingState);
    }

    @Override
    public boolean applyPreferences(String preferences) {
        boolean result = super.applyPreferences(preferences);
        try {
            JSONObject prefsObject = app.util.JsonUtils.parseJsonObject(preferences);
            if (prefsObject.has("widgetpref_wheelindex")) {
                // Read wheel index going from -1 to 3
                wheelIndex = Math.min(3, Math.max(-1, prefsObject.getInt("widgetpref_wheelindex")));
            } else {
                // Reset to the default wheel index
                wheelIndex = -1;
            }
            // Adjust alpha threshold
            if (prefsObject.has("widgetpref_alpha2")) {
                // use the new float range for this (0.01 - 1.00 => 1-100)
                alpha = 1f - (Math.min(100, Math.max(1, prefsObject.getInt("widgetpref_alpha2"))) / 100f);
            } else if (prefsObject.has("widgetpref_alpha")) {
                // older preference (1 - 0.1 => 1-10)
                alpha = 1f - (Math.min(10, Math.max(1, prefsObject.getInt("widgetpref_alpha"))) / 10f);
            }
            // Remember max speed in selected speed unit
            if (prefsObject.has("widgetpref_maxspeed")) {
                maxSpeed = prefsObject.getInt("widgetpref_maxspeed");
            } else {
                maxSpeed = app.util.UnitConverter.convertInt(3, lastCount, 400);
            }
            // Invalidate cached value, to make sure we recalculate
            cachedSpeed = -1;
        } catch (JSONException e) {
            // Keep the current settings on malformed preferences
        }
        invalidate();
        // Only the base class result is reported.
        return result;
    }
}
