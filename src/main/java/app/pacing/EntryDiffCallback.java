package app.pacing;

import android.text.TextUtils;

import androidx.recyclerview.widget.f_2;

import java.util.List;

public class EntryDiffCallback extends f_2.b_2 {

    private final List<PaceEntry> oldList;
    private final List<PaceEntry> newList;

    public EntryDiffCallback(List<PaceEntry> oldList, List<PaceEntry> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int e() {
        return oldList.size();
    }

    @Override
    public int d() {
        return newList.size();
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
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
    public boolean b(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getKind() == newList.get(newItemPosition).getKind() &&
                oldList.get(oldItemPosition).getValue() == newList.get(newItemPosition).getValue();
    }

    @Override
    public Object c(int oldItemPosition, int newItemPosition) {
        return super.c(oldItemPosition, newItemPosition);
    }
}
