package ui.items;

/** The parent of list items in a tree of ListItems (an item that can hold sub-items). */
public interface ItemParent {
}
