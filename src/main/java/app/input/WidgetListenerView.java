/*
 * Registers a DismissListener on the implementing view.
 */
package app.input;

public interface WidgetListenerView {
    void setListener(DismissListener dismissListener);
}
