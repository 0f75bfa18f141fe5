/*
 * Single-method receiver of a long timestamp, so a lambda can implement it.
 */
package app.input;

public interface WidgetInfoReceiver {
    void setWidgetInfo(long timestamp);
}
