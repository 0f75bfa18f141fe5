/*
 * Receives a string label together with two long values, a and b.
 */
package app.input;

public interface TripleValueReceiver {
    void onValue(String label, long a, long b);
}
