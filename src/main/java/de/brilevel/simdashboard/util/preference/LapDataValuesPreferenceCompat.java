/*
 * Stores a list of DashboardItem laps as a JSON string and shows how many of them pass the current
 * filter. Every write goes through the persistString override, which parses the JSON back into
 * laps and recomputes the summary, so laps tracks the stored string. saveLaps serializes a list
 * and then calls notifyChanged. updateSummary also runs on construction, attach, bind and filter
 * changes, and each run removes non-matching items from laps in memory without persisting that
 * removal.
 */
package de.brilevel.simdashboard.util.preference;

import de.brilevel.simdashboard.R;

import app.util.FlagSet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.model.DashboardItem;
import app.items.ItemFilters;

import java.util.Iterator;
import java.util.List;

public class LapDataValuesPreferenceCompat extends DialogPreference
{
    private String summaryFormat;

    private int filterId;
    /**
     * Rebuilt only when its game id differs from filterId, so repeated summary updates with the
     * same filter reuse it.
     */
    private FlagSet filterCache;

    private List laps;

    public LapDataValuesPreferenceCompat(final Context context)
    {
        this(context, null);
    }

    public LapDataValuesPreferenceCompat(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, R.attr.dialogPreferenceCompatStyle);
    }

    public LapDataValuesPreferenceCompat(final Context context, final AttributeSet attrs, final int defStyle)
    {
        this(context, attrs, defStyle, 2131952014);
    }

    public LapDataValuesPreferenceCompat(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);

        initialize(context, attrs, defStyle, defStyleRes);
    }

    private void initialize(final Context context, final AttributeSet attrs, final int defStyle,
                            final int defStyleRes)
    {
        summaryFormat = context.getString(2131886461);

        // laps is still null at construction, so the first summary shows a count of 0.
        updateSummary();
    }

    // Drops items not matching the current filter and shows how many remain
    private synchronized void updateSummary()
    {
        if (filterCache == null || filterCache.getGameId() != filterId)
            filterCache = new FlagSet(filterId);
        int count = 0;
        // laps stays null until onSetInitialValue or persistString parses a value.
        if (laps != null)
        {
            Iterator i = laps.iterator();
            while (i.hasNext())
            {
                DashboardItem item = (DashboardItem) i.next();
                if (ItemFilters.matches(filterCache, filterId, item.getIndex()))
                    ++count;
                else
                    i.remove();
            }
        }
        // summaryFormat receives the count as its only argument; three matching laps give the
        // format filled with 3.
        setSummary(String.format(summaryFormat, count));
    }

    @Override
    public void onAttached()
    {
        super.onAttached();
        updateSummary();
    }

    @Override
    public void onBindViewHolder(final PreferenceViewHolder holder)
    {
        super.onBindViewHolder(holder);

        updateSummary();
    }

    @Override
    protected void onClick()
    {
        // Opens this preference's dialog through the preference manager.
        getPreferenceManager().showDialog(this);
    }

    @Override
    protected Object onGetDefaultValue(final TypedArray a, final int index)
    {
        return a.getString(index);
    }

    public int getFilterId()
    {
        return filterId;
    }

    public void setFilterId(final int value)
    {
        filterId = value;
        // Changing the filter recounts at once and may drop further items from laps in memory.
        updateSummary();
    }

    public List getLaps()
    {
        // Returns the list held in the field itself, which later summary updates may shrink.
        return laps;
    }

    public void saveLaps(final List values)
    {
        // persistString runs before notifyChanged, so laps and the summary are already updated
        // when views rebind.
        persistString(DashboardItem.toJsonFormatted(values, true));
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(final boolean restoreValue, final Object defaultValue)
    {
        // The summary is not refreshed here. The next bind or notifyChanged() call does that.
        laps = DashboardItem.fromJson(getPersistedString((String) defaultValue), true);
    }

    @Override
    protected boolean persistString(final String value)
    {
        laps = DashboardItem.fromJson(value, true);
        updateSummary();
        return super.persistString(value);
    }
}
