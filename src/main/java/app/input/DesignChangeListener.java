package app.input;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface DesignChangeListener {
    void setEnabled(long id, boolean enabled);
}
