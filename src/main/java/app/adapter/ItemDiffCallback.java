/*
 * Feeds DiffUtil two EventInfo lists so it can work out the moves, inserts and changes from the
 * old list to the new one. DiffUtil pairs entries with areItemsTheSame, then calls
 * areContentsTheSame only for paired entries to decide whether each one needs rebinding.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import de.brilevel.simdashboard.data.EventInfo;

import java.util.List;

/**
 * Diffs event lists: areContentsTheSame matches entries by message text, areItemsTheSame matches them by event id.
 */
public class ItemDiffCallback extends DiffUtil.Callback {

    /**
     * Both lists are kept as passed, not copied, so they must not change while DiffUtil runs, or
     * the positions it asks about would point at other entries.
     */
    private final List<EventInfo> oldItems;
    private final List<EventInfo> newItems;

    public ItemDiffCallback(List<EventInfo> oldItems, List<EventInfo> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        EventInfo oldItem = oldItems.get(oldItemPosition);
        EventInfo newItem = newItems.get(newItemPosition);
        return TextUtils.equals(oldItem.getMessage(), newItem.getMessage());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        EventInfo oldItem = oldItems.get(oldItemPosition);
        EventInfo newItem = newItems.get(newItemPosition);
        return oldItem.getEventId() == newItem.getEventId();
    }

    /**
     * The base DiffUtil.Callback returns null here, so a changed entry is rebound in full rather
     * than with a partial payload.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
