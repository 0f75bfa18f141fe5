/*
 * Shows or hides a hint and returns a boolean, and enables or disables it.
 */
package app.input;

public interface EmptyTextHintListener {
    boolean setHintVisible(boolean visible);
    void setHintEnabled(boolean enabled);
}
