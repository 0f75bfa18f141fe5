package app.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.DataValueListFragment;

/**
 * Reorders data values by vertical drag only. The swipe directions passed to super are 0.
 */
public class MoveTouchCallback extends ItemTouchHelper.SimpleCallback {

    private DataValueListFragment.DataValueAdapter listener;

    public MoveTouchCallback(DataValueListFragment.DataValueAdapter listener) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.listener = listener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is disabled
    }

    /**
     * Keep these in step with the constructor flags. A swipe flag of 0 means swipe gestures never
     * begin.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * Passes the source and target positions to swapItems and always returns true, so each drag over a
     * target is reported as a completed move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        listener.swapItems(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
}
