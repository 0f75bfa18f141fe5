package app.input;

/** Marks a widget view that handles touches itself, so the editor does not select it on touch. */
public interface GravityListener {
}
