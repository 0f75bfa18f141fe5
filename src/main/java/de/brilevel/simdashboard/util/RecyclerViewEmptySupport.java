/*
 * RecyclerView that swaps places with an empty view when its adapter has no items. The exception
 * is a PaginatedAdapter that reports it is loading, in which case the list stays visible. The
 * observer performs the check on change, insert and remove events, and setAdapter also calls it
 * directly. setEmptyView only stores the view, so visibility updates at the next adapter event or
 * setAdapter call.
 */
package de.brilevel.simdashboard.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.input.PaginatedAdapter;

public class RecyclerViewEmptySupport extends RecyclerView {
    private View emptyView;

    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }

        private void updateEmptyState() {
            Adapter adapter = getAdapter();

            if(adapter != null && emptyView != null) {
                // Defaults to false, so adapters that are not paginated are judged by item count
                // alone.
                boolean keepVisible = false;

                if(adapter instanceof PaginatedAdapter) {
                    keepVisible = ((PaginatedAdapter)adapter).isLoading();
                }

                // With 0 items and a loading PaginatedAdapter, the list stays visible and the
                // empty view is hidden. With 0 items and no load in progress, the empty view is
                // shown instead.
                if(adapter.getItemCount() == 0 && !keepVisible) {
                    emptyView.setVisibility(VISIBLE);
                    RecyclerViewEmptySupport.this.setVisibility(GONE);
                } else {
                    emptyView.setVisibility(GONE);
                    RecyclerViewEmptySupport.this.setVisibility(VISIBLE);
                }
            }
        }
    };

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();

        if(oldAdapter != null) {
            // Unregistered first so the previous adapter's events no longer toggle visibility.
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        super.setAdapter(adapter);

        if(adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        // Runs the check at once so visibility matches the new adapter; with a null adapter or no
        // empty view, nothing changes.
        adapterObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
