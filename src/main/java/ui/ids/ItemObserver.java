package ui.ids;

import java.util.List;

// Registered with an ItemRecyclerAdapter; told when a list is replaced or filtered.
public interface ItemObserver {
    void onSetNewList(List items, boolean resetFilter);

    void onFilter(CharSequence constraint);
}
