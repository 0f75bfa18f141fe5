/*
 * Receives a layout's long id together with its new widget count.
 */
package app.input;

public interface DashboardHostActivity {
	void onLayoutCountChanged(long layoutId, int widgetCount);
}
