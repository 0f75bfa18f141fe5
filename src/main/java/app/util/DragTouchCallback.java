/*
 * Connects an ItemTouchHelper to the layout grid adapter so items can be dragged but not swiped.
 * The adapter decides for each item which drag directions are allowed and carries out each move.
 * It also clears the drag tint when a view is released and saves the item order once a drag
 * finishes.
 */
package app.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.LayoutGridFragment;

/**
 * Handles dragging of layout items around
 */
public class DragTouchCallback extends ItemTouchHelper.SimpleCallback {
    private final LayoutGridFragment.LayoutAdapter callback;

    public DragTouchCallback(LayoutGridFragment.LayoutAdapter callback) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        this.callback = callback;
    }

    /**
     * The action state from the previous onSelectedChanged call, used to spot the change from
     * dragging to idle.
     */
    private int lastDragState;

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // save once a drag has ended
        if(lastDragState == ItemTouchHelper.ACTION_STATE_DRAG && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            callback.saveItems();
        }
        lastDragState = actionState;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        callback.clearTint(viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The adapter's flags for this item replace the four directions given to the constructor;
        // swipe flags stay 0.
        int flags = callback.getDragFlags(viewHolder);
        return ItemTouchHelper.Callback.makeMovementFlags(flags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning the adapter's result tells ItemTouchHelper whether the move actually happened.
        return callback.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
    }
}
