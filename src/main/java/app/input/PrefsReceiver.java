package app.input;

/** Marks a widget view whose preferences are bound before it is shown. */
public interface PrefsReceiver {
}
