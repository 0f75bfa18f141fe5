/*
 * Callbacks for loaded and updated raw item lists, a button assignment result, and int status
 * changes.
 */
package app.input;

import de.brilevel.simdashboard.data.AssignButtonResult;

import java.util.List;

public interface ControllerEventListener {
    void onItemsLoaded(List items);

    void onItemsUpdated(List items);

    void onAssigned(AssignButtonResult buttonResult);

    void onStatusChanged(int status);
}
