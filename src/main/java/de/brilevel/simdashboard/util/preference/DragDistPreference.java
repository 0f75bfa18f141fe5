/*
 * Multi-select list over all profiles from ProfileStore, storing the selected profile ids as a set
 * of strings and showing how many items the selection holds. reloadEntries rebuilds the entries
 * from the store and selects every profile. setSelectedItems and persistStringSet replace the
 * selection list and recount. No availability filter applies, so the count is simply the list
 * size.
 */
package de.brilevel.simdashboard.util.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.MultiSelectListPreference;

import de.brilevel.simdashboard.model.ProfileRef;

import app.pacing.ProfileStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DragDistPreference extends MultiSelectListPreference {

    /**
     * Replaced by each reload or selection, and read only for counting.
     */
    private List selectedItems = new ArrayList<>();
    private String summaryFormat;

    public DragDistPreference(Context context) {
        super(context);
        initSummary(context);
    }

    public DragDistPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSummary(context);
    }

    public DragDistPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSummary(context);
    }

    public DragDistPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSummary(context);
    }

    private void initSummary(Context context) {
        // Only the format is loaded. The summary stays unset until a reload, selection or write.
        summaryFormat = context.getString(2131886461);
    }

    private synchronized void updateSummary() {
        int availableItemsCount = 0;
        if (selectedItems != null) {
            // Every element is counted, nulls included. For example, three profiles give the
            // format a 3.
            for (Object item : selectedItems) {
                availableItemsCount++;
            }
        }
        this.setSummary(String.format(summaryFormat, availableItemsCount));
    }

    private Set<String> toValueSet(List selectedItems) {
        // Null or empty input gives an empty set, and null items are skipped. Each id becomes its
        // decimal string.
        if (selectedItems == null || selectedItems.size() == 0)
            return new HashSet<>();

        Set<String> selectedSet = new HashSet<>();
        for (Object itObj : selectedItems) {
            ProfileRef it = (ProfileRef) itObj;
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
        // Converts id strings back to profiles through ProfileRef.parseIdSet.
        return ProfileRef.parseIdSet(idSet);
    }

    public void reloadEntries() {
        List<CharSequence> entries = new ArrayList<>();
        List<CharSequence> entryValues = new ArrayList<>();
        Set<String> theValues = new HashSet<>();

        // Every stored profile becomes an entry and a selected value, so after reloadEntries the
        // whole list is checked.
        selectedItems = ProfileStore.getProfiles();

        for (ProfileRef item : (List<ProfileRef>) selectedItems) {
            entries.add(item.getName());
            entryValues.add(String.valueOf(item.getId()));
            theValues.add(String.valueOf(item.getId()));
        }

        setEntries(entries.toArray(new CharSequence[0]));
        setEntryValues(entryValues.toArray(new CharSequence[0]));
        // In androidx, setValues persists through persistStringSet, so the override replaces
        // selectedItems with ProfileRef.parseIdSet of these ids and recounts.
        setValues(theValues);
        updateSummary();

        notifyChanged();
    }

    public void setSelectedItems(List items) {
        selectedItems = items;
        // setValues then rebuilds selectedItems from the ids, so the list passed in is not the one
        // kept.
        setValues(toValueSet(items));
        updateSummary();

        notifyChanged();
    }

    @Override
    public boolean persistStringSet(Set<String> values) {
        // The selection list follows the written ids, so the summary matches what is stored.
        selectedItems = ProfileRef.parseIdSet(values);
        updateSummary();
        return super.persistStringSet(values);
    }
}
