package app.input;

import de.brilevel.simdashboard.model.ForwardingTarget;

/**
 * Add and remove are separate methods, and both must be implemented.
 */
public interface ItemClickListener {
    /** The row's primary button: edit the entry. */
    void onEditRequested(ForwardingTarget entry);

    /** The row's secondary button: delete the entry. */
    void onDeleteRequested(ForwardingTarget entry);
}
