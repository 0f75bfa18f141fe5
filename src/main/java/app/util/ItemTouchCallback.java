package app.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.LapDataFragment;

/**
 * Reorders lap data by vertical drag only. The swipe directions passed to super are 0.
 */
public class ItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    private LapDataFragment.LapDataAdapter listener;

    public ItemTouchCallback(LapDataFragment.LapDataAdapter listener) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.listener = listener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is disabled
    }

    /**
     * These flags must stay in step with the constructor. A swipe flag of 0 keeps swipe gestures
     * from starting.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * Passes the source and target positions to moveItem and always returns true, so every drag over a
     * target counts as a completed move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        listener.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
}
