/*
 * Shows the wear of four tyres from a DataStore as four lines of text, one per tyre, indexed 0 to
 * 3. Each reading is turned into an integer by PercentConverter, using the decimals code set in
 * the constructor and a reverse flag read from preferences. The last four values are cached, so
 * the lines are rewritten only when a converted value changes.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.PercentConverter;
import app.util.WheelData;

public class WearWidget extends FourLineTextView {
    private boolean reverseWear = false;
    /**
     * Starting at -1 makes the first setData rewrite the lines unless a converted value is also
     * -1.
     */
    private int lastValue1 = -1;
    private int lastValue2 = -1;
    private int lastValue3 = -1;
    private int lastValue4 = -1;
    private int unitMode = 0;

    public WearWidget(Context context, int asFuelWidget) {
        super(context);
        // The constructor argument is a code that decimalsForCode turns into the mode passed on to
        // convertPercent.
        this.unitMode = PercentConverter.decimalsForCode(asFuelWidget);
    }

    /**
     * Gets the wear of the given tyre, or 0 without data.
     */
    private float getTyreWear(DataStore currentData, int tyre)
    {
        // An empty store gives 0 wear for every tyre.
        if(currentData.isEmpty())
            return 0.0f;

        return WheelData.tyreWear(currentData, tyre);
    }

    private void updateValue() {
        this.setLines(String.valueOf(lastValue1),String.valueOf(lastValue2),String.valueOf(lastValue3),String.valueOf(lastValue4));
    }

    @Override
    public boolean applyPreferences(String settings) {
        if(settings == null)
            return false;

        boolean result = super.applyPreferences(settings);

        try {
            JSONObject i = JsonUtils.parseJsonObject(settings);

            // A missing key turns reversal off; a parse error leaves the previous setting.
            reverseWear = (i.has("widgetpref_reversewear") && i.getBoolean("widgetpref_reversewear"));
        } catch (JSONException e) {
        }

        // This redraws the cached values; a change to the reverse flag only shows after the next
        // setData converts new readings.
        updateValue();

        return result;
    }

    public void setData(DataStore currentData) {
        int wear1 = PercentConverter.convertPercent(getTyreWear(currentData,0), unitMode, reverseWear);
        int wear2 = PercentConverter.convertPercent(getTyreWear(currentData,1), unitMode,reverseWear);
        int wear3 = PercentConverter.convertPercent(getTyreWear(currentData,2), unitMode,reverseWear);
        int wear4 = PercentConverter.convertPercent(getTyreWear(currentData,3), unitMode,reverseWear);

        // The lines are rewritten when any one of the four values changes, and all four are cached
        // together.
        boolean changed = (wear1 != lastValue1 || wear2 != lastValue2 || wear3 != lastValue3 || wear4 != lastValue4);

        if(changed) {
            lastValue1 = wear1;
            lastValue2 = wear2;
            lastValue3 = wear3;
            lastValue4 = wear4;
            updateValue();
        }
    }
}
