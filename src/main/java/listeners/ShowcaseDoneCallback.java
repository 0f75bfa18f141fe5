package listeners;

/** Called when a showcase hint is closed. */
public interface ShowcaseDoneCallback {
    void onDone();
}
