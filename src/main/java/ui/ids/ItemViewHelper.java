package ui.ids;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// The view side of a ListItem: its layout and the RecyclerView holder callbacks.
public interface ItemViewHelper {
    int getLayoutRes();

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void bindViewHolder(RecyclerView.ViewHolder viewHolder, List payloads);

    void onViewRecycled(RecyclerView.ViewHolder viewHolder);

    void onViewDetached(RecyclerView.ViewHolder viewHolder);

    void onViewAttached(RecyclerView.ViewHolder viewHolder);

    boolean onFailedToRecycle(RecyclerView.ViewHolder viewHolder);
}
