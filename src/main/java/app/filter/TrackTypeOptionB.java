package app.filter;

import app.tiles.NavigationTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "map" of the navigation widget type (NavigationTileItem). getCount gives the group's title
 * string (widgetgroup_map); ModelRegistry fills the items with the configs that match this class.
 */
public class TrackTypeOptionB extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof NavigationTileItem;
    }

    @Override
    public int getCount() {
        return 2131891861;
    }
}
