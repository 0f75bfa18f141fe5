/*
 * Feeds DiffUtil two snapshots of PaceEntry lists, identifying rows by kind and value and
 * redrawing a row when any displayed field differs.
 */
package app.pacing;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class EntryDiffCallback extends DiffUtil.Callback {

    private final List<PaceEntry> oldList;
    private final List<PaceEntry> newList;

    public EntryDiffCallback(List<PaceEntry> oldList, List<PaceEntry> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Label is compared with TextUtils.equals, which treats two nulls as equal. An entry whose
        // elapsed goes from 0 to a recorded time counts as changed.
        PaceEntry oldEntry = oldList.get(oldItemPosition);
        PaceEntry newEntry = newList.get(newItemPosition);

        if (oldEntry.getValue() == newEntry.getValue() &&
                oldEntry.getKind() == newEntry.getKind() &&
                oldEntry.getElapsed() == newEntry.getElapsed() &&
                oldEntry.getTime() == newEntry.getTime() &&
                TextUtils.equals(oldEntry.getLabel(), newEntry.getLabel())) {
            return true;
        }

        return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Kind plus value is the identity, so two entries with the same target are the same row
        // even if their labels differ.
        return oldList.get(oldItemPosition).getKind() == newList.get(newItemPosition).getKind() &&
                oldList.get(oldItemPosition).getValue() == newList.get(newItemPosition).getValue();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Defers to DiffUtil's default, so changed rows are rebound without a partial payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
