package app.filter;

import app.tiles.BackgroundTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "cluster" of the background widget type (BackgroundTileItem). getCount gives the group's title
 * string (widgetgroup_cluster); ModelRegistry fills the items with the configs that match this class.
 */
public class ChartTypeOptionF extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof BackgroundTileItem;
    }

    @Override
    public int getCount() {
        return 2131891842;
    }
}
