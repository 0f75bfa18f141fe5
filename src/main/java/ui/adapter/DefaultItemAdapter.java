/*
 * A ModelAdapter that builds all its items with ItemFactory.DEFAULT.
 */
package ui.adapter;

import ui.ids.ItemFactory;

public class DefaultItemAdapter extends ModelAdapter {

    public DefaultItemAdapter() {
        super(ItemFactory.DEFAULT);
    }

}
