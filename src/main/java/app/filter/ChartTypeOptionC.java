package app.filter;

import app.tiles.TimeTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "general" of the time widget type (TimeTileItem). getCount gives the group's title
 * string (widgetgroup_general); ModelRegistry fills the items with the configs that match this class.
 */
public class ChartTypeOptionC extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof TimeTileItem;
    }

    @Override
    public int getCount() {
        return 2131891854;
    }
}
