package app.billing;

import app.util.DashboardUtils;

import android.text.TextUtils;

import de.brilevel.simdashboard.model.ButtonCodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

/**
 * Static tables linking game codes, store ids and flag indices. Every index follows the order of
 * getGameIds(), so the literal numbers in buildGameIndexMap, mapCodeToFlag and applyRules must
 * change together with that list.
 */
public abstract class GameFeatures {

    /*
     *
     * PUBLIC METHODS
     *
     */

    public static boolean isAvailable(boolean[] flags, int code){
        // These six codes depend on flags[0] only when the array has exactly five entries; for any
        // other length they are available. flags must not be null for these codes.
        if (code == 4 ||
                code == 6 ||
                code == 22 ||
                code == 25 ||
                code == 18 ||
                code == 19) {
            // With exactly five flags these codes need the pro flag
            return flags.length != 5 || flags[0];
        }

        // Codes 50 and 52 are never available, whatever the flags.
        if (code == 50 || code == 52) {
            return false;
        }

        // No other code reads flags, so they are available even with a null or empty array.
        return true;
    }

    /**
     * Check if the flag corresponding to the given game code is set.
     * @param tracker Instance of {@link FeatureTracker} to check for.
     * @param flagMap The game flag mapping to use as base.
     * @param code The game code to return the flag state for.
     * @return Returns true if the flag is set, else false
     */
    public static boolean isFlagSetFor(FeatureTracker tracker, int[] flagMap, int code) {
        boolean[] flags;
        if (tracker != null) {
            flags = tracker.getFlags();
        } else {
            // A null tracker counts as no flag set.
            return false;
        }
        return checkFlag(flags, flagMap, code);
    }

    /**
     * Check if the flag corresponding to the given game code is set.
     * @param flags The flags array.
     * @param flagMap The game flag mapping to use as base.
     * @param code The game code to return the flag state for.
     * @return Returns true if the flag is set, else false
     */
    public static boolean checkFlag(boolean[] flags, int[] flagMap, int code) {
        if (flags == null || flagMap == null) return false;
        // This rejects only the raw code; the normalized code is bounds-checked again below.
        if (code < 0) return false;

        // First, normalize the input code
        code = ButtonCodes.normalizeCode(code);

        // Check if the normalized code is now within bounds
        if (code < 0 || code >= flagMap.length) return false;

        // Get the raw flag index for this code
        int flagIndex = flagMap[code];
        // There are two lookups: flagMap turns the code into a flag index, then flags is read at
        // that index. An index outside flags reads as not set.
        if (flagIndex < 0 || flagIndex >= flags.length) return false;

        // Return raw flag value
        return flags[flagIndex];
    }

    /**
     * Return the total count of possible game flags
     */
    public static int getFlagCount() {
        // Matches the size of getGameIds()
        return 66;
    }

    /**
     * Return the given price as locale currency string format like "5.23 $"
     * @param microPrice The price * 1 million
     * @param currency The currency ISO
     * @return Returns an empty string if invalid
     */
    public static String formatPrice(long microPrice, String currency) {
        // Need minimum of 0.99 ~ 990000 micros
        if (microPrice < 990000 || TextUtils.isEmpty(currency)) return "";

        // Round to a multiple of 100000 micros and subtract one cent
        microPrice = DashboardUtils.roundLongToMultiple(microPrice, 1000 * 100) - (1000 * 10);

        // For example, a rounded price of 5,000,000 micros minus 10,000 is 4,990,000, which
        // divided by a million prints as "4.99".
        float finalPrice = (microPrice / 1000000f);

        // Get currency symbol
        currency = currencyIsoToSymbol(currency);

        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.2f %s", finalPrice, currency);
    }

    /**
     * Get the raw currency symbol without country bounds, such as $ or €
     * @param currency The currency ISO
     * @return Returns the currency ISO if error occurs
     */
    private static String currencyIsoToSymbol(String currency) {
        try {
            // Currency.getInstance throws IllegalArgumentException for codes it does not know; the
            // ISO string is then returned as passed in.
            Currency tmp = Currency.getInstance(currency);
            // getSymbol depends on the default locale and can return the ISO code itself.
            currency = tmp.getSymbol();
        } catch (IllegalArgumentException e) { /* do nothing here, only return original ISO */ }

        return currency;
    }

    /*
     *
     * Helper functions
     *
     */

    /**
     * Get the category a game code belongs to.
     * @param code ButtonCodes game code
     * @return Returns the category number. 0 if not a category.
     */
    public static int getCategory(int code) {
        // Codes 39 to 41 share category 1. Any other code, including an unknown one, gives 0.
        switch (code) {
            case 39:
            case 40:
            case 41:
                return 1;
            case 16:
                return 2;
            case 23:
                return 3;
            default:
                return 0;
        }
    }


    public static int indexOfGame(String code) {
        // Returns the flag index of a store id, or -1 for a null, empty or unknown id.
        if(TextUtils.isEmpty(code)) return -1;
        return getGameIds().indexOf(code);
    }

