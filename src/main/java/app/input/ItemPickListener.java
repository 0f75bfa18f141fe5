/*
 * Single-method callback receiving a picked item's index as a long.
 */
package app.input;

public interface ItemPickListener {
    void onItemPicked(long itemIndex);
}
