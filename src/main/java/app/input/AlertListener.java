/*
 * A single no-argument callback, so a lambda can implement it.
 */
package app.input;

public interface AlertListener {
    void onChanged();
}
