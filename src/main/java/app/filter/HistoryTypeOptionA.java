package app.filter;

import app.tiles.JobTileItem;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;

/**
 * Widget group "general" of the job widget type (JobTileItem). getCount gives the group's title
 * string (widgetgroup_general); ModelRegistry fills the items with the configs that match this class.
 */
public class HistoryTypeOptionA extends ItemCollection {
    @Override
    public boolean matches(AbstractListSource adapter) {
        return adapter instanceof JobTileItem;
    }

    @Override
    public int getCount() {
        return 2131891854;
    }
}
