/*
 * Two int callbacks, one for a first value and one for a second.
 */
package elrinia;

public interface IntValueListener {
    void onFirstChanged(int value);
    void onSecondChanged(int value);
}
