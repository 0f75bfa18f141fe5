/*
 * Supplies a color, a short code and flags for each sector type byte through SectorStyle; getColor
 * and getCode switch on the same type values, and unlisted types share the default color and code
 * "M".
 */
package app.util;

import android.graphics.Color;

import app.input.SectorStyle;

public class SectorColors implements SectorStyle {
    
    private int ssColor = Color.rgb(163,29,47);
    private int sColor = Color.rgb(163,29,47);
    private int defaultColor = Color.rgb(238, 217, 76);
    private int hColor = Color.rgb(255, 255, 255);
    private int iColor = Color.rgb(58, 200, 44);
    private int wColor = Color.rgb(68,145,210);
    private int dColor = Color.rgb(105,105,105);

    private int ssBestColor = Color.rgb(200,0,251);
    private int sBestColor = Color.rgb(207,7,28);
    private int defaultBestColor = Color.rgb(252, 240, 1);

    @Override
    public int getColor(byte type, int ringLength) {
        // A ringLength of exactly 2 picks the best variant for types 2, 3 and the default, while
        // types 5 to 8 ignore it; type 3 gives rgb(207,7,28) at ringLength 2, otherwise
        // rgb(163,29,47).
        switch (type) {
            case 2: return (ringLength == 2) ? ssBestColor: ssColor;
            case 3: return (ringLength == 2) ? sBestColor: sColor;
            case 5: return hColor;
            case 6: return iColor;
            case 7: return wColor;
            case 8: return dColor;
            default:
                return (ringLength == 2) ? defaultBestColor: defaultColor;
        }
    }

    @Override
    public String getCode(byte type) {
        switch (type) {
            case 2: return "SS";
            case 3: return "S";
            case 5: return "H";
            case 6: return "I";
            case 7: return "W";
            case 8: return "D";
            default:
                return "M";
        }
    }
    
    @Override
    public int getFlags(byte type) {
        // Returns -1 for every type.
        return -1;
    }
}
