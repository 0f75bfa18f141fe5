/*
 * A vector icon widget whose light state follows configured status values and the electric state
 * reported by the data store. applyPreferences reads the combine mode and status ids the same way
 * StatusImageView does. setData combines the status values, works out the electric state from the
 * store type and passes both, together with the store's emptiness, to setLightState.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.model.NamedId;

import app.util.FlagSet;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.PreferenceReceiver;
import app.input.PrefsReceiver;

public class WarningIconView extends VectorIconWidget implements PreferenceReceiver, PrefsReceiver {
    private int widgetId;
    /**
     * Only used during applyPreferences: rebuilt when null and dropped at the end of each call.
     */
    private FlagSet statusCache;
    private List<Integer> statusValues = new ArrayList<>();
    private int statusMode = 0;

    public WarningIconView(final Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        this.statusCache = new FlagSet(widgetId);
        setDefaultPath("M12,2L1,21H23M12,6L19.53,19H4.47M11,10V14H13V10M11,16V18H13V16");
        init();
    }

    private void init() {
    }

    @Override
    public boolean applyPreferences(String settings) {
        // The parent's result is what this method returns; the status settings read below do not
        // change it.
        boolean result = super.applyPreferences(settings);
        if (settings != null) {
            try {
                final JSONObject json = JsonUtils.parseJsonObject(settings);

                // The mode arrives as text; a non-number, or a mode that isBinaryFlag rejects,
                // becomes 0.
                if (json.has("widgetpref_statusvalues_mode")) {
                    int mode = 0;
                    try {
                        mode = Integer.parseInt(json.getString("widgetpref_statusvalues_mode"));
                    } catch (NumberFormatException nfe) {
                        mode = 0;
                    }

                    if (WidgetValueHelper.isBinaryFlag(mode))
                        this.statusMode = mode;
                    else
                        this.statusMode = 0;
                } else
                    this.statusMode = 0;

                List<NamedId> ids;

                // Ids are parsed, filtered through the FlagSet and stripped of unmatched entries;
                // a missing key leaves an empty list, so the combined status stays 0.
                if (json.has("widgetpref_statusvalues")) {
                    if (statusCache == null)
                        statusCache = new FlagSet(widgetId);

                    ids = NamedId.parseIds(json.getString("widgetpref_statusvalues"), new ArrayList());
                    NamedId.applyFilter(ids, statusCache, widgetId);
                    if (ids == null)
                        ids = new ArrayList();
                    NamedId.removeUnmatched(ids, statusCache, widgetId);
                } else
                    ids = new ArrayList();

                this.statusValues.clear();
                for (NamedId id : ids)
                    this.statusValues.add(id.getId());

            } catch (JSONException e) {
                //ignore...
            }
        }
        statusCache = null;
        return result;
    }

    public void setData(final DataStore data) {
        int resultStatus = 0;

        // Mode 1 needs every id to report 1, and an empty list gives 0. Otherwise the first 1 wins
        // and a 2 is kept when no 1 is found; e.g. 2, 0, 1 gives 1 and 0, 2 gives 2. The raw 0, 1
        // or 2 is passed on rather than reduced to on or off.
        switch (statusMode) {
            // active only if every status value is active
            case 1:
                resultStatus = statusValues.size() > 0 ? 1 : 0;
                for (Integer statusValue : statusValues) {
                    if (WidgetValueHelper.getIndicatorValue(data, statusValue) != 1) {
                        resultStatus = 0;
                        break;
                    }
                }
                break;
            default:
                for (Integer statusValue : statusValues) {
                    int value = WidgetValueHelper.getIndicatorValue(data, statusValue);

                    if (value == 1) {
                        resultStatus = value;
                        break;
                    } else if (value == 2) {
                        resultStatus = value;
                    }
                }
                break;
        }

        // Truck stores report the electric state directly; other stores report it only through
        // ignition, and only if they support it, so unsupported stores count as off.
        final boolean isTruck = data instanceof TruckDataStore;

        boolean electricEnabled = false;
        if (isTruck) {
            electricEnabled = ((TruckDataStore) data).getElectricEnabled();
        } else {
            if (data.mSupportsIgnitionOn())
                electricEnabled = data.getIsIgnitionOn();
        }

        setLightState(data.isEmpty(), electricEnabled, resultStatus);
    }
}
