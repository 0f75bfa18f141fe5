package app.input;

import de.brilevel.simdashboard.model.ForwardingTarget;

/**
 * Add and remove are separate methods, and both must be implemented.
 */
public interface ItemClickListener {
    void onForwardingTargetAdded(ForwardingTarget entry);

    void onForwardingTargetRemoved(ForwardingTarget entry);
}
