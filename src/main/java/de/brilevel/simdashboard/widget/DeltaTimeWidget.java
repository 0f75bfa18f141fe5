/*
 * Animated number widget that shows one of four lap-time deltas taken from a DataStore. The
 * constructor fixes whether the delta kind may be chosen at all, based on the flags it receives.
 * applyPreferences reads the kind from JSON settings. setData(DataStore) fetches the matching
 * delta and forwards it to the inherited setData(float).
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

public class DeltaTimeWidget extends AnimatedNumberView {

    private int deltaType;
    private boolean deltaEnabled;
    private int flags;

    public DeltaTimeWidget(Context context, AnimatedNumberView.DeltaStyle deltaStyle, int flags) {
        super(context, deltaStyle, flags);
        deltaType = 0;
        deltaEnabled = false;
        this.flags = flags;
        // deltaEnabled is decided once, at construction: it is true only when the flag set
        // contains all of 279, 277 and 278. Otherwise every applyPreferences call forces deltaType
        // back to 0.
        app.util.FlagSet flagSet = new app.util.FlagSet(flags);
        if (flagSet.has(279)
                && flagSet.has(277)
                && flagSet.has(278))
            deltaEnabled = true;
    }

    @Override
    public boolean applyPreferences(String settings) {
        boolean parsed = super.applyPreferences(settings);
        if (settings == null) return parsed;

        try {
            JSONObject obj = app.util.JsonUtils.parseJsonObject(settings);
            // With deltas disabled or the key absent, the type returns to 0, which setData maps to
            // mBestTimeDelta.
            if (!deltaEnabled || !obj.has("widgetpref_deltatype")) {
                deltaType = 0;
            }
            else {
                // Load preference
                int delta = obj.getInt("widgetpref_deltatype");
                // Values outside 0..3 return early and keep the previous type; for example, a
                // stored 2 survives a setting of 5.
                if (delta < 0 || delta > 3) return parsed;
                deltaType = delta;
            }
        } catch (JSONException ignored) {
            // Ignore JSON parsing errors
        }
        return parsed;
    }

    public void setData(DataStore state) {
        float data;
        // An empty store shows 0 instead of any delta.
        if (state.isEmpty())
            data = 0;
        else {
            switch (deltaType) {
                case 1:
                    data = state.mOptimalTimeDelta();
                    break;
                case 2:
                    data = state.mSessionBestTimeDelta();
                    break;
                case 3:
                    data = state.mSessionOptimalTimeDelta();
                    break;
                default:
                    data = state.mBestTimeDelta();
                    break;
            }
        }
        // data is a float, so this calls the inherited float overload rather than recursing.
        setData(data);
    }
}
