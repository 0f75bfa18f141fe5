/*
 * Computes an int width for a given int height.
 */
package app.input;

public interface WidgetRenderer {
    int getWidthForHeight(int height);
}
