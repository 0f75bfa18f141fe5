package app.filter;

import app.tiles.PhysicsTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "general" of the physics widget type (PhysicsTileItem). getCount gives the group's title
 * string (widgetgroup_general); ModelRegistry fills the items with the configs that match this class.
 */
public class ItemTypeOptionE extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof PhysicsTileItem;
    }

    @Override
    public int getCount() {
        return 2131891854;
    }
}
