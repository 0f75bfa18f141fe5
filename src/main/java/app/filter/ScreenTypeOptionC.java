package app.filter;

import app.tiles.FuelTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "general" of the fuel widget type (FuelTileItem). getCount gives the group's title
 * string (widgetgroup_general); ModelRegistry fills the items with the configs that match this class.
 */
public class ScreenTypeOptionC extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof FuelTileItem;
    }

    @Override
    public int getCount() {
        return 2131891854;
    }
}
