package app.filter;

import app.tiles.GearboxTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "gear" of the gearbox widget type (GearboxTileItem). getCount gives the group's title
 * string (widgetgroup_gear); ModelRegistry fills the items with the configs that match this class.
 */
public class ScreenTypeOptionF extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof GearboxTileItem;
    }

    @Override
    public int getCount() {
        return 2131891853;
    }
}
