package app.filter;

import app.tiles.BackgroundTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "general" of the background widget type (BackgroundTileItem). getCount gives the group's title
 * string (widgetgroup_general); ModelRegistry fills the items with the configs that match this class.
 */
public class ChartTypeOptionG extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof BackgroundTileItem;
    }

    @Override
    public int getCount() {
        return 2131891854;
    }
}
