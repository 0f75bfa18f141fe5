/*
 * A dialog preference whose persisted value is a JSON string of ProfileEntry items. persistString
 * and onSetInitialValue parse that string into the entries list. The summary shows how many
 * entries the unit's FlagSet supports and removes the rest from the in-memory list. A click opens
 * the dialog through the PreferenceManager, and the summary is recomputed on bind, detach, unit
 * change and each persist.
 */
package de.brilevel.simdashboard.util.preference;

import de.brilevel.simdashboard.R;

import app.ui.ItemTypes;
import app.util.FlagSet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.model.ProfileEntry;

import java.util.Iterator;
import java.util.List;

public class WeatherDataValuesPreferenceCompat extends DialogPreference {

    private int unitId;
    /**
     * Null until onSetInitialValue or persistString parses a value; updateSummary then skips
     * counting and reports 0.
     */
    private List entries;

    private FlagSet unitConfig;
    private String summaryFormat ;

    /**
     * Runs from the constructor while unitId is still 0, so the first summary uses a FlagSet built
     * for id 0.
     */
    private void initSummary(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        summaryFormat = context.getString(R.string.status_values_summary);
        updateSummary();
    }

    /**
     * Rebuilds the FlagSet only when unitId has changed, then counts the supported entries and
     * removes the others. With 4 entries, 1 of them unsupported, the summary is formatted with 3.
     */
    private synchronized void updateSummary(){
        if( unitConfig != null && unitConfig.getGameId() == unitId ) {
            // do nothing
        }else {
            unitConfig = new FlagSet(unitId);
        }
        /*
         * sanitize entries to current selectable types...
         */
        int curDisplayable = 0;
        if(null!=entries){
            Iterator it = entries.iterator();
            while(it.hasNext()){
                ProfileEntry f = (ProfileEntry)it.next();
                if(ItemTypes.isTypeSupported(unitConfig, unitId, f.getIndex()))
                    curDisplayable++;
                else
                    it.remove();
            }

        }
        setSummary(String.format(summaryFormat, curDisplayable));
    }

    @Override
    public void onDetached() {
        super.onDetached();
        updateSummary();
    }

    public WeatherDataValuesPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSummary(context, attrs, defStyleAttr, defStyleRes);
    }

    public WeatherDataValuesPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.Preference_DialogPreferenceCompat);
    }

    public WeatherDataValuesPreferenceCompat(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.dialogPreferenceCompatStyle);
    }

    public WeatherDataValuesPreferenceCompat(Context context) {
        this(context, null);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        updateSummary();
    }

    @Override
    protected void onClick() {
        // Delegates to the PreferenceManager's showDialog for this preference.
        getPreferenceManager().showDialog(this);
    }

    public int getUnitId(){return unitId;}
    public List getEntries(){return entries;}

    public void setUnitId(int id){
        unitId = id;
        updateSummary();
    }

    public void setEntries(List entries){
        // The list is serialized rather than stored. The overridden persistString parses it back
        // into entries and refreshes the summary.
        persistString(ProfileEntry.toJson(entries, true));
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // restoreValue is not consulted; the persisted string is read whenever one exists, with
        // the default string as fallback.
        String def = (String)defaultValue;
        String value = getPersistedString(def);
        entries = ProfileEntry.parseList(value,true);
    }

    @Override
    protected boolean persistString(String value) {
        // entries and the summary are updated before the superclass call, whether or not that call
        // actually writes the value.
        entries = ProfileEntry.parseList(value, true);
        updateSummary();
        return super.persistString(value);
    }
}
