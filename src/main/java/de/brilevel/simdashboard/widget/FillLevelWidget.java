/*
 * Shows one fill entry of a farming data store as a percentage, a level or a capacity, picked by
 * the mode given at construction. setData picks the entry in one of two ways: through a query
 * formula when one is configured and valid, or by a fixed index from the preferences.
 * applyPreferences loads both. The chosen entry goes through setFillTypeData, which writes the
 * number into the base widget.
 */
package de.brilevel.simdashboard.widget;

import app.input.DataSink;

import android.content.Context;
import android.widget.Toast;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FillTypeInfo;

import org.json.JSONException;
import org.json.JSONObject;

/* Renders a fill indicator showing the fill level of farming vehicle. */
public class FillLevelWidget extends PrecisionValueWidget2 implements DataSink  {

    private int fillInfoIndex;
    /**
     * 0 shows level as a percentage of capacity, 1 the raw level, 2 the capacity. Any other mode
     * leaves the shown value unchanged.
     */
    private int fillMode = 0;

    /**
     * Constructed with the widgetpref_fillinfoquery key. When isValid it takes precedence over
     * fillInfoIndex in setData.
     */
    private final FormulaHolder fillFilter = new FormulaHolder("widgetpref_fillinfoquery");

    public FillLevelWidget(Context context, int captionId, int titleId, int mode) {
        super(context, captionId, titleId, false);
        this.fillInfoIndex = 0;//default
        this.fillMode = mode;
    }

    private void setFillTypeData(FillTypeInfo fillInfo) {
        // No entry clears both the number and the text.
        if(fillInfo == null) {
            setData(0);
            setText("");
            return;
        }else{
            switch (this.fillMode)
            {
                case 0:
                    // A zero or negative capacity yields 0 instead of dividing by it.
                    if(fillInfo.mCapacity() > 0)
                        setData((fillInfo.mLevel() / fillInfo.mCapacity()) * 100f);
                    else setData(0);
                    break;
                case 1:
                    setData(fillInfo.mLevel());
                    break;
                case 2:
                    setData(fillInfo.mCapacity());
                    break;
                default: break;
            }
        }
    }

    @Override
    public boolean applyPreferences(String json) {

        //let the base widget apply its preferences first
        boolean update = super.applyPreferences(json);
        // Base preferences are applied even for null JSON. The returned flag is the base widget's;
        // this class adds nothing to it.
        if(json == null)
            return update;

        try {
            JSONObject jo = app.util.JsonUtils.parseJsonObject(json);

            if (jo.has("widgetpref_fillinfoindex")) {
                this.fillInfoIndex = jo.getInt("widgetpref_fillinfoindex");
            }
            else {
                // A missing key falls back to the first entry.
                this.fillInfoIndex = 0;
            }
            fillFilter.update(jo);
        } catch (JSONException ex) {
            //the json object seems to be invalid
        }

        return update;
    }

    /**
     * Stores that are not farming stores are ignored, and a null info array clears only the text.
     */
    public void setData(DataStore ds) {
        if(ds instanceof FarmingDataStore) {
            FarmingDataStore fds = (FarmingDataStore) ds;
            FillTypeInfo[] fi = fds.mFillTypeInfo();
            if(fi == null) {
                setText("");
                return;
            }

            if(this.fillFilter.isValid())
            {
                int hash = fds.mFillTypeInfoHash();
                // When fillFilter.isIndexChanged reports false for the array hash, nothing is
                // re-evaluated and the displayed value stays.
                if (!fillFilter.isIndexChanged(hash)) return;

                Object result = fillFilter.evaluate(fi, hash);
                // The formula result is cast directly, so it must be a FillTypeInfo or null.
                setFillTypeData((FillTypeInfo) result);
            }
            else
            {
                // Negative or out-of-range indices show as empty.
                if(fillInfoIndex >= 0 && fillInfoIndex < fi.length)
                    setFillTypeData(fi[fillInfoIndex]);
                else setFillTypeData(null);
            }
        }
    }

    @Override
    public void setSelection(boolean isSelected) {

        // Selecting the widget shows a broken filter's error in a long toast. Deselecting does
        // nothing.
        if(isSelected)
        {
            if(this.fillFilter.hasError()) {
                app.util.ToastUtils.makeText(getContext(), "Check the widget settings, the fill info filter is broken\n\n" + this.fillFilter.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
