/*
 * Reports a move as a pair of long values, from and to.
 */
package app.input;

public interface ItemMoveCallback {
    void onItemMoved(long from, long to);
}
