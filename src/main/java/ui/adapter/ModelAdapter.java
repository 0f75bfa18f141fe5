/*
 * Keeps the ListItem objects for one section of a BaseItemAdapter and creates them from models
 * through the ItemFactory. Adding appends and reports an inserted range at the section's global
 * offset, or re-sorts with the comparator and reports a full change. setNewList replaces the
 * contents and lets a ListChangeListener report the change. The ItemFilter built on this adapter
 * copies and restores the list and sends its results back through setNewList.
 */
package ui.adapter;

import ui.ids.AdapterObserver;
import ui.ids.BaseItemAdapter;
import ui.ids.ItemFactory;
import ui.ids.ItemObserver;
import ui.ids.ItemProvider;
import ui.ids.ListChangeListener;
import ui.ids.ListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class ModelAdapter extends BaseItemAdapter implements ItemProvider {
    protected Comparator comparator;
    private ItemFactory itemFactory;
    private AdapterObserver observer;
    private boolean notifyEnabled = true;
    private List items = new ArrayList();
    private ItemFilter filter = new ItemFilter(this);

    public ModelAdapter(ItemFactory itemFactory) {
        this.itemFactory = itemFactory;
    }

    private ListItem toItem(Object model) {
        return (ListItem) this.itemFactory.createItem(model);
    }

    /**
     * Models that the factory turns into null are dropped, so the result can be shorter than the
     * input.
     */
    private List toItems(List list) {
        ArrayList listItems = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ListItem item = toItem(it.next());
            if (item != null) {
                listItems.add(item);
            }
        }
        return listItems;
    }

    @Override
    public ListItem getItem(int position) {
        return (ListItem) this.items.get(position);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    public ModelAdapter addModels(List list) {
        return addInternalModels(toItems(list));
    }

    public final ModelAdapter addModelsArray(Object... models) {
        return addModels(Arrays.asList(models));
    }

    /**
     * Takes items that are already built, not models. Without a comparator the range starts after
     * the old items, e.g. 3 items at global position 10 plus 2 new ones reports 2 inserted at 13.
     * Sorting can move any item, so a full change is reported instead.
     */
    public ModelAdapter addInternalModels(List list) {
        if (this.notifyEnabled) {
            getAdapterObserver().onItemsAdded(list);
        }
        int size = this.items.size();
        this.items.addAll(list);
        prepareItems(list);
        if (this.comparator == null) {
            getBaseAdapter().notifyItemRangeInserted(size + getBaseAdapter().getGlobalPosition(getOrder()), list.size());
        } else {
            Collections.sort(this.items, this.comparator);
            getBaseAdapter().notifyDataSetChanged();
        }
        return this;
    }

    public ModelAdapter clear() {
        int size = this.items.size();
        this.items.clear();
        // Removal is reported from the section start for the old item count.
        getBaseAdapter().notifyItemRangeRemoved(getBaseAdapter().getGlobalPosition(getOrder()), size);
        return this;
    }

    /**
     * Returns the live list, not a copy; ItemFilter copies it before filtering.
     */
    public List getModels() {
        return this.items;
    }

    public AdapterObserver getAdapterObserver() {
        return this.observer == null ? AdapterObserver.DEFAULT : this.observer;
    }

    public ItemFilter getFilter() {
        return this.filter;
    }

    /**
     * The old size and global position are read before the list changes, so the listener can
     * compare the old and new ranges.
     */
    public ModelAdapter setNewList(List list, boolean resetFilter, ListChangeListener listChangeListener) {
        ListChangeListener effectiveListener;
        if (this.notifyEnabled) {
            getAdapterObserver().onItemsAdded(list);
        }
        // An active filter is run with a null constraint, which hands back and drops its copy of
        // the models.
        if (resetFilter && getFilter().getConstraint() != null) {
            getFilter().performFiltering((CharSequence) null);
        }
        for (ItemObserver onSetNewList : getBaseAdapter().getItemObservers()) {
            onSetNewList.onSetNewList(list, resetFilter);
        }
        int newSize = list.size();
        int oldSize = this.items.size();
        int globalPosition = getBaseAdapter().getGlobalPosition(getOrder());
        // When the list is the items list itself, as when the filter returns getModels, the copy
        // is skipped, because clearing first would empty the source.
        if (list != this.items) {
            if (!this.items.isEmpty()) {
                this.items.clear();
            }
            this.items.addAll(list);
        }
        prepareItems(list);
        if (this.comparator != null) {
            Collections.sort(this.items, this.comparator);
        }
        // A null listener falls back to ListChangeListener.DEFAULT.
        if (listChangeListener == null) {
            effectiveListener = ListChangeListener.DEFAULT;
        } else {
            effectiveListener = listChangeListener;
        }
        effectiveListener.onListChanged(getBaseAdapter(), newSize, oldSize, globalPosition);
        return this;
    }
}
