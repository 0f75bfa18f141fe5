package app.filter;

import app.tiles.MiscTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "text" of the misc widget type (MiscTileItem). getCount gives the group's title
 * string (widgetgroup_text); ModelRegistry fills the items with the configs that match this class.
 */
public class SensorTypeOptionB extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof MiscTileItem;
    }

    @Override
    public int getCount() {
        return 2131891873;
    }
}
