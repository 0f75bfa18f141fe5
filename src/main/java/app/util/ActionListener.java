/*
 * Callback interface through which a component reports a chosen result, entered text, an index
 * change or a dismissal.
 */
package app.util;

import app.input.LayoutItem;

public interface ActionListener {

    void onResult(int index, LayoutItem item, String jsonData);
    void onTextEntered(String newName, String tag, String jsonData, String extendedData);
    void onIndexChanged(int oldIndex);
    void onDismissed();
}
