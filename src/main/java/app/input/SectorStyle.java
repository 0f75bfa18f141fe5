package app.input;

/**
 * Slots are bytes, so an int cast down wraps outside the range -128..127.
 */
public interface SectorStyle {
    String getLabel(byte slot);
    int getWidth(byte slot);
    int getColor(byte slot, int fallback);
}
