/*
 * Callback reporting a row index together with its new int value.
 */
package app.input;

public interface DesignListListener {
    void onRowChanged(int index, int value);
}
