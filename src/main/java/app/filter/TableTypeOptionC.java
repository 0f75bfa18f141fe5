package app.filter;

import app.tiles.WheelsTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "tyres" of the wheels widget type (WheelsTileItem). getCount gives the group's title
 * string (widgetgroup_tyres); ModelRegistry fills the items with the configs that match this class.
 */
public class TableTypeOptionC extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof WheelsTileItem;
    }

    @Override
    public int getCount() {
        return 2131891876;
    }
}
