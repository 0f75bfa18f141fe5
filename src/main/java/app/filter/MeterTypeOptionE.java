package app.filter;

import app.tiles.MiscTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "charts" of the misc widget type (MiscTileItem). getCount gives the group's title
 * string (widgetgroup_charts); ModelRegistry fills the items with the configs that match this class.
 */
public class MeterTypeOptionE extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof MiscTileItem;
    }

    @Override
    public int getCount() {
        return 2131891841;
    }
}
