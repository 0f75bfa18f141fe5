/*
 * Tells DiffUtil how two raw lists of RowList.RowData rows relate. Rows count as the same item
 * when their keys match, and their contents count as unchanged when id, priority, title and
 * subtitle all match. There is no change payload, so every changed row is rebound in full.
 */
package de.brilevel.simdashboard.widget;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class StatusItemDiffCallback extends DiffUtil.Callback {
    private final List oldList;
    private final List newList;

    public StatusItemDiffCallback(List oldList, List newList) {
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
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        RowList.RowData oldRow = (RowList.RowData)oldList.get(oldItemPosition);
        RowList.RowData newRow = (RowList.RowData)newList.get(newItemPosition);

        // Keys compared with == decide what DiffUtil treats as moves versus inserts and removals,
        // and areContentsTheSame is asked only for pairs that pass here.
        return oldRow.getKey() == newRow.getKey();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        RowList.RowData oldRow = (RowList.RowData)oldList.get(oldItemPosition);
        RowList.RowData newRow = (RowList.RowData)newList.get(newItemPosition);

        // TextUtils.equals treats two null titles or subtitles as equal; any difference in the
        // four fields marks the row as changed.
        return oldRow.getId() == newRow.getId()
                && oldRow.getPriority() == newRow.getPriority()
                && TextUtils.equals(oldRow.getTitle(), newRow.getTitle())
                && TextUtils.equals(oldRow.getSubtitle(), newRow.getSubtitle());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so no partial-update information is passed to the adapter.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
