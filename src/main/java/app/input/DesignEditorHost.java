/*
 * Receives an updated LayoutItem along with a width and a height.
 */
package app.input;

public interface DesignEditorHost {
    void onLayoutItemUpdated(LayoutItem item, int width, int height);
}
