package app.filter;

import app.tiles.EngineTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "energy" of the engine widget type (EngineTileItem). getCount gives the group's title
 * string (widgetgroup_energy); ModelRegistry fills the items with the configs that match this class.
 */
public class ListTypeOptionA extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof EngineTileItem;
    }

    @Override
    public int getCount() {
        return 2131891848;
    }
}
