/*
 * Feeds DiffUtil an old and a new list whose elements are cast to LapInfo. DiffUtil asks the two
 * size methods first, then matches rows with areItemsTheSame, and calls areContentsTheSame only
 * for pairs that matched.
 */
package de.brilevel.simdashboard.widget.laptable;

import androidx.recyclerview.widget.DiffUtil;

import de.brilevel.simdashboard.data.LapInfo;

import java.util.BitSet;
import java.util.List;

/**
 * Diffs two lists of LapInfo rows for LapTableAdapter. Rows are the same item when they hold the
 * same track position. A dirty table, or a table without configured columns, rebinds every row.
 */
public class LapDiffCallback extends DiffUtil.Callback {
    /**
     * Raw lists: any element that is not a LapInfo throws ClassCastException on the casts below.
     */
    private final List oldList;
    private final List newList;
    private final boolean dirty;
    private final BitSet columns;

    public LapDiffCallback(List oldList, List newList, boolean dirty, BitSet columns) {
        this.oldList = oldList;
        this.newList = newList;
        this.dirty = dirty;
        this.columns = columns;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a null old list makes every new row an insertion.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((LapInfo) oldList.get(oldItemPosition)).getPosition() == ((LapInfo) newList.get(newItemPosition)).getPosition();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Returning false marks every matched row as changed, so each one is rebound.
        if (dirty || columns.isEmpty()) {
            return false;
        }
        LapInfo a = (LapInfo) oldList.get(oldItemPosition);
        LapInfo b = (LapInfo) newList.get(newItemPosition);
        // Nine fields are compared here; a field outside this list can change without the row
        // being rebound.
        return a.isCurrent() == b.isCurrent() && a.isInPits() == b.isInPits()
                && a.getDisplayPosition() == b.getDisplayPosition() && a.getGear() == b.getGear()
                && a.getSpeed() == b.getSpeed() && a.getThrottle() == b.getThrottle()
                && a.getPower() == b.getPower() && a.getTorque() == b.getTorque() && a.getFuel() == b.getFuel();
    }
}
