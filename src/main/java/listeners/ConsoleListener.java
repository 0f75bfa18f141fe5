package listeners;

/** Told when a console or PC sends telemetry or answers the discovery, and which game it runs. */
public interface ConsoleListener {
    void onConsoleFound(boolean found, boolean manual, String ip);

    void onGameDetected(int game);
}
