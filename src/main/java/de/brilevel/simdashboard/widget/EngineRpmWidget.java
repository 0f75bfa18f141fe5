/*
 * Shows an engine speed as whole-number text. It reads the store's single rpm value, or, when
 * ButtonCodes.isHoldCode is true for the button code, one entry of the per-engine or per-propeller
 * arrays.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.input.ConfigurableWidget;

public class EngineRpmWidget extends AnimatedTextView {

    private boolean multiEngine = false;
    private boolean usePropRpm = false;
    private int engineIndex = 0;

    public EngineRpmWidget(Context context, int buttonCode) {
        super(context);
        // The mode is fixed once, at construction.
        multiEngine = ButtonCodes.isHoldCode(buttonCode);
    }

    @Override
    public boolean applyPreferences(String settings) {
        // Parent preferences apply first and their result is returned. A missing key resets to its
        // default instead of keeping an earlier value.
        boolean ret = super.applyPreferences(settings);
        try {
            JSONObject json = JsonUtils.parseJsonObject(settings);
            if (json.has("widgetpref_useproprpm"))
                usePropRpm = json.getBoolean("widgetpref_useproprpm");
            else
                usePropRpm = false;

            if (json.has("widgetpref_engineindex"))
                engineIndex = GeometryUtils.clampInt(json.getInt("widgetpref_engineindex"), 0, 3);
            else
                engineIndex = 0;
        } catch (JSONException jsonException) {
            //ignore
        }

        return ret;
    }

    public void setData(DataStore ds) {
        // In multi-engine mode, any store other than FlightDataStore is ignored. The cast to int
        // truncates, so 2450.9 shows as 2450.
        if (multiEngine) {
            if (ds instanceof FlightDataStore) {
                if (usePropRpm)
                    setData((int) ((FlightDataStore)ds).mPropRpms()[engineIndex]);
                else
                    setData((int) ((FlightDataStore)ds).mEngineRpms()[engineIndex]);
            }
        } else
            setData((int) ds.mRpm());
    }
}
