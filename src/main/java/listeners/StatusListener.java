package listeners;

/** Shows a status line (a message for a duration) from the telemetry and data servers. */
public interface StatusListener {
    void showStatus(String message, int duration);
}
