package app.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.WeatherListFragment;

/**
 * Reorders the weather list by vertical drag only. The swipe directions passed to super are 0.
 */
public class ReorderTouchCallback extends ItemTouchHelper.SimpleCallback {

    private WeatherListFragment.WeatherAdapter listener;

    public ReorderTouchCallback(WeatherListFragment.WeatherAdapter listener) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.listener = listener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is disabled
    }

    /**
     * These flags must match the constructor. A swipe flag of 0 keeps swipes from starting.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * Passes the source and target positions to swapItems and always returns true, so every drag over a
     * target counts as accepted.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        listener.swapItems(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
}
