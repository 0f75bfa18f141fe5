/*
 * Drives a vertical bar from a measured value. The value is first converted to the widget's unit
 * type, then mapped from valueStart..valueEnd to a 0..1 fill, or from a range symmetric about zero
 * to a -100..100 bipolar offset. applyPreferences lets JSON override the range and unit after the
 * base class has applied its own settings.
 */
package de.brilevel.simdashboard.widget;

import app.util.GeometryUtils;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.UnitConverter;

public class FillPercentWidget extends VerticalBarView {
    private float valueStart;
    private float valueEnd;
    private int unitType;

    public FillPercentWidget(Context context,float valueStart,float valueEnd,int unitType) {
        super(context);
        this.valueStart = valueStart;
        this.valueEnd = valueEnd;
        this.unitType = unitType;
        // Passes a preferred size of 1 by 6 to the base class.
        initialize(1.0f, 6.0f);
    }

    @Override
    protected void initialize(float preferredWidth,
                              float preferredHeight){
        super.initialize(preferredWidth,preferredHeight);
    }

    @Override
    public boolean applyPreferences(String jsonPrefs) {
        // The return value is the base class's; this class's keys never change it.
        boolean applied = super.applyPreferences(jsonPrefs);
        if(jsonPrefs == null) return applied;
        try {
            JSONObject json = JsonUtils.parseJsonObject(jsonPrefs);
            if(json.has(
                    "widgetpref_valuestart"))
                this.valueStart = json.getInt(
                        "widgetpref_valuestart") / 10f;

            if(json.has(
                    "widgetpref_valueend"))
                this.valueEnd = json.getInt(
                        "widgetpref_valueend") / 10f;

            if(json.has(
                    "widgetpref_unittype")) {
                int uType = UnitConverter.parseUnit(json.getString(
                        "widgetpref_unittype"));
                // A unit whose category is -1 is ignored, and the current unit is kept.
                if(UnitConverter.getCategory(uType) != -1)
                    this.unitType = uType;
            }

            invalidate();
        }catch (JSONException e) {}
        return applied;
    }

    public void setFillFromValue(float value,int unit){
        float t = value;
        if(this.unitType != unit){
            // Converted from the caller's unit into unitType before mapping.
            t = UnitConverter.convert(unit, this.unitType, value);
        }

        this.setFillPercentage01(GeometryUtils.mapRange(t,
                this.valueStart, this.valueEnd, 0f, 1f));
    }

    public void setOffsetFromValue(float value,int unit){
        float t = value;
        if(this.unitType != unit){
            t = UnitConverter.convert(unit, this.unitType, value);
        }

        // symmetric range around zero, sized by the configured end value
        float absRange = Math.abs(this.valueEnd);

        // valueStart plays no part here; only the size of valueEnd sets the range, so an end of -5
        // or 5 both give -5 to 5.
        float bipolarValue = GeometryUtils.mapRange(t,
                -absRange, absRange, -100f, 100f);

        this.setBipolarPercent(bipolarValue,false);
    }
}
