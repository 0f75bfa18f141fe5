/*
 * Abstract holder of a raw list whose elements are read back as WidgetConfig. Subclasses define
 * matching and the count, while the base class gives guarded access to the list it is handed.
 */
package de.brilevel.simdashboard.model;

import java.util.ArrayList;

public abstract class ItemCollection {
    private ArrayList items;

    public abstract boolean matches(AbstractListSource adapter);
    public abstract int getCount();

    /**
     * Returns null when there is no list or the index is at or past the end. The index must not be
     * negative.
     */
    public WidgetConfig getItem(int index) {
        if (items != null && items.size() > index) {
            return (WidgetConfig)items.get(index);
        }
        return null;
    }

    public ArrayList getItems() {
        return items;
    }

    public boolean hasItems() {
        return items != null && items.size() > 0;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up here.
     */
    public void setItems(ArrayList value) {
        items = value;
    }
}
