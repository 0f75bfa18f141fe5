package ui.ids;

// Tells the RecyclerView what changed when a list of oldSize items at position becomes newSize items.
public interface ListChangeListener {
    ListChangeListener DEFAULT = (adapter, newSize, oldSize, position) -> {
        int common = Math.min(newSize, oldSize);
        if (common > 0) {
            adapter.notifyItemRangeChanged(position, common);
        }
        if (newSize > oldSize) {
            adapter.notifyItemRangeInserted(position + oldSize, newSize - oldSize);
        } else if (newSize < oldSize) {
            adapter.notifyItemRangeRemoved(position + newSize, oldSize - newSize);
        }
    };

    void onListChanged(ItemRecyclerAdapter adapter, int newSize, int oldSize, int position);
}
