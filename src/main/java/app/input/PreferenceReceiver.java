package app.input;

/** Marks a widget view that WidgetUpdater keeps updated from the data store. */
public interface PreferenceReceiver {
}
