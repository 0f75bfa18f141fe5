/*
 * Shows one per-wheel reading chosen by displayMode (the WheelData tyre temperature, pressure,
 * surface temperature, wear, brake temperature or suspension value) on top of
 * PrecisionValueWidget2. updateLedDisplay reads the value for the selected wheel from the
 * DataStore and pushes new text, value or color only when the reading has moved past a
 * mode-specific threshold. applyPreferences sets the wheel, the wear direction and coloring, and
 * forces coloring off for car ids that have no color scheme for the mode. buildDisabledPrefs
 * reports the same restriction so the settings can hide that option.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ColorCalculator;
import app.util.JsonUtils;
import app.util.PercentConverter;
import app.util.TrackDataHelper;
import app.util.UnitConverter;
import app.util.DashboardUtils;
import app.util.WheelData;

public class WearLedView extends PrecisionValueWidget2 implements PreferenceReceiver
{
    /**
     * Set from preferences and clamped to -1..3; 0 when the key is absent.
     */
    private int wheelIndex = 0;
    /**
     * -1 sentinel so the first sample normally exceeds the change threshold and gets displayed.
     */
    private float lastValue = -1;
    /**
     * Wear mode compares whole numbers, kept separately from lastValue.
     */
    private int lastLabelValue = -1;
    private int displayMode = 1;
    private boolean reverseWear = false;
    private boolean coloringDisabled = false;
    /**
     * Only recomputed from the car id in mode 2; every other mode keeps 2.
     */
    private int wearColorScheme = 2;
    private int compoundIndex = 1;
    /**
     * Taken from the car id at construction and passed to convertPercent when wear is converted.
     */
    private int ledCount = 0;

    //Gameplay
    private int carId;
    /**
     * Non-null only in mode 2, while tyreColorHelper is non-null only in modes 1, 3 and 5; a null
     * helper makes the coloring step skip.
     */
    private ColorCalculator wearHelper;
    private TrackDataHelper tyreColorHelper;

    public WearLedView(Context context, int displayMode, int carId)
    {
        // The parent receives 2 for mode 4, 1 for mode 6 and 0 otherwise, computed from the raw
        // argument.
        super(context, displayMode == 4 ? 2 : displayMode == 6 ? 1 : 0, carId, false);
        this.carId = carId;
        this.ledCount = PercentConverter.decimalsForCode(carId);
        // Clamps the stored mode, so 0 becomes 1 and 9 becomes 6. The showUnit check and the
        // helper switch below still test the raw argument, so an out-of-range value gets no color
        // helper.
        this.displayMode = Math.min(6, Math.max(1, displayMode));
        if (displayMode == 1 || displayMode == 3 || displayMode == 4 || displayMode == 5 || displayMode == 6) {
            this.showUnit = true;
        }
        switch (displayMode)
        {
            case 2:
                wearHelper = new ColorCalculator();
                wearColorScheme = getWearColorScheme();
                break;
            case 1:
            case 3:
            case 5:
                tyreColorHelper = new TrackDataHelper();
                compoundIndex = CarDiagramView.styleFromCode(this.carId);
                break;
        }
    }

    /**
     * Unlike the mode 1 and 3 lists, this one also includes car 5; the mode 5 list leaves out 32
     * and 33.
     */
    private static boolean supportsWearScheme(int carId) {
        return DashboardUtils.containsInt(carId, 83, 79, 75, 71, 68, 56, 45, 39, 32, 33, 5);
    }

    /**
     * Groups car ids into schemes: 71 gives 5, 79 and 83 give 7, and any unlisted id gives 2.
     */
    private int getWearColorScheme() {
        switch (carId) {
            case 32:
            case 33:
                return 1;
            case 39:
            case 45:
            case 56:
                return 3;
            case 68:
                return 4;
            case 71:
                return 5;
            case 75:
                return 6;
            case 79:
            case 83:
                return 7;
            default:
                return 2;
        }
    }

    /**
     * Returns the widgetpref_disablecoloring key when the mode has no coloring for this car. Modes
     * 4 and 6, and any other mode, always list it. The checks match the ones applyPreferences uses
     * to force coloring off.
     */
    public static ArrayList buildDisabledPrefs(int carId, int displayMode) {
        ArrayList disabledList = new ArrayList();
        switch (displayMode) {
            case 2:
                if (!supportsWearScheme(carId)) {
                    disabledList.add("widgetpref_disablecoloring");
                }
                break;
            case 5:
                if (!supportsMode5(carId)) {
                    disabledList.add("widgetpref_disablecoloring");
                }
                break;
            case 3:
                if (!supportsMode3(carId)) {
                    disabledList.add("widgetpref_disablecoloring");
                }
                break;
            case 1:
                if (!supportsMode1(carId)) {
                    disabledList.add("widgetpref_disablecoloring");
                }
                break;
            default:
                disabledList.add("widgetpref_disablecoloring");
                break;
        }
        return disabledList;
    }

    private static boolean supportsMode3(int carId) {
        return DashboardUtils.containsInt(carId, 83, 79, 75, 71, 68, 56, 45, 39, 32, 33);
    }

    private static boolean supportsMode5(int carId) {
        return DashboardUtils.containsInt(carId, 83, 79, 75, 71, 68, 56, 45, 39);
    }

    private static boolean supportsMode1(int carId) {
        return DashboardUtils.containsInt(carId, 83, 79, 75, 71, 68, 56, 45, 39, 32, 33);
    }

    /**
     * Applies brightness first, then reads the raw value for the wheel, then updates the display
     * using the change test of the current mode. targetUnit selects the unit slot and the
     * conversion target.
     */
    public void updateLedDisplay(DataStore d, int targetUnit)
    {
        //Apply brightness
        this.setBrightness(d.mLightsDashboard());

        float originalValue;
        float convertedValue;
        switch (displayMode)
        {
            case 1:
            default:
                // displayMode is clamped to 1..6, so default only ever handles mode 1 here.
                originalValue = WheelData.tyreTemp(d, wheelIndex);
                convertedValue = originalValue;
                break;
            case 3:
                originalValue = WheelData.tyrePressure(d, wheelIndex);
                convertedValue = originalValue;
                break;
            case 4:
                originalValue = WheelData.brakeTemp(d, wheelIndex);
                convertedValue = originalValue;
                break;
           case 6:
                originalValue = WheelData.suspensionPosition(d, wheelIndex);
                convertedValue = originalValue;
                break;
            case 5:
                originalValue = WheelData.tyreTempSurface(d, wheelIndex);
                convertedValue = originalValue;
                break;
            case 2:
                originalValue = WheelData.tyreWear(d, wheelIndex);
                // With an empty store, wear is converted from 0 instead of the reading.
                float rawWear = d.isEmpty() ? 0f : originalValue;
                convertedValue = PercentConverter.convertPercent(rawWear, ledCount, reverseWear);
                break;
        }
        // Update self, but skip if value hasn't changed
        switch (displayMode)
        {
            case 2:
                // The cast truncates, so 37.8 shows as 37 and nothing is redrawn until the whole
                // number changes.
                int intValue = (int) convertedValue;
                if (intValue != lastLabelValue)
                {
                    //Update colors if used
                    if (!coloringDisabled && this.wearHelper != null)
                    {
                        // The color comes from the unconverted wear reading; a result of 0 falls
                        // back to the default color.
                        int newColor = wearHelper.getWearColor(d.isEmpty(), originalValue, wearColorScheme);
                        setColor(newColor == 0 ? getDefaultColor() : newColor);
                    }

                    //Set the new value
                    setText("" + intValue);
                    lastLabelValue = intValue;
                }
                break;
            case 6:
                // The threshold tightens with the inherited precision: 0.00001 for precision 3,
                // 0.0001 for 2 and 0.001 for 1 or less. A change of unit slot forces an update
                // even when the value is steady.
                if (currentSlot != targetUnit || (precision == 3 && Math.abs(convertedValue - lastValue) >= 0.00001f)
                        || (precision == 2 && Math.abs(convertedValue - lastValue) >= 0.0001f) || (precision <= 1
                        && Math.abs(convertedValue - lastValue) >= 0.001f))
                {
                    setValueInSlot(UnitConverter.convert(14, targetUnit, convertedValue),
                            targetUnit);
                    lastValue = convertedValue;
                }
                break;
            case 4:
                // Updates when the value moves by at least 0.01 or the unit slot changes;
                // conversion uses code 6 instead of 14.
                if (currentSlot != targetUnit || Math.abs(convertedValue - lastValue) >= 0.01f)
                {
                    //Convert and set the new value to the correct slot
                    setValueInSlot(UnitConverter.convert(6, targetUnit, convertedValue),
                            targetUnit);
                    lastValue = convertedValue;
                }
                break;
            default:
                // Modes 1, 3 and 5 update only on a move of 0.5 or more, with no slot check: after
                // 80.0, a reading of 80.4 is skipped and 80.5 is shown. A unit change alone waits
                // for such a move.
                if (Math.abs(convertedValue - lastValue) >= 0.5f)
                {
                    //Update colors if used
                    if (!coloringDisabled && this.tyreColorHelper != null)
                    {
                        int newColor = 0;
                        switch (displayMode)
                        {
                            case 1:
                                newColor = tyreColorHelper
                                        .getColorForGame(d.isEmpty(), convertedValue,
                                                d.mTyreCompound(), d.mTyreCompoundInternal(),
                                                compoundIndex);
                                break;
                            case 5:
                                newColor = tyreColorHelper
                                        .getOffsetColorForGame(d.isEmpty(), convertedValue,
                                                d.mTyreCompound(), d.mTyreCompoundInternal(),
                                                compoundIndex);
                                break;
                            case 3:
                                newColor = tyreColorHelper
                                        .getSectorColorForIndex(d.isEmpty(), convertedValue,
                                                compoundIndex);
                                break;
                        }
                        // A color of 0 means the helper gave none, so the default color is used.
                        setColor(newColor == 0 ? getDefaultColor() : newColor);
                    }

                    //Set the new value
                    setValue("" + Math.round(
                                    UnitConverter.convert(0, targetUnit, convertedValue)),
                            targetUnit);
                    lastValue = convertedValue;
                }
                break;
        }
    }

    /**
     * The parent parses first, and its result is returned unchanged; the settings read here never
     * change the return value.
     */
    @Override
    public boolean applyPreferences(String prefData)
    {
        if (prefData == null)
            return false;
        boolean changed = super.applyPreferences(prefData);
        try
        {
            JSONObject prefsJson = JsonUtils.parseJsonObject(prefData);
            //Wheel Index
            if (prefsJson.has("widgetpref_wheelindex"))
            {
                // Clamped so 5 becomes 3 and -4 becomes -1.
                this.wheelIndex = Math.min(3, Math.max(-1, prefsJson.getInt(
                        "widgetpref_wheelindex")));
            }
            else
            {
                this.wheelIndex = 0;
            }
            //Reverse wear scale
            if (prefsJson.has("widgetpref_reversewear"))
            {
                this.reverseWear = prefsJson.getBoolean("widgetpref_reversewear");
            }
            else
            {
                this.reverseWear = false;
            }
            //Coloring disable
            if (prefsJson.has("widgetpref_disablecoloring"))
            {
                this.coloringDisabled = prefsJson.getBoolean("widgetpref_disablecoloring");
            }
            else
            {
                this.coloringDisabled = false;
            }
            // Even when the user enables coloring, it is forced off for a car and mode that have
            // no scheme, using the same checks as buildDisabledPrefs.
            if (!coloringDisabled) {
                switch (displayMode) {
                    case 2:
                        if (!supportsWearScheme(carId)) {
                            coloringDisabled = true;
                        }
                        break;
                    case 5:
                        if (!supportsMode5(carId)) {
                            coloringDisabled = true;
                        }
                        break;
                    case 3:
                        if (!supportsMode3(carId)) {
                            coloringDisabled = true;
                        }
                        break;
                    case 1:
                        if (!supportsMode1(carId)) {
                            coloringDisabled = true;
                        }
                        break;
                }
            }
            // Resets the color at once, since updates only recolor after a threshold is crossed.
            if (coloringDisabled) {
                setColor(getDefaultColor());
            }
        }
        catch (JSONException e)
        {
            // Invalid preferences are ignored
        }
        return changed;
    }
}
