package app.input;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface DialogCallback {
    /** Asks for room for count more widgets; true when it is granted. */
    boolean handleAction(int count, boolean important);
}
