package app.filter;

import app.tiles.AgricultureTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "fieldinfo" of the agriculture widget type (AgricultureTileItem). getCount gives the group's title
 * string (widgetgroup_fieldinfo); ModelRegistry fills the items with the configs that match this class.
 */
public class MeterTypeOptionJ extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof AgricultureTileItem;
    }

    @Override
    public int getCount() {
        return 2131891850;
    }
}