    /**
     * Map each game code to a flag index of {@link #getGameIds()}.
     * Codes without an entry keep index 0.
     */
    public static int[] buildGameIndexMap() {
        int maxCode = ButtonCodes.getMaxCode();
        // The array is sized from getMaxCode(), but entries are written up to index 85, so
        // getMaxCode() must be at least 85. Code 64 and any code above 85 keep 0, the "pro" flag.
        int[] map = new int[maxCode + 1];

        map[0] = 0;
        // Several codes share one flag; for example 3, 4, 34, 35 and 63 all map to 5 ("pcars").
        map[1] = 4;
        map[2] = 2;
        map[3] = 5;
        map[4] = 5;
        map[5] = 3;
        map[6] = 2;
        map[7] = 6;
        map[8] = 6;
        map[10] = 3;
        map[11] = 3;
        map[9] = 7;
        map[15] = 7;
        map[13] = 8;
        map[12] = 8;
        map[14] = 9;
        map[16] = 4;
        map[17] = 10;
        map[18] = 12;
        map[19] = 11;
        map[25] = 13;
        map[24] = 13;
        map[23] = 13;
        map[22] = 13;
        map[21] = 13;
        map[20] = 13;
        map[26] = 14;
        map[27] = 14;
        map[28] = 15;
        map[29] = 16;
        map[30] = 16;
        map[31] = 17;
        map[32] = 18;
        map[33] = 18;
        map[34] = 5;
        map[35] = 5;
        map[36] = 3;
        map[37] = 3;
        map[38] = 19;
        map[39] = 20;
        map[40] = 21;
        map[41] = 22;
        map[42] = 23;
        map[43] = 24;
        map[44] = 25;
        map[45] = 26;
        map[46] = 28;
        map[47] = 4;
        map[48] = 29;
        map[49] = 21;
        map[50] = 30;
        map[51] = 31;
        map[52] = 32;
        map[53] = 33;
        map[54] = 34;
        map[55] = 34;
        map[56] = 26;
        map[57] = 35;
        map[59] = 36;
        map[58] = 37;
        map[60] = 38;
        map[62] = 39;
        map[61] = 40;
        map[63] = 5;
        map[65] = 12;
        map[66] = 41;
        map[67] = 42;
        map[68] = 43;
        map[69] = 45;
        map[70] = 47;
        map[71] = 48;
        map[72] = 50;
        map[73] = 51;
        map[74] = 52;
        map[75] = 53;
        map[76] = 19;
        map[77] = 55;
        map[78] = 56;
        map[79] = 57;
        map[83] = 62;
        map[80] = 59;
        map[81] = 60;
        map[82] = 39;
        map[84] = 64;
        map[85] = 65;

        // Upgrade flags 27, 44, 46, 49, 54, 58, 61 and 63 never appear in this map; they are
        // reached through mapCodeToFlag.
        return map;
    }

    /**
     * @param array The game names to include as boolean flags
     * @return Returns an array with game flags set, following {@link #getGameIds()}
     */
    public static boolean[] toFlagArray(String[] array) {
        // Duplicates and names that getGameIds() does not know have no effect. The result always
        // has getFlagCount() entries in getGameIds() order.
        List gameList = Arrays.asList(array);

        boolean[] realFlags = new boolean[getFlagCount()];

        // Assign all games to its corresponding flag
        int i=0;
        for (Object game : getGameIds()) {
            // getGameIds() must not grow beyond getFlagCount(), or this write runs past the array.
            realFlags[i++] = gameList.contains((String) game);
        }

        return realFlags;
    }

    /**
     * Return the game name from the given flag index
     * @param flag The flag to get the name from
     * @return Returns an empty string if unavailable
     */
    public static String getGameName(int flag) {
        if (flag < 0 || flag > getFlagCount()) return "";

        List gameIds = getGameIds();
        if(flag >= gameIds.size()) return "";
        return (String)gameIds.get(flag);
    }

    /**
     * Map a game code to an additional flag index
     * @return Returns -1 if the code has no additional flag
     */
    public static int mapCodeToFlag(int sharedCode) {
        // Each result is the flag right after the one buildGameIndexMap gives the same code, i.e.
        // its "...upgrade" id. For example, code 45 maps to 26 ("f12019") there and to 27
        // ("f12019upgrade") here.
        if (sharedCode == 45) {
            return 27;
        } else if (sharedCode == 71) {
            return 49;
        } else if (sharedCode == 75) {
            return 54;
        } else if (sharedCode == 79) {
            return 58;
        } else if (sharedCode == 81) {
            return 61;
        } else if (sharedCode == 83) {
            return 63;
        } else if (sharedCode == 68) {
            return 44;
        } else if (sharedCode == 69) {
            return 46;
        }
        return -1;
    }

    /**
     * Check if the list contains the given game
     *
     * @param game Game to look for
     * @return Return true if exists
     */
    public static boolean containsGame(String game) {
        if(TextUtils.isEmpty(game)) return false;
        return getGameIds().contains(game);
    }

