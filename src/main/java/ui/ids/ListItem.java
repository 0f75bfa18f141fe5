package ui.ids;

import ui.items.ItemParent;

// An entry of a ModelAdapter list: identified, selectable, and placed in a parent/children tree.
public interface ListItem {
    long getIdentifier();

    ListItem withIdentifier(long identifier);

    boolean isSelected();

    ListItem withSelected(boolean selected);

    boolean isEnabled();

    ItemParent getParent();

    ItemParent getChildren();
}
