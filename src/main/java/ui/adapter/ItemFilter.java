/*
 * Filter for a ModelAdapter that copies the adapter's models when a non-empty constraint first
 * arrives and hands that copy back when the constraint is cleared. performFiltering passes the
 * constraint to every item observer and returns the list to show. publishResults feeds that list
 * to setNewList without resetting the filter.
 */
package ui.adapter;

import ui.ids.ItemObserver;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class ItemFilter extends Filter {
    private ModelAdapter adapter;
    private CharSequence constraint;
    /**
     * Copy of the models taken when filtering starts; null means no filter is active.
     */
    private List originalItems;

    public ItemFilter(ModelAdapter modelAdapter) {
        this.adapter = modelAdapter;
    }

    public CharSequence getConstraint() {
        return this.constraint;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // With no copy and an empty constraint nothing changes: values stay null, so
        // publishResults skips the update.
        if (this.originalItems == null && (constraint == null || constraint.length() == 0)) {
            return filterResults;
        }
        for (ItemObserver onFilter : this.adapter.getBaseAdapter().getItemObservers()) {
            onFilter.onFilter(constraint);
        }
        this.constraint = constraint;
        if (this.originalItems == null) {
            this.originalItems = new ArrayList(this.adapter.getModels());
        }
        List list = null;
        // Clearing returns the copy and drops it, so the next filter takes a fresh copy. A
        // non-empty constraint returns the adapter's live list itself, after the observers have
        // seen the constraint.
        if (constraint == null || constraint.length() == 0) {
            list = this.originalItems;
            filterResults.values = list;
            filterResults.count = list.size();
            this.originalItems = null;
        } else {
            list = this.adapter.getModels();
            filterResults.values = list;
            filterResults.count = list.size();
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        if (filterResults.values != null) {
            this.adapter.setNewList((List) filterResults.values, false, null);
        }
    }
}
