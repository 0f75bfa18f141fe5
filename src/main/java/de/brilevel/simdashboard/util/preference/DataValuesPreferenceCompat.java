/*
 * Dialog preference storing a list of widget items as JSON, with a summary counting how many are
 * available for the current dataId. persistString re-parses the JSON into items and recounts.
 * Counting removes items whose kind the FlagSet for dataId does not allow. setItems serialises
 * through that same persistString path.
 */
package de.brilevel.simdashboard.util.preference;

import de.brilevel.simdashboard.R;

import app.util.FlagSet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.model.WidgetItem;
import de.brilevel.simdashboard.widget.WidgetLabelHelper;

import java.util.Iterator;
import java.util.List;

public class DataValuesPreferenceCompat extends DialogPreference {

    private List items;
    private int dataId;
    private String summaryFormat;
    /**
     * Cached for one dataId and rebuilt when getGameId differs.
     */
    private FlagSet dataCache;

    public DataValuesPreferenceCompat(Context context) {
        this(context, null);
    }

    public DataValuesPreferenceCompat(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.dialogPreferenceCompatStyle);
    }

    public DataValuesPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 2131952014);
    }

    public DataValuesPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSummary(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initSummary(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        summaryFormat = context.getString(2131886461);
        // During construction items is still null, so the first summary shows 0.
        updateSummary();
    }

    private synchronized void updateSummary() {
        if (dataCache == null || dataCache.getGameId() != dataId) {
            dataCache = new FlagSet(dataId);
        }

        int availableItemsCount = 0;
        if (items != null) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                WidgetItem item = (WidgetItem)iterator.next();
                // Items whose kind is unavailable are removed from the list itself, so getItems
                // returns only the counted ones. The stored JSON is unchanged until the next
                // write.
                if (WidgetLabelHelper.isItemAvailable(dataCache, dataId, item.getKind())) {
                    availableItemsCount++;
                } else {
                    iterator.remove();
                }
            }
        }
        // summaryFormat takes the count as its single argument.
        this.setSummary(String.format(summaryFormat, availableItemsCount));
    }

    @Override
    public void onDetached() {
        super.onDetached();
        updateSummary();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Recounting on each bind picks up a dataId set after construction.
        updateSummary();
    }

    @Override
    protected void onClick() {
        getPreferenceManager().showDialog(this);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray typedArray, int index) {
        return typedArray.getString(index);
    }

    public List getItems() {
        return items;
    }

    public int getDataId() {
        return dataId;
    }

    public void setItems(List items) {
        // The same true flag is passed to toJson here and to parseList when reading, so both
        // directions use one format.
        persistString(WidgetItem.toJson(items, true));
        notifyChanged();
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
        updateSummary();
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // Reads the stored JSON with the XML default as fallback, without refreshing the summary.
        items = WidgetItem.parseList(getPersistedString((String)defaultValue), true);
    }

    @Override
    protected boolean persistString(String value) {
        // items is re-parsed and recounted before the base write, so both happen even if the value
        // is not persisted.
        items = WidgetItem.parseList(value, true);
        updateSummary();
        return super.persistString(value);
    }
}
