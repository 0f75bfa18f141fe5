package app.filter;

import app.tiles.TileItem15;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "brake" of the wheels widget type (TileItem15). getCount gives the group's title
 * string (widgetgroup_brake); ModelRegistry fills the items with the configs that match this class.
 */
public class TableTypeOptionA extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof TileItem15;
    }

    @Override
    public int getCount() {
        return 2131891838;
    }
}
