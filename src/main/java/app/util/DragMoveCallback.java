package app.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import app.fragments.ChartSettingsFragment;

/**
 * ItemTouchHelper callback that moves RecyclerView items via drag-and-drop.
 */
public class DragMoveCallback extends j_2.h_2 {

    public DragMoveCallback(final ChartSettingsFragment.ChartDatasetsAdapter listener) {
        super(3, 0);
        this.listener = listener;
    }

    @Override
    public int k(final RecyclerView rv, final RecyclerView.D_2 viewHolder) {
        // Returns the same 3 and 0 passed to the super constructor; keep both in step.
        return  j_2.e_2.t(3, 0);
    }

    @Override
    public boolean y(final RecyclerView rv, final RecyclerView.D_2 source, final RecyclerView.D_2 target) {
        // source goes first, then target; true is returned for every move.
        listener.moveItem(source.j(), target.j());
        return true;
    }

    @Override
    public void B(final RecyclerView.D_2 viewHolder, final int position) {
        // no swipe support
    }

    private final ChartSettingsFragment.ChartDatasetsAdapter listener;
}
