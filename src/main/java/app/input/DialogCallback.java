package app.input;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface DialogCallback {
    boolean canAdd(int count, boolean showDialog);
}
