package ui.ids;

// Turns a model into the ListItem that shows it; DEFAULT takes models that are items already.
public interface ItemFactory {
    ItemFactory DEFAULT = model -> model instanceof ListItem ? model : null;

    Object createItem(Object model);
}
