/*
 * A multi-select list of status values for one unit id. setUnitId rebuilds the choices from
 * WidgetValueHelper.buildVisibleEntries, using each NamedId's name as the label and its id, as a
 * string, as the value. The statuses list mirrors the selection as NamedId objects; setStatuses
 * and persistStringSet keep it in step. updateSummary drops statuses the unit's FlagSet does not
 * support, and writes the remaining count into the summary format.
 */
package de.brilevel.simdashboard.util.preference;

import de.brilevel.simdashboard.R;

import app.util.FlagSet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.MultiSelectListPreference;

import de.brilevel.simdashboard.model.NamedId;
import de.brilevel.simdashboard.widget.WidgetValueHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Multi-select preference listing the status values available for a unit.
 */
public class StatusValuesPreference extends MultiSelectListPreference {
    private int unitId;
    private List statuses = new ArrayList<NamedId>();

    /**
     * Cached per unit; it is rebuilt only when its game id differs from unitId. It stays null
     * until the first setUnitId, so updateSummary does nothing until then.
     */
    private FlagSet unitConfig;
    /**
     * A format string with one numeric argument, the count of supported statuses.
     */
    private String summaryFormat ;

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // Every default is an empty set, whatever the XML default says.
        return new HashSet<String>();
    }

    private void loadSummaryFormat(Context context) {
        summaryFormat = context.getString(R.string.status_values_summary);
    }

    /**
     * Rebuilds the choices and clears the selection by setting an empty value set. statuses is
     * replaced by the full visible list, so the summary then counts the visible entries the
     * FlagSet supports.
     */
    private void reloadEntries(){
        if( unitConfig != null && unitConfig.getGameId() == unitId ) {
            // do nothing
        }else {
            unitConfig = new FlagSet(unitId);
        }

        List<CharSequence> names = new ArrayList<>();
        List<CharSequence> values = new ArrayList<>();

        Set<String> stored = new HashSet<>();

        statuses = WidgetValueHelper.buildVisibleEntries(getContext(), unitId, unitConfig);

        for(NamedId s : (List<NamedId>) statuses){
            names.add(s.getName());
            // The value string of each entry is the decimal id, the same form toValueSet and
            // NamedId.parseIdSet work with.
            values.add(String.valueOf(s.getId()));
        }

        setEntries(names.toArray(new CharSequence[0]));
        setEntryValues(values.toArray(new CharSequence[0]));
        setValues(stored);
        updateSummary();
        notifyChanged();
    }

    public FlagSet getUnitConfig(){return unitConfig;}
    public List toStatuses(Set vals){
        List<NamedId> rval = new ArrayList<>();
        // Converts a set of id strings into a NamedId list through NamedId.parseIdSet.
        return NamedId.parseIdSet(vals);
    }

    public void setUnitId(int id){
        unitId = id;
        reloadEntries();
    }

    /**
     * The caller's list is kept as given, and updateSummary may remove unsupported items from it
     * in place.
     */
    public void setStatuses(List statuses){
        this.statuses = statuses;
        setValues(toValueSet(statuses));
        updateSummary();
        notifyChanged();
    }

    /**
     * Counts and keeps the supported statuses, and removes the others through the iterator. With 5
     * statuses, 2 of them unsupported, the list shrinks to 3 and the summary is formatted with 3.
     */
    private synchronized void updateSummary() {
        if(unitConfig == null) return;
        /*
         * sanitize statuses to current selectable types...
         */
        int curSupported = 0;
        if(null!=statuses){
            Iterator it = statuses.iterator();
            while(it.hasNext()){
                NamedId entry = (NamedId)it.next();
                if(WidgetValueHelper.isSupportedBy(
                        unitConfig, unitId, entry.getId()))
                    curSupported++;
                else
                    it.remove();
            }
        }

        setSummary(String.format(summaryFormat, curSupported));
    }

    private Set toValueSet(List statuses){
        // Null items are skipped, and each id is stored as its decimal string.
        Set<String> vals = new HashSet<String>();
        if(null!=statuses)
            for (NamedId status : (List<NamedId>)statuses) {
                if(null!= status)
                    vals.add(String.valueOf(status.getId()));
            }
        if(null==vals || vals.size() == 0)
            vals = new HashSet<String>();
        return vals;
    }

    @Override
    public boolean persistStringSet(Set<String> values) {
        statuses = NamedId.parseIdSet(values);
        updateSummary();
        return super.persistStringSet(values);
    }

    /**
     * Every constructor loads the summary format, which updateSummary needs before its first call.
     */
    public StatusValuesPreference(Context context) {
        super(context);
        loadSummaryFormat(context);
    }

    public StatusValuesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadSummaryFormat(context);
    }

    public StatusValuesPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadSummaryFormat(context);
    }

    public StatusValuesPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadSummaryFormat(context);
    }
}
