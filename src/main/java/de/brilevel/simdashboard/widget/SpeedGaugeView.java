/*
 * A speedometer gauge whose scale (maximum, number of divisions, range arrays and unit hint)
 * depends on the display unit and on the kind of button code it was built with. applyScale picks
 * one of three paths: a dynamic scale from a farming max speed, smaller fixed scales for pedal
 * codes, and larger fixed scales otherwise, each with an extended variant set by preference.
 * update converts the data store speed into the display unit and sets it as the target, and
 * re-runs applyScale when the unit or the farming max speed changes. applyPreferences re-runs
 * applyScale after reading the extended flag.
 */
package de.brilevel.simdashboard.widget;

import de.brilevel.simdashboard.R;

import android.content.Context;
import android.util.AttributeSet;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.UnitConverter;
import app.util.UnitViews;
import app.util.DashboardUtils;

public class SpeedGaugeView extends BaseGaugeView {
    /**
     * Set from isPedalCode and isToggleCode in the constructor; farmingMode takes priority over
     * the pedal path in applyScale.
     */
    private boolean hasAlternateUnit = false;
    private boolean farmingMode = false;
    private boolean extendedMaxSpeed = false;
    /**
     * Last farming max speed passed to applyScale; update compares against it so the scale is
     * rebuilt only when the data store value changes.
     */
    private int maxSpeed = 0;

