package app.filter;

import app.tiles.ButtonBoxTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "pushbuttons" of the buttonbox widget type (ButtonBoxTileItem). getCount gives the group's title
 * string (widgetgroup_pushbuttons); ModelRegistry fills the items with the configs that match this class.
 */
public class GaugeTypeOptionF extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof ButtonBoxTileItem;
    }

    @Override
    public int getCount() {
        return 2131891867;
    }
}
