/*
 * Shows a unit symbol as text; the unit-type key from the preferences picks which UnitInfo field,
 * or which converter helper, setData turns into a symbol.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitValueView extends BaseWidgetView {
    /**
     * The empty default matches no case, so setData changes nothing until the key is set.
     */
    private String unitType = "";

    public UnitValueView(Context context) {
        super(context);
    }

    @Override
    public boolean applyPreferences(String prefsString) {
        boolean result = super.applyPreferences(prefsString);

        if (prefsString != null) {
            try {
                JSONObject prefsObj = new JSONObject(prefsString);

                // A missing key, or JSON that fails to parse, keeps the earlier unit type.
                if (prefsObj.has("widgetpref_unittype")) {
                    this.unitType = prefsObj.getString("widgetpref_unittype");
                }
            } catch (JSONException ignored) {
            }
        }

        return result;
    }

    /**
     * Which UnitInfo field feeds each key is set only by this switch, so editing a case changes
     * the symbol for every view set to that key.
     */
    public void setData(app.util.UnitConverter.UnitInfo unitInfo) {
        switch (this.unitType) {
            // Three keys derive their unit through a converter helper before looking up the
            // symbol. The "smalldist" and "dist" keys start from unitId, and "flightfuelcons"
            // starts from heightUnitId.
            case ("smalldist"):
                setText(app.util.UnitConverter.getSymbol(app.util.UnitConverter.getLengthUnitForSystem(unitInfo.unitId)));
                return;
            case ("dist"):
                setText(app.util.UnitConverter.getSymbol(app.util.UnitConverter.getLinearUnitFor(unitInfo.unitId)));
                return;
            case ("speed"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.unitId));
                return;
            case ("airspeed"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.speedUnitId));
                return;
            case ("temp"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.baseUnitId));
                return;
            case ("power"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.powerUnitId));
                return;
            case ("pressure"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.timeUnitId));
                return;
            case ("flightpressure"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.flowUnitId));
                return;
            case ("fuelcons"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.volumeUnitId));
                return;
            case ("fuel"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.massUnitId));
                return;
            case ("flightfuel"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.heightUnitId));
                return;
            case ("wind"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.distanceUnitId));
                return;
            case ("torque"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.pressureUnitId));
                return;
            case ("weight"):
                setText(app.util.UnitConverter.getSymbol(unitInfo.torqueUnitId));
                return;
            // An unknown key falls out of the switch and leaves the text unchanged.
            case ("flightfuelcons"):
                setText(app.util.UnitConverter.getSymbol(app.util.UnitConverter.getFlowUnitFor(unitInfo.heightUnitId)));
                return;
        }

    }
}
