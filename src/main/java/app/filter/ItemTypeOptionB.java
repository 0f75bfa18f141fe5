package app.filter;

import app.tiles.NavigationTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "general" of the navigation widget type (NavigationTileItem). getCount gives the group's title
 * string (widgetgroup_general); ModelRegistry fills the items with the configs that match this class.
 */
public class ItemTypeOptionB extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof NavigationTileItem;
    }

    @Override
    public int getCount() {
        return 2131891854;
    }
}