    /**
     * Apply the dependencies between game flags. Indices follow {@link #getGameIds()}.
     * @param flags The flags array
     */
    public static void applyRules(boolean[] flags) {
        // flags needs at least 64 entries. The rules run once, top to bottom, and a flag set by a
        // later block does not re-run earlier ones: f124 (57) sets f123 and f122 but not f12021.
        // Moving a block changes the result.
        if (flags[0]) {
            // pro unlocks everything
            Arrays.fill(flags, true);
        } else {
            // assetto_pcars unlocks assetto, pcars and automobilista2
            if (flags[1]) {
                flags[4] = true;
                flags[5] = true;
                flags[32] = true;
            }

            // pcars and automobilista2 unlock each other
            if (flags[5]) {
                flags[32] = true;
            }

            // Both directions are checked, so either flag alone ends with both set.
            if (flags[32]) {
                flags[5] = true;
            }

            // codemasters1 unlocks f12016
            if (flags[2]) {
                flags[6] = true;
            }

            // f12018 unlocks f12017
            if (flags[20]) {
                flags[18] = true;
            }

            // f12019 unlocks f12018 and f12017
            if (flags[26]) {
                flags[20] = true;
                flags[18] = true;
            }

            // f12019upgrade together with f12018 unlocks f12017 and f12019
            if (flags[27] && flags[20]) {
                // The upgrade only counts together with f12018; the upgrade alone changes nothing.
                flags[18] = true;
                flags[26] = true;
            }

            // f12021 unlocks f12019, f12018 and f12017
            if (flags[43]) {
                flags[26] = true;
                flags[20] = true;
                flags[18] = true;
            }

            // f12021upgrade together with f12019 unlocks f12017, f12018 and f12021
            if (flags[44] && flags[26]) {
                flags[18] = true;
                flags[20] = true;
                flags[43] = true;
            }

            // fs22upgrade together with fs19 unlocks fs22
            if (flags[46] && flags[31]) {
                flags[45] = true;
            }

            // fs25upgrade together with fs22 unlocks fs25
            if (flags[61] && flags[45]) {
                flags[60] = true;
            }

            // f122 unlocks f12021, f12019, f12018 and f12017
            if (flags[48]) {
                flags[43] = true;
                flags[26] = true;
                flags[20] = true;
                flags[18] = true;
            }

            // f122upgrade together with f12021 unlocks f12017, f12018 and f122
            if (flags[49] && flags[43]) {
                flags[18] = true;
                flags[20] = true;
                flags[48] = true;
            }

            // f123 unlocks f122 and f12021
            if (flags[53]) {
                flags[48] = true;
                flags[43] = true;
            }

            // f123upgrade together with f122 unlocks f123
            if (flags[54] && flags[48]) {
                flags[53] = true;
            }

            // f124 unlocks f123 and f122
            if (flags[57]) {
                flags[53] = true;
                flags[48] = true;
            }

            // f124upgrade together with f123 unlocks f124
            if (flags[58] && flags[53]) {
                flags[57] = true;
            }

            // f125 unlocks f124 and f123
            if (flags[62]) {
                flags[57] = true;
                flags[53] = true;
            }

            // f125upgrade together with f124 unlocks f125
            if (flags[63] && flags[57]) {
                flags[62] = true;
            }
        }
    }

    /**
     * Return the store games list. The position of a game is its flag index.
     */
    public static List getGameIds() {
        // A new list is built on every call. Its positions are the flag indices used as literals
        // across this class, so new ids go at the end and getFlagCount() must grow with them.
        List games = new ArrayList();

        games.add("pro");
        games.add("assetto_pcars");
        games.add("codemasters1");
        games.add("r3e");

        games.add("assetto");
        games.add("pcars");
        games.add("f12016");
        games.add("rfactor2");

        games.add("dirt_classics");
        games.add("automobilista");
        games.add("iracing");
        games.add("lfs");

        games.add("beamng");
        games.add("f1_classics");
        games.add("grid_classics");
        games.add("dirt4");

        games.add("ets2ats");
        games.add("rbr");
        games.add("f12017");
        games.add("forza7");

        games.add("f12018");
        games.add("trackmania");
        games.add("sybelia18");
        games.add("buttonbox");

        games.add("dirt20");
        games.add("forza4");
        games.add("f12019");
        games.add("f12019upgrade");

        games.add("kartkraft");
        games.add("grid2019");
        games.add("omsi2");
        games.add("fs19");

        games.add("automobilista2");
        games.add("grandprix4");
        games.add("tml_bus1");
        games.add("krp");

        games.add("gpb");
        games.add("mxb");
        games.add("wrs");

        games.add("fs2020");
        games.add("fsx");
        games.add("xplane11");
        games.add("thebus");

        games.add("f12021");
        games.add("f12021upgrade");
        games.add("fs22");
        games.add("fs22upgrade");

        games.add("gridlegends");
        games.add("f122");
        games.add("f122upgrade");

        games.add("gt7");

        games.add("wrcg");
        games.add("gts");
        games.add("f123");
        games.add("f123upgrade");
        games.add("wrc23");
        games.add("lmu");

        games.add("f124");
        games.add("f124upgrade");
        games.add("tdusc");
        games.add("fs25");
        games.add("fs25upgrade");

        games.add("f125");
        games.add("f125upgrade");
        games.add("wreckfest2");
        games.add("pmr");

        return games;
    }
}
