package app.filter;

import app.tiles.FuelTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "calculated" of the fuel widget type (FuelTileItem). getCount gives the group's title
 * string (widgetgroup_calculated); ModelRegistry fills the items with the configs that match this class.
 */
public class ScreenTypeOptionA extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof FuelTileItem;
    }

    @Override
    public int getCount() {
        return 2131891840;
    }
}
