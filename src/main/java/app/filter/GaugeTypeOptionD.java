package app.filter;

import app.tiles.SessionTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "penalties" of the session widget type (SessionTileItem). getCount gives the group's title
 * string (widgetgroup_penalties); ModelRegistry fills the items with the configs that match this class.
 */
public class GaugeTypeOptionD extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof SessionTileItem;
    }

    @Override
    public int getCount() {
        return 2131891864;
    }
}
