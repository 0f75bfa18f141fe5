/*
 * Light-icon widget that tints its icon by a temperature read from a data store for one wheel. The
 * kind given at construction picks which reading setData uses and which vector icon
 * applyPreferences sets. applyPreferences also picks the wheel and the color style that are passed
 * to the color helper. setData recolors and redraws only when the reading moves more than half a
 * unit from the last one used.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Color;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

public class DataIndicatorWidget extends LightIconWidget {
    /**
     * Only 1, 2 and 3 have a reading and an icon; for any other kind, setData and the icon switch
     * do nothing.
     */
    private int kind;
    private app.util.TrackDataHelper colorCalc = new app.util.TrackDataHelper();
    private int wheelIndex = 0;
    /**
     * Reading behind the current color. Starting at -1 means the first reading, such as 80, is
     * more than half a unit away and recolors at once.
     */
    private float lastValue = -1.0f;
    private boolean overrideStyle = false;
    private  int styleIndex = 2;
    private int defaultStyle = 2;

    public DataIndicatorWidget(Context context, int widgetKind, int defaultDiagramStyle) {
        super(context);
        kind = widgetKind;
        // styleIndex and defaultStyle both start from the converted default, so applyPreferences
        // can return to it when the override is off.
        styleIndex=defaultStyle=CarDiagramView.styleFromCode(defaultDiagramStyle);
    }

    @Override
    public boolean applyPreferences(String widgetPreferences) {
        // The base class may set iconColor from the preferences; restoring it keeps the color that
        // setData derived from the data.
        int backup = iconColor;
        boolean result = super.applyPreferences(widgetPreferences);
        iconColor = backup;
        try {
            JSONObject jsonObject = app.util.JsonUtils.parseJsonObject(widgetPreferences);

            if(jsonObject.has("widgetpref_wheelindex")) {
                // Clamped to -1..3, so 7 becomes 3 and -5 becomes -1; an absent key means 0.
                wheelIndex = Math.min(3, Math.max(-1, jsonObject.getInt("widgetpref_wheelindex")));
            } else
                wheelIndex = 0;
            // Style Settings
            if (jsonObject.has("widgetpref_overridestyle")) {
                overrideStyle = jsonObject.getBoolean("widgetpref_overridestyle");
            } else
                overrideStyle=false;
            if (overrideStyle) {
                int currentStyle = defaultStyle;
                // An absent key or an unknown style name keeps currentStyle at the default.
                if (jsonObject.has("widgetpref_style")) {
                    switch (jsonObject.getString("widgetpref_style")) {
                        case "f12017":
                            currentStyle = 0;
                            break;
                        case "f12018":
                            currentStyle = 1;
                            break;
                        case "f12019":
                            currentStyle = 2;
                            break;
                        case "f12021":
                            currentStyle = 3;
                            break;
                        case "f12022":
                            currentStyle = 4;
                            break;
                        case "f123":
                            currentStyle = 5;
                            break;
                    }
                }
                switch (kind) {
                    // For kind 3, style 0 is not applied and styleIndex keeps whatever value it
                    // already had.
                    case 3:
                        if (currentStyle != 0)
                            styleIndex = currentStyle;
                        break;
                    default:
                        styleIndex = currentStyle;
                        break;
                }
            } else {
                styleIndex = defaultStyle;
            }
            invalidate();
        } catch (JSONException ignored) {
        }
        // Runs even when parsing failed, so the icon is set on every call for kinds 1 to 3.
        switch (kind) {
            case 1:
                setVectorDrawable(app.util.IconResources.getIconResource(46));
                break;
            case 2:
                setVectorDrawable(app.util.IconResources.getIconResource(38));
                break;
            case 3:
                setVectorDrawable(app.util.IconResources.getIconResource(29));
                break;
        }
        return result;
    }

    public void setData(DataStore dataStore) {
        switch (kind) {
            case 1:
                float tiretemp = app.util.WheelData.tyreTemp(dataStore, wheelIndex);
                if(Math.abs(lastValue - tiretemp) > 0.5f) {
                    lastValue = tiretemp;
                    this.iconColor = colorCalc.getColorForGame(dataStore.isEmpty(), lastValue, dataStore.mTyreCompound(), dataStore.mTyreCompoundInternal(), styleIndex);
                    // A fully transparent result is replaced by -1, which as an ARGB int is opaque
                    // white, so the icon stays visible.
                    if(Color.alpha(this.iconColor)==0)
                        this.iconColor = -1;
                    invalidate();
                }
                break;
            case 2:
                float braketemp = app.util.WheelData.brakeTemp(dataStore, wheelIndex);
                if(Math.abs(lastValue - braketemp) > 0.5f) {
                    lastValue = braketemp;
                    this.iconColor = colorCalc.getSectorColorForIndex(dataStore.isEmpty(),lastValue, styleIndex);
                    if(Color.alpha(this.iconColor) == 0)
                        this.iconColor = -1;
                    invalidate();
                }
                break;
            case 3:
                float tireSurfacetemp = app.util.WheelData.tyreTempSurface(dataStore, wheelIndex);
                if(Math.abs(lastValue - tireSurfacetemp) > 0.5f) {
                    lastValue = tireSurfacetemp;
                    this.iconColor = colorCalc.getOffsetColorForGame(dataStore.isEmpty(),lastValue,dataStore.mTyreCompound(),dataStore.mTyreCompoundInternal(), styleIndex);
                    if(Color.alpha(this.iconColor) == 0)
                        this.iconColor = -1;
                    invalidate();
                }
                break;
        }
    }
}
