package de.brilevel.simdashboard.widget;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Label that shows the unit symbol for the quantity named by widgetpref_unittype.
 */
public class UnitValueView extends BaseWidgetView implements WidgetCallbacks.RenderTarget, WidgetCallbacks.ConfigurableWidget {
    /**
     * The empty default matches no case, so setData shows nothing until a unit type is configured.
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
                // Malformed JSON or a missing key leaves the previous unit type in place.
                JSONObject prefsObj = new JSONObject(prefsString);

                if (prefsObj.has("widgetpref_unittype")) {
                    this.unitType = prefsObj.getString("widgetpref_unittype");
                }
            } catch (JSONException ignored) {
            }
        }

        return result;
    }

    public void setData(app.util.UnitConverter.UnitInfo unitInfo) {
        // Each type reads one field of unitInfo; smalldist, dist and flightfuelcons first derive a
        // related unit from it. An unknown type leaves the current text unchanged.
        switch (this.unitType) {
            case ("smalldist"):
                setDisplayText(app.util.UnitConverter.getSymbol(app.util.UnitConverter.getLengthUnitForSystem(unitInfo.unitId)));
                return;
            case ("dist"):
                setDisplayText(app.util.UnitConverter.getSymbol(app.util.UnitConverter.getLinearUnitFor(unitInfo.unitId)));
                return;
            case ("speed"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.unitId));
                return;
            case ("airspeed"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.speedUnitId));
                return;
            case ("temp"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.baseUnitId));
                return;
            case ("power"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.powerUnitId));
                return;
            case ("pressure"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.timeUnitId));
                return;
            case ("flightpressure"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.flowUnitId));
                return;
            case ("fuelcons"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.volumeUnitId));
                return;
            case ("fuel"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.massUnitId));
                return;
            case ("flightfuel"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.heightUnitId));
                return;
            case ("wind"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.distanceUnitId));
                return;
            case ("torque"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.pressureUnitId));
                return;
            case ("weight"):
                setDisplayText(app.util.UnitConverter.getSymbol(unitInfo.torqueUnitId));
                return;
            case ("flightfuelcons"):
                setDisplayText(app.util.UnitConverter.getSymbol(app.util.UnitConverter.getFlowUnitFor(unitInfo.heightUnitId)));
                return;
        }

    }
}
