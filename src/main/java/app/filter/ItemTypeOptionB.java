package app.filter;

import app.tiles.TileItem09;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "general" of the navigation widget type (TileItem09). getCount gives the group's title
 * string (widgetgroup_general); ModelRegistry fills the items with the configs that match this class.
 */
public class ItemTypeOptionB extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof TileItem09;
    }

    @Override
    public int getCount() {
        return 2131891854;
    }
}