    public SpeedGaugeView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.gaugeView2Style);
    }

    public SpeedGaugeView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Defaults are button code 1 and display unit 3, the unit that speeds are converted from.
        this(context, attrs, defStyleAttr, 1, 3);
    }

    public SpeedGaugeView(Context context, AttributeSet attrs, int defStyleAttr, int buttonCode, int displayUnit) {
        super(context, attrs, defStyleAttr);

        hasAlternateUnit = ButtonCodes.isPedalCode(buttonCode);
        farmingMode = ButtonCodes.isToggleCode(buttonCode);

        // Other gauges keep the base-class scale until applyScale runs from update's unit callback
        // or from applyPreferences.
        if (hasAlternateUnit || farmingMode) {
            applyScale(context, displayUnit, farmingMode, 0);
        }

    }

    private void applyScale(Context context, int displayUnit, boolean hasDynamicMaxSpeed, int maxSpeed) {

        // The max is clamped to 30..300 in unit 3 and then converted to the display unit and
        // rounded. Unit 3 picks the minor spacing from the clamped value, unit 4 from the
        // converted value, unit 5 always uses 5, and any other unit uses 10.
        if (hasDynamicMaxSpeed) {
            this.maxSpeed = maxSpeed;

            //use maxspeed
            //clamp max speed to 30..300
            int actualMaxSpeed = GeometryUtils.clampInt(maxSpeed, 30, 300);
            //convert max speed
            int convertedMaxSpeed = Math.round(UnitConverter.convert(3, displayUnit, actualMaxSpeed));
            int minorSpacing;

            // Minor step size depends on unit and scale
            if (displayUnit == 3) {
                minorSpacing = (actualMaxSpeed <= 45) ? 5 : 10;
            } else if (displayUnit == 4) {
                minorSpacing = (convertedMaxSpeed <= 30) ? 5 : 10;
            } else if (displayUnit == 5) {
                minorSpacing = 5;
            } else {
                minorSpacing = 10;
            }

            int adjMaxSpeed = DashboardUtils.ceilIntToMultiple(convertedMaxSpeed, minorSpacing);
            // Divisions is the adjusted max divided by the spacing; for example, 120 with spacing
            // 10 gives 12 divisions.
            int divisions = (adjMaxSpeed / minorSpacing);

            // Display units other than 3, 4 and 5 set no scale, so the gauge keeps whatever scale
            // it had.
            switch (displayUnit) {
                case 3:
                    setScale(0, adjMaxSpeed, divisions, 2, 0, true);
                    setRanges(context.getResources().getTextArray(2130903210), context.getResources().getTextArray(2130903209),true);
                    setUnitHint(context.getString(2131887308));
                    break;
                case 4:
                    setScale(0, adjMaxSpeed, divisions, 2, 0, true);
                    setRanges(new float[]{0}, context.getResources().getTextArray(2130903207),true);
                    setUnitHint(context.getString(2131890125));
                    break;
                case 5:
                    setScale(0, adjMaxSpeed, divisions, 2, 0, true);
                    setRanges(new float[]{0}, context.getResources().getTextArray(2130903207),true);
                    setUnitHint(context.getString(2131890126));
                    break;
            }

        } else if (hasAlternateUnit) {
            // The extended flag widens each fixed scale while keeping the step size: unit 3 steps
            // by 10 (130/13, 150/15), unit 4 by 10 (80/8, 100/10) and unit 5 by 4 (36/9, 40/10).
            switch (displayUnit) {
                case 3:
                    int adjMaxSpeed = extendedMaxSpeed ? 150 : 130;
                    int divisionsKm = extendedMaxSpeed ? 15 : 13;
                    setScale(0, adjMaxSpeed, divisionsKm, 2, 0, true);
                    setRanges(context.getResources().getTextArray(2130903210), context.getResources().getTextArray(2130903209),true);
                    setUnitHint(context.getString(2131887308));
                    break;
                case 4:
                    adjMaxSpeed = extendedMaxSpeed ? 100 : 80;
                    divisionsKm = extendedMaxSpeed ? 10 : 8;
                    setScale(0, adjMaxSpeed, divisionsKm, 2, 0, true);
                    setRanges(new float[]{0}, context.getResources().getTextArray(2130903207),true);
                    setUnitHint(context.getString(2131890125));
                    break;
                case 5:
                    adjMaxSpeed = extendedMaxSpeed ? 40 : 36;
                    divisionsKm = extendedMaxSpeed ? 10 : 9;
                    setScale(0, adjMaxSpeed, divisionsKm, 2, 0, true);
                    setRanges(new float[]{0}, context.getResources().getTextArray(2130903207),true);
                    setUnitHint(context.getString(2131890126));
                    break;
            }
        } else {
            // Larger fixed scales: unit 3 steps by 20 (300/15, 360/18), unit 4 by 20 (180/9,
            // 220/11) and unit 5 by 10 (90/9, 100/10).
            switch (displayUnit) {
                case 3:
                    int adjMaxSpeed = extendedMaxSpeed ? 360 : 300;
                    int divisionsKm = extendedMaxSpeed ? 18 : 15;
                    setScale(0, adjMaxSpeed, divisionsKm, 2, 0, true);
                    setRanges(context.getResources().getTextArray(2130903210), context.getResources().getTextArray(2130903209),true);
                    setUnitHint(context.getString(2131887308));
                    break;
                case 4:
                    adjMaxSpeed = extendedMaxSpeed ? 220 : 180;
                    divisionsKm = extendedMaxSpeed ? 11 : 9;
                    setScale(0, adjMaxSpeed, divisionsKm, 2, 0, true);
                    setRanges(new float[]{0}, context.getResources().getTextArray(2130903207),true);
                    setUnitHint(context.getString(2131890125));
                    break;
                case 5:
                    adjMaxSpeed = extendedMaxSpeed ? 100 : 90;
                    divisionsKm = extendedMaxSpeed ? 10 : 9;
                    setScale(0, adjMaxSpeed, divisionsKm, 2, 0, true);
                    setRanges(new float[]{0}, context.getResources().getTextArray(2130903207),true);
                    setUnitHint(context.getString(2131890126));
                    break;
            }
        }
    }

    public void update(final Context context, DataStore data, final int unit) {
        // The callback rebuilds the scale for the new unit using the cached farming max speed.
        UnitViews.applyUnit(this, unit, new app.input.Runnable() {
            @Override
            public void onUnitChanged() {
                applyScale(context, unit, farmingMode, maxSpeed);
            }
        });
        // Rescale when the farming max speed changes
        if (farmingMode && data instanceof FarmingDataStore) {
            // applyScale stores the new max in maxSpeed, so later frames with the same value skip
            // the rebuild.
            if (maxSpeed != ((FarmingDataStore) data).mMaxSpeed()) {
                applyScale(context, unit, farmingMode, ((FarmingDataStore) data).mMaxSpeed());
            }
        }

        // convert the speedometer speed to the display unit
        float speed = Math.abs(UnitConverter.convert(3, unit, data.getSpeedometerSpeed()));

        setTargetValue(speed);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean applyPreferences(String jsonPrefs) {
        // The base class handles shared keys first; its result is what this method returns.
        final boolean handledBySuper = super.applyPreferences(jsonPrefs);

        try {
            final JSONObject jPrefs = JsonUtils.parseJsonObject(jsonPrefs);

            if (jPrefs.has("widgetpref_extmaxspeed")) {
                extendedMaxSpeed = jPrefs.getBoolean("widgetpref_extmaxspeed");
            }

            // Reapply the scale with the current settings
            applyScale(getContext(), getUnit(), farmingMode, maxSpeed);

        } catch (JSONException e) {
            // ignore
        }

        return handledBySuper;
    }
}
