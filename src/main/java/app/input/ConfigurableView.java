/*
 * Accepts a width and a height through one setDimensions call.
 */
package app.input;

public interface ConfigurableView {
    void setDimensions(int width, int height);
}
