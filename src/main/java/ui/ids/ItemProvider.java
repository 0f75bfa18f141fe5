package ui.ids;

// Positional access to the items of an adapter.
public interface ItemProvider {
    ListItem getItem(int position);

    int size();
}
