package app.input;

/** Marks a widget view that can be shown with highlighted sample data. */
public interface Highlightable {
}
