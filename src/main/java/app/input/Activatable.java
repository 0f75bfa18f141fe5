package app.input;

/** Marks a widget view that WidgetUpdater does not update in its pre-bound passes. */
public interface Activatable {
}
