/*
 * Argument-free selection-change notification that carries no data about the new selection.
 */
package app.input;

public interface DesignSelectionListener {
    void onSelectionChanged();
}
