/*
 * Switches an active state on or off through one boolean.
 */
package app.input;

public interface EditModeAware {
    void setActive(boolean doSpeed);
}
