/*
 * Single-method callback delivering one long value, so a lambda can implement it.
 */
package app.input;

public interface LongValueListener {
    void onValue(long value);
}
