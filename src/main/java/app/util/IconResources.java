/*
 * Maps a numeric game code to a drawable resource ID through a fixed switch table, with 0 meaning
 * no icon.
 */
package app.util;

public abstract class IconResources {
    /**
     * Maps a game code to its icon drawable resource
     *
     * @param gameCode the game code
     * @return Resource ID, 0 if there is none
     */
    public static int getIconResource(int gameCode) {
        // Codes 1 to 53 each have exactly one entry; any other code, including 0 and negatives,
        // falls through to the final return. The IDs are literal integers, not symbolic
        // references, so adding or renaming a drawable does not update this table.
        switch (gameCode) {
            case 1:
                return 2131230900;
            case 2:
                return 2131231423;
            case 3:
                return 2131231574;
            case 4:
                return 2131231516;
            case 5:
                return 2131231535;
            case 6:
                return 2131231029;
            case 7:
                return 2131230993;
            case 8:
                return 2131231021;
            case 9:
                return 2131231024;
            case 10:
                return 2131230963;
            case 11:
                return 2131230964;
            case 12:
                return 2131231032;
            case 13:
                return 2131231031;
            case 14:
                return 2131230885;
            case 15:
                return 2131230884;
            case 16:
                return 2131230845;
            case 17:
                return 2131231485;
            case 18:
                return 2131231486;
            case 19:
                return 2131231063;
            case 20:
                return 2131231081;
            case 21:
                return 2131231487;
            case 22:
                return 2131231577;
            case 23:
                return 2131231555;
            case 24:
                return 2131231556;
            case 25:
                return 2131231540;
            case 26:
                return 2131231554;
            case 27:
                return 2131231460;
            case 28:
                return 2131230958;
            case 29:
                return 2131230953;
            case 30:
                return 2131231461;
            case 31:
                return 2131230954;
            case 32:
                return 2131230955;
            case 33:
                return 2131230901;
            case 34:
                return 2131231278;
            case 35:
                return 2131231280;
            case 36:
                return 2131231279;
            case 37:
                return 2131231588;
            case 38:
                return 2131231052;
            case 39:
                return 2131231017;
            case 40:
                return 2131231281;
            case 41:
                return 2131231282;
            case 42:
                return 2131231058;
            case 43:
                return 2131231459;
            case 44:
                return 2131231437;
            case 45:
                return 2131231350;
            case 46:
                return 2131231239;
            case 47:
                return 2131231066;
            case 48:
                return 2131231590;
            case 49:
                return 2131231591;
            case 50:
                return 2131230938;
            case 51:
                return 2131230936;
            case 52:
                return 2131230937;
            case 53:
                return 2131231529;
        }
        // Callers should check for 0 before loading a drawable; if the result is passed to
        // IconCache.setImageIcon, 0 clears the image instead.
        return 0;
    }
}
