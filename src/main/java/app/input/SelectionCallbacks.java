/*
 * Selection callbacks: checked flags with options when selected or restored, plus clear, stop,
 * start and reset events.
 */
package app.input;

import java.util.List;

public interface SelectionCallbacks {
    void onItemsSelected(boolean[] checked, boolean saveInstance, List options);
    void onItemsRestored(boolean[] checked, List options);
    void onCleared();
    void onStop();
    void onStart();
    void onReset();
}
