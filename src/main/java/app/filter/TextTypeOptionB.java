package app.filter;

import app.tiles.WeatherTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "temperature" of the weather widget type (WeatherTileItem). getCount gives the group's title
 * string (widgetgroup_temperature); ModelRegistry fills the items with the configs that match this class.
 */
public class TextTypeOptionB extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof WeatherTileItem;
    }

    @Override
    public int getCount() {
        return 2131891872;
    }
}
