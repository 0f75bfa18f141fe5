package ui.adapter2;

import ui.ids.ItemViewHelper;
import ui.ids.ListItem;
import ui.items.ItemParent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Identity for equals and hashCode is the concrete class plus identifier; the enabled, selected
 * and visible flags take no part in it.
 */
public abstract class AbstractSelectableItem implements ListItem, ItemViewHelper {

    protected long identifier;
    protected boolean enabled;
    protected boolean selected;
    protected boolean visible;

    public AbstractSelectableItem() {
        // -1 marks an item with no identifier yet, so two items of the same class both left at -1
        // compare equal.
        this.identifier = -1;
        this.enabled = true;
        this.selected = false;
        this.visible = true;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AbstractSelectableItem that = (AbstractSelectableItem) o;

        return identifier == that.identifier;
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so equal items always share a hash code.
        return ((Long) identifier).hashCode();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Inflates this item's layout for the given parent without attaching it.
     */
    public View inflateView(Context ctx, ViewGroup parent) {
        // Passing parent supplies its layout params, while false leaves attaching the view to
        // RecyclerView.
        return LayoutInflater.from(ctx).inflate(getLayoutRes(), parent,false);
    }

    @Override
    public ItemParent getParent() {
        return null;
    }

    @Override
    public ItemParent getChildren() {
        return null;
    }

    @Override
    public ListItem withIdentifier(final long identifier) {
        // Mutates in place and returns this for chaining; changing the identifier of an item
        // already held in a hash-based collection leaves it filed under its old hash.
        this.identifier = identifier;
        return this;
    }

    @Override
    public ListItem withSelected(final boolean selected) {
        this.selected = selected;
        return this;
    }

    /**
     * Binds the data from this item to the
     * ViewHolder
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, List payloads) {
        //make sure the correct item is selected
        viewHolder.itemView.setSelected(isSelected());
    }

    /**
     * Creates the view holder for the given item view
     *
     * @param v the inflated item view
     * @return the new view holder
     */
    public abstract RecyclerView.ViewHolder createViewHolder(View v);

    /**
     * Inflates the item view and creates a new viewHolder for it
     *
     * @param parent the parent to fill the created viewHolder into
     * @return the new view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(inflateView(parent.getContext(), parent));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public boolean onFailedToRecycle(RecyclerView.ViewHolder holder) {
        return false;
    }
}
