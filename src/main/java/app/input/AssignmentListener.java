/*
 * Callback reporting a session change as result code, state, index, size and message.
 */
package app.input;

public interface AssignmentListener {
    void onSessionChanged(int rc, int state, int index, int size, String message);
}
