/*
 * Drag support for a grouped list adapter: item rows move up or down while header rows stay fixed.
 * A move is accepted only between rows with the same checked state, which keeps checked and
 * unchecked items in their own groups. Accepted moves and swipe removals are passed to the adapter
 * by adapter position.
 */
package app.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.GroupedItemListAdapter;

public class GroupedItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    private GroupedItemListAdapter listener;

    public GroupedItemTouchCallback(GroupedItemListAdapter listener) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.listener = listener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        listener.removeItem(viewHolder.getAdapterPosition());
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // headers cannot be dragged
        final int dragFlags = (viewHolder instanceof GroupedItemListAdapter.HeaderViewHolder) ? 0 : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A row that is not an ItemViewHolder counts as unchecked here.
        boolean srcChk = source instanceof GroupedItemListAdapter.ItemViewHolder && ((GroupedItemListAdapter.ItemViewHolder)source).isChecked();
        boolean tgtChk = (target instanceof GroupedItemListAdapter.ItemViewHolder) && ((GroupedItemListAdapter.ItemViewHolder)target).isChecked();
        if(target instanceof GroupedItemListAdapter.HeaderViewHolder) {
            return false;
        }
        // Dragging a checked item onto an unchecked one returns false, and the list stays as it
        // was.
        if(srcChk != tgtChk) {
            return false;
        }
        listener.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
}
