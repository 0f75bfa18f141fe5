package app.filter;

import app.tiles.NavigationTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "nav_realtime" of the navigation widget type (NavigationTileItem). getCount gives the group's title
 * string (widgetgroup_nav_realtime); ModelRegistry fills the items with the configs that match this class.
 */
public class TrackTypeOptionA extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof NavigationTileItem;
    }

    @Override
    public int getCount() {
        return 2131891862;
    }
}
