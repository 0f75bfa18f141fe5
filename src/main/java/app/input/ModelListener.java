/*
 * Callback receiving the PcEndpoint that was selected.
 */
package app.input;

import de.brilevel.simdashboard.model.PcEndpoint;

public interface ModelListener {
    void onEndpointSelected(PcEndpoint endpoint);
}
