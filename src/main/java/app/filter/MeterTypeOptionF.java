package app.filter;

import app.tiles.VehicleTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "damage" of the vehicle widget type (VehicleTileItem). getCount gives the group's title
 * string (widgetgroup_damage); ModelRegistry fills the items with the configs that match this class.
 */
public class MeterTypeOptionF extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof VehicleTileItem;
    }

    @Override
    public int getCount() {
        return 2131891843;
    }
}
