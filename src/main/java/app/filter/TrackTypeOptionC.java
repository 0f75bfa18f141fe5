package app.filter;

import app.tiles.TileItem09;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "speed" of the navigation widget type (TileItem09). getCount gives the group's title
 * string (widgetgroup_speed); ModelRegistry fills the items with the configs that match this class.
 */
public class TrackTypeOptionC extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof TileItem09;
    }

    @Override
    public int getCount() {
        return 2131891869;
    }
}
