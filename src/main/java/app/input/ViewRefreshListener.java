package app.input;

import de.brilevel.simdashboard.model.WidgetConfig;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface ViewRefreshListener {
    /** A widget type was picked to be added. */
    void onItemTapped(WidgetConfig config);
}
