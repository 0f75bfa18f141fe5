/*
 * Dialog preference storing a list of chart datasets as a JSON string, with a summary counting how
 * many datasets are enabled for the current dataId. Every persistString call re-parses the string
 * into datasets and recounts. Counting also drops datasets that the FlagSet for dataId does not
 * enable from the in-memory list. The FlagSet is cached and rebuilt whenever its game id differs
 * from dataId.
 */
package de.brilevel.simdashboard.util.preference;

import de.brilevel.simdashboard.R;

import app.graph.WidgetChartHelper;
import app.util.FlagSet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.model.ChartDataset;

import java.util.Iterator;
import java.util.List;

public class ChartDatasetsPreferenceCompat extends DialogPreference {

    private List datasets;
    private int dataId;
    private String summaryFormat;
    /**
     * Cached for one dataId and replaced when getGameId no longer matches.
     */
    private FlagSet dataCache;

    public ChartDatasetsPreferenceCompat(Context context) {
        this(context, null);
    }

    public ChartDatasetsPreferenceCompat(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.dialogPreferenceCompatStyle);
    }

    public ChartDatasetsPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 2131952014);
    }

    public ChartDatasetsPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSummary(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initSummary(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        summaryFormat = context.getString(2131886461);
        // Runs during construction, before any value is restored, so datasets is still null and
        // the summary shows 0.
        updateSummary();
    }

    private synchronized void updateSummary() {
        if (dataCache == null || dataCache.getGameId() != dataId) {
            dataCache = new FlagSet(dataId);
        }

        int availableItemsCount = 0;
        if (datasets != null) {
            Iterator iterator = datasets.iterator();
            while (iterator.hasNext()) {
                ChartDataset item = (ChartDataset)iterator.next();
                // Disabled datasets are removed from the list itself, so getDatasets afterwards
                // returns only enabled ones. The persisted JSON still holds them until the next
                // persistString.
                if (WidgetChartHelper.Companion.isDatasetEnabled(dataCache, dataId, item.getDataId())) {
                    availableItemsCount++;
                } else {
                    iterator.remove();
                }
            }
        }
        // summaryFormat receives the count as its single argument.
        this.setSummary(String.format(summaryFormat, availableItemsCount));
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Recounting on detach and on every bind keeps the summary in step with the current
        // dataId.
        updateSummary();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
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

    public List getDatasets() {
        return datasets;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDatasets(List datasets) {
        // Routed through the overridden persistString, so datasets becomes the list parsed back
        // from this JSON rather than the list passed in.
        persistString(ChartDataset.Companion.toJson2(datasets));
        notifyChanged();
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
        updateSummary();
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // Reads the persisted JSON with the XML default as fallback. The summary is not refreshed
        // here; that happens on the next bind or setDataId.
        datasets = ChartDataset.Companion.parse(getPersistedString((String)defaultValue));
    }

    @Override
    protected boolean persistString(String value) {
        // The field update and recount run before the base write, so they happen even when the
        // preference is not persistent.
        datasets = ChartDataset.Companion.parse(value);
        updateSummary();
        return super.persistString(value);
    }
}
