/*
 * RecyclerView that shows a separate empty view in place of itself while its adapter has no items.
 * An observer registered on the current adapter re-checks the count on change, insert and remove
 * events. setAdapter and setEmptyView both re-check it immediately. Nothing is toggled until both
 * an adapter and an empty view are set.
 */
package de.brilevel.simdashboard.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only these three events trigger a re-check; moves and in-place range changes do not.
     */
    private final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            EmptyRecyclerView.this.updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            EmptyRecyclerView.this.updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            EmptyRecyclerView.this.updateEmptyState();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    void updateEmptyState() {
        if(emptyView != null && getAdapter() != null) {
            boolean hideRecyclerView = getAdapter().getItemCount() == 0;
            // Exactly one of the two views ends up visible: 0 items shows the empty view and hides
            // the list, and 3 items does the opposite.
            emptyView.setVisibility(hideRecyclerView ? View.VISIBLE : View.GONE);
            setVisibility(hideRecyclerView ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final RecyclerView.Adapter oldAdapter = getAdapter();

        if(oldAdapter != null) {
            // Unregistered before the swap so the previous adapter's events no longer change
            // visibility.
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        super.setAdapter(adapter);

        if(adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        updateEmptyState();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyState();
    }
}
