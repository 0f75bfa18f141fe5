package app.filter;

import app.tiles.SessionTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "pitlane" of the session widget type (SessionTileItem). getCount gives the group's title
 * string (widgetgroup_pitlane); ModelRegistry fills the items with the configs that match this class.
 */
public class GaugeTypeOptionC extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof SessionTileItem;
    }

    @Override
    public int getCount() {
        return 2131891865;
    }
}
