/*
 * Lookups by byte slot of a code string, flags, and a color with a fallback.
 */
package app.input;

public interface SectorStyle {
    String getCode(byte slot);
    int getFlags(byte slot);
    int getColor(byte slot, int fallback);
}
