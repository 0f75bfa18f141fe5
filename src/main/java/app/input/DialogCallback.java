package app.input;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface DialogCallback {
    boolean onConfirm(int requestCode, boolean result);
}
