/*
 * Multi-select list whose entries are the labels available for the current dataId, with selections
 * stored as a set of id strings. setDataId rebuilds the entries and selects every available id.
 * setSelectedItems and persistStringSet replace the IdPosition selection list and recount. The
 * summary counts selected items that are still available and removes unavailable ones from the
 * list. dataCache is only created in reloadEntries, so updateSummary does nothing until setDataId
 * has run.
 */
package de.brilevel.simdashboard.util.preference;

import app.util.FlagSet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.MultiSelectListPreference;

import de.brilevel.simdashboard.model.IdPosition;
import de.brilevel.simdashboard.widget.WidgetLabels;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DataValuesPopupPreference extends MultiSelectListPreference {

    /**
     * Replaced wholesale by reloads and selections, and possibly shrunk in place by updateSummary.
     */
    private List selectedItems = new ArrayList<>();
    private int dataId;
    private String summaryFormat;
    private FlagSet dataCache;

    public DataValuesPopupPreference(Context context) {
        super(context);
        initSummary(context);
    }

    public DataValuesPopupPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSummary(context);
    }

    public DataValuesPopupPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSummary(context);
    }

    public DataValuesPopupPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSummary(context);
    }

    private void initSummary(Context context) {
        // Only the format is loaded here. No summary is set until dataCache exists.
        summaryFormat = context.getString(2131886461);
    }

    private void reloadEntries() {
        // The FlagSet is rebuilt only when dataId differs from the cached game id.
        if (dataCache == null || dataCache.getGameId() != dataId) {
            dataCache = new FlagSet(dataId);
        }

        List<CharSequence> entries = new ArrayList<>();
        List<CharSequence> entryValues = new ArrayList<>();
        Set<String> theValues = new HashSet<>();

        // Every available item becomes both an entry and a selected value, so after a reload the
        // whole list is checked.
        selectedItems = WidgetLabels.listAvailable(getContext(), dataId, dataCache);

        for (IdPosition idPosition : (List<IdPosition>) selectedItems) {
            entries.add(idPosition.getValue());
            entryValues.add(String.valueOf(idPosition.getId()));
            theValues.add(String.valueOf(idPosition.getId()));
        }

        setEntries(entries.toArray(new CharSequence[0]));
        setEntryValues(entryValues.toArray(new CharSequence[0]));
        // In androidx, setValues persists through persistStringSet. The override below therefore
        // rebuilds selectedItems from these id strings and recounts before the next line recounts
        // again.
        setValues(theValues);
        updateSummary();

        notifyChanged();
    }

    private synchronized void updateSummary() {
        // Without a FlagSet, availability cannot be checked, so the previous summary stays.
        if (dataCache == null)
            return;

        int availableItemsCount = 0;
        if (selectedItems != null) {
            Iterator iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
                IdPosition item = (IdPosition) iterator.next();
                // Unavailable items are removed from the selection list while being counted. For
                // example, three selected ids with one unavailable leave two items and a count of
                // 2.
                if (WidgetLabels.isAvailable(dataCache, dataId, item.getId())) {
                    availableItemsCount++;
                } else {
                    iterator.remove();
                }
            }
        }
        this.setSummary(String.format(summaryFormat, availableItemsCount));
    }

    private Set<String> toValueSet(List selectedItems) {
        // Null or empty input gives an empty set, and null items are skipped. For example, ids 3
        // and 7 give {"3", "7"}.
        if (selectedItems == null || selectedItems.size() == 0)
            return new HashSet<>();

        Set<String> selectedSet = new HashSet<>();
        for (Object itObj : selectedItems) {
            IdPosition it = (IdPosition) itObj;
            if (it != null) {
                selectedSet.add(String.valueOf(it.getId()));
            }
        }
        return selectedSet;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray typedArray, int index) {
        // Ignores the XML value, so the default selection is always empty.
        return new HashSet<>();
    }

    public List toItemList(Set<String> idSet) {
        List items = new ArrayList<>();
        // Converts id strings back to IdPosition items through IdPosition.fromSet.
        return IdPosition.fromSet(idSet);
    }

    public FlagSet getDataCache() {
        return dataCache;
    }

    public void setSelectedItems(List items) {
        selectedItems = items;
        // setValues goes through persistStringSet, which replaces selectedItems with items built
        // from these ids. The list passed in is therefore not the one kept.
        setValues(toValueSet(items));
        updateSummary();

        notifyChanged();
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
        reloadEntries();
    }

    @Override
    public boolean persistStringSet(Set<String> values) {
        // The selection list follows the written ids, so the summary matches what is stored.
        selectedItems = IdPosition.fromSet(values);
        updateSummary();
        return super.persistStringSet(values);
    }
}
