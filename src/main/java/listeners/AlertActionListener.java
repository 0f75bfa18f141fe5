package listeners;

/** Acts on an alert of the alert list; returns true when handled. */
public interface AlertActionListener {
    boolean onAlertAction(int alert);
}
