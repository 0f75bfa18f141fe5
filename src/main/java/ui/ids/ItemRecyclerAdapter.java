package ui.ids;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// The RecyclerView adapter behind BaseItemAdapter.getBaseAdapter(): shows the items of its
// sections one after another, in the order they were added.
public class ItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<BaseItemAdapter> adapters = new ArrayList<>();
    private final Set<ItemObserver> itemObservers = new LinkedHashSet<>();
    // One entry per kind of item seen so far; the index is that kind's view type.
    private final List<ListItem> viewTypeItems = new ArrayList<>();

    public Set<ItemObserver> getItemObservers() {
        return Collections.unmodifiableSet(itemObservers);
    }

    // Position of the first item of the section with the given order.
    public int getGlobalPosition(int order) {
        int position = 0;
        for (int i = 0; i < order && i < adapters.size(); i++) {
            position += adapters.get(i).size();
        }
        return position;
    }

    public ListItem getItem(int position) {
        for (BaseItemAdapter adapter : adapters) {
            if (position < adapter.size()) {
                return adapter.getItem(position);
            }
            position -= adapter.size();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return getGlobalPosition(adapters.size());
    }

    // The view type is a stable index per kind of item; onCreateViewHolder asks the latest item of that kind.
    @Override
    public int getItemViewType(int position) {
        ListItem item = getItem(position);
        Class<?> kind = item.getClass();
        for (int i = 0; i < viewTypeItems.size(); i++) {
            if (viewTypeItems.get(i).getClass() == kind) {
                viewTypeItems.set(i, item);
                return i;
            }
        }
        viewTypeItems.add(item);
        return viewTypeItems.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ((ItemViewHelper) viewTypeItems.get(viewType)).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHelper) getItem(position)).bindViewHolder(holder, Collections.emptyList());
    }
}
