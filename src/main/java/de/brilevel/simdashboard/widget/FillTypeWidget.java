/*
 * Shows the name or text of one fill-type entry from farming data. Preferences choose either a
 * fixed array index or a custom selector held in a FormulaHolder. With a valid selector, setData
 * evaluates again only when the data's fill-info hash reports a change; otherwise it indexes the
 * array directly. Switching between name and text resets the holder's index so the next data
 * update is evaluated again. Selecting the widget shows a toast when the selector has an error.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.widget.Toast;

import app.input.DataSink;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FillTypeInfo;
import app.util.JsonUtils;
import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FillTypeWidget extends BaseWidgetView implements PreferenceReceiver, DataSink {

    private int fillInfoIndex = 0;
    private boolean useOriginalName = false;
    /**
     * Built with the selector's preference key; update(prefs) refreshes it on each preference
     * change.
     */
    private final FormulaHolder fillInfoFilter;


    public FillTypeWidget(Context context) {
        super(context);
        fillInfoFilter = new FormulaHolder("widgetpref_fillinfoquery");
    }

    /**
     * A null entry clears the text; otherwise useOriginalName picks mName over mText.
     */
    private void setFillInfoData(FillTypeInfo fillTypeInfo) {
        if (fillTypeInfo == null) {
            setText("");
            return;
        }

        if (useOriginalName) {
            setText(fillTypeInfo.mName());
        } else {
            setText(fillTypeInfo.mText());
        }
    }

    @Override
    public boolean applyPreferences(String jsonPrefs) {
        boolean res = super.applyPreferences(jsonPrefs);
        // Without preferences only the base class settings apply, and the index, name flag and
        // selector keep their values.
        if (jsonPrefs == null) return res;

        try {
            JSONObject prefs = JsonUtils.parseJsonObject(jsonPrefs);
            if (prefs.has("widgetpref_fillinfoindex")) {
                fillInfoIndex = prefs.getInt("widgetpref_fillinfoindex");
            } else {
                fillInfoIndex = 0;
            }
            // A missing key counts as false.
            boolean uiOriginal = prefs.has("widgetpref_fillinfo_originalname") && prefs.getBoolean("widgetpref_fillinfo_originalname");
            if (uiOriginal != useOriginalName) {
                // Setting changed, reset the hash index to reprocess
                fillInfoFilter.resetIndex();
                useOriginalName = uiOriginal;
            }

            // Check for the custom selector
            fillInfoFilter.update(prefs);

        } catch (JSONException ignored) {
        }
        return res;
    }

    public void setData(DataStore data) {
        // Stores other than FarmingDataStore are ignored and the current text stays.
        if (data instanceof FarmingDataStore) {
            FillTypeInfo[] info = ((FarmingDataStore) data).mFillTypeInfo();
            if (info == null) {
                setText("");
                return;
            }

            // Check if custom selector is enabled
            if (fillInfoFilter.isValid()) {
                int dataHash = ((FarmingDataStore) data).mFillTypeInfoHash();
                // When the hash is reported unchanged the text is kept as is, so after a name/text
                // switch only the resetIndex call in applyPreferences forces a new evaluation.
                if (!fillInfoFilter.isIndexChanged(dataHash)) {
                    // No index change -> don't touch data
                    return;
                }

                // Evaluate and display data
                setFillInfoData((FillTypeInfo) fillInfoFilter.evaluate(info, dataHash));
            } else {
                // An index outside the array, including a negative one from preferences, clears
                // the text; for example, index 3 with two entries shows "".
                if (fillInfoIndex >= 0 && fillInfoIndex < info.length) {
                    setFillInfoData(info[fillInfoIndex]);
                } else {
                    setFillInfoData(null);
                }
            }
        }
    }

    @Override
    public void setSelection(boolean selected) {
        // Only the selected state is checked; deselecting does nothing.
        if (selected) {
            if (fillInfoFilter.hasError()) {
                ToastUtils.makeText(getContext(), "Check the widget settings, the fill info filter is broken\n\n" + fillInfoFilter.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
