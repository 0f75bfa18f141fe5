package app.filter;

import app.tiles.TimeTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "lap" of the time widget type (TimeTileItem). getCount gives the group's title
 * string (widgetgroup_lap); ModelRegistry fills the items with the configs that match this class.
 */
public class ChartTypeOptionD extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof TimeTileItem;
    }

    @Override
    public int getCount() {
        return 2131891859;
    }
}
