package app.input;

import de.brilevel.simdashboard.model.DashboardLayout;

import java.util.ArrayList;

/**
 * Stores the widgets of the page's layouts; widgets and layouts are both addressed by long ids.
 */
public interface PagerProvider {
    /** The layout with its widgets, as far as the game's licence allows. */
    DashboardLayout reloadLayout(long layoutId);

    /** Stores a new widget; -1 when it was rejected. */
    long addWidget(long layoutId, DashboardLayout.LayoutElement element, int screenHeight, long fromWidgetId);

    /** The layout's widgets in their sort order. */
    ArrayList getWidgetList(long layoutId);

    void updateWidgetPosition(long widgetId, int x, int y);

    void setWidgetHeight(long widgetId, int size);

    void setWidgetOrder(long widgetId, int rotation);

    void updateWidgetCustomData(long widgetId, String customData);

    void swapWidgetLayers(long widgetId, long otherWidgetId);

    void removeWidget(long widgetId);

    void removeBackgrounds(long layoutId);

    void removeAdditionalBackgrounds(long layoutId);

    void resetLayout(long layoutId, Integer aspectOffset, Float aspectRatio);

    /** The number of widgets in the layout. */
    int getLayoutIndex(long layoutId);

    /** Creates a layout page for the game and returns its id. */
    long getActiveLayoutId();

    void updateLayoutCount();
}
