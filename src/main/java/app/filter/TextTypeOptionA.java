package app.filter;

import app.tiles.WeatherTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "general" of the weather widget type (WeatherTileItem). getCount gives the group's title
 * string (widgetgroup_general); ModelRegistry fills the items with the configs that match this class.
 */
public class TextTypeOptionA extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof WeatherTileItem;
    }

    @Override
    public int getCount() {
        return 2131891854;
    }
}
