/*
 * Lets the user reorder rows of a chart datasets list by dragging up or down, passing each move to
 * the adapter; swiping is turned off.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.fragments.ChartSettingsFragment;

/**
 * ItemTouchHelper callback that moves RecyclerView items via drag-and-drop.
 */
public class DragMoveCallback extends ItemTouchHelper.SimpleCallback {

    public DragMoveCallback(final ChartSettingsFragment.ChartDatasetsAdapter listener) {
        // Drag directions 3 are ItemTouchHelper.UP | DOWN, and swipe directions 0 turn swiping
        // off; getMovementFlags repeats the same values.
        super(3, 0);
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(final RecyclerView rv, final RecyclerView.ViewHolder viewHolder) {
        return  ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public boolean onMove(final RecyclerView rv, final RecyclerView.ViewHolder source, final RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move was applied, so later drag events are
        // reported against the new position.
        listener.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int position) {
        // no swipe support
    }

    private final ChartSettingsFragment.ChartDatasetsAdapter listener;
}
