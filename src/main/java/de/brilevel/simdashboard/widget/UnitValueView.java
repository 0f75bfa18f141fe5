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

    public void setData(WidgetUtils.UnitConverter.UnitInfo unitInfo) {
        // Each type reads one field of unitInfo; smalldist, dist and flightfuelcons first derive a
        // related unit from it. An unknown type leaves the current text unchanged.
        switch (this.unitType) {
            case ("smalldist"):
                setText(WidgetUtils.UnitConverter.getSymbol(WidgetUtils.UnitConverter.getLengthUnitForSystem(unitInfo.unitId)));
                return;
            case ("dist"):
                setText(WidgetUtils.UnitConverter.getSymbol(WidgetUtils.UnitConverter.getLinearUnitFor(unitInfo.unitId)));
                return;
            case ("speed"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.unitId));
                return;
            case ("airspeed"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.speedUnitId));
                return;
            case ("temp"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.baseUnitId));
                return;
            case ("power"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.powerUnitId));
                return;
            case ("pressure"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.timeUnitId));
                return;
            case ("flightpressure"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.flowUnitId));
                return;
            case ("fuelcons"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.volumeUnitId));
                return;
            case ("fuel"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.massUnitId));
                return;
            case ("flightfuel"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.heightUnitId));
                return;
            case ("wind"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.distanceUnitId));
                return;
            case ("torque"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.pressureUnitId));
                return;
            case ("weight"):
                setText(WidgetUtils.UnitConverter.getSymbol(unitInfo.torqueUnitId));
                return;
            case ("flightfuelcons"):
                setText(WidgetUtils.UnitConverter.getSymbol(WidgetUtils.UnitConverter.getFlowUnitFor(unitInfo.heightUnitId)));
                return;
        }

    }
}
