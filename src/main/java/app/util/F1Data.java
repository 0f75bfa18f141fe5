/*
 * Static and instance lookup tables that turn small integer ids into other ids, level numbers,
 * yes/no answers, rank groups, short codes, full names, track names, localized labels and packed
 * ARGB colours. Apart from buildColorMap and getDriverCode, each method is a switch that returns a
 * fixed fallback for any id it does not list: the id itself, 0, false, 1, -1, Color.GRAY, an empty
 * string or text built from the id. buildColorMap is the only method that combines the others. It
 * chains getTeamSlot into getSlotColor for one id list and calls getTeamColor for a second, offset
 * list. There are no fields, so calls share no state and may come in any order.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

import de.brilevel.simdashboard.data.ExtendedDriverInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class to manage F1 ids and values
 */
public class F1Data {

    /**
     * Returns a replacement id only when field matches a listed case and value equals that case's
     * single trigger value. In every other case, including any field that is not listed, id comes
     * back unchanged. For example remapId(40, 8, 4) gives 54, while remapId(40, 7, 4) and
     * remapId(40, 8, 9) both give 40. value is only compared and is never returned itself.
     */
    public static int remapId(int id, int value, int field) {
        switch (field) {
            case 3:
                return value == 5 ? 2 : id;
            case 4:
                return value == 8 ? 54 : id;
            case 5:
                return value == 1 ? 13 : id;
            case 6:
                return value == 3 ? 63 : id;
            case 7:
                return value == 9 ? 6 : id;
            case 8:
                return value == 7 ? 12 : id;
            case 10:
                return value == 6 ? 59 : id;
            case 11:
                return value == 4 ? 14 : id;
            case 16:
                return value == 1 ? 58 : id;
            case 18:
                return value == 4 ? 19 : id;
            case 20:
                return value == 7 ? 11 : id;
            case 23:
                return value == 2 ? 62 : id;
            case 26:
                return value == 6 ? 1 : id;
            case 31:
                return value == 5 ? 17 : id;
            case 33:
                return value == 2 ? 9 : id;
            case 44:
                return value == 0 ? 7 : id;
            case 55:
                return value == 8 ? 0 : id;
            case 63:
                return value == 3 ? 50 : id;
            case 77:
                return value == 0 ? 15 : id;
            case 99:
                return value == 9 ? 74 : id;
            default:
                return id;
        }
    }

    /**
     * Categories 1 and 2 each return from their own branch, so the id table after this switch
     * applies to every other category, including 0 and negatives. In category 1 the id matters
     * only when it is 10, which gives 7; any other id gives 8. In category 2, ids 11–15 and 19–26
     * map to levels 2–5 or 7, and any other id gives 0.
     */
    public static int getCategoryLevel(int id, int category) {
        switch (category) {
            case 1:
                if (id == 10) {
                    return 7;
                }
                return 8;
            case 2:
                switch (id) {
                    case 11:
                        return 2;
                    case 12:
                        return 3;
                    case 13:
                        return 4;
                    case 14:
                        return 5;
                    case 15:
                        return 7;
                    // The runs 19–22 and 23–26 repeat the 2–5 levels used by 11–14. Only 15
                    // reaches level 7 in this category.
                    case 19:
                        return 2;
                    case 20:
                        return 3;
                    case 21:
                        return 4;
                    case 22:
                        return 5;
                    case 23:
                        return 2;
                    case 24:
                        return 3;
                    case 25:
                        return 4;
                    case 26:
                        return 5;
                }
                return 0;
        }
        // Reached only for categories other than 1 and 2. Example: getCategoryLevel(17, 3) returns
        // 4. getCategoryLevel(17, 2) returns 0, because 17 is not in the category 2 table and that
        // branch returns before this switch.
        switch (id) {
            case 7:
                return 6;
            case 8:
                return 7;
            case 16:
                return 3;
            case 17:
                return 4;
            case 18:
                return 5;
        }
        return 0;
    }

    /**
     * Every one of these 12 ids is also accepted by isRankedDriver, which adds 2, 7, 15, 50 and
     * 75. isEligibleDriver in turn accepts every ranked id plus 17. Any id outside the list,
     * including a negative one, returns false.
     */
    public static boolean isSpecialDriver(int id) {
        switch (id) {
            case 0:
            case 1:
            case 6:
            case 9:
            case 11:
            case 12:
            case 13:
            case 54:
            case 58:
            case 59:
            case 62:
            case 74:
                return true;
        }
        return false;
    }

    /**
     * Accepts 17 ids, a superset of isSpecialDriver. Id 17 is the only one that isEligibleDriver
     * accepts and this method rejects.
     */
    public static boolean isRankedDriver(int id) {
        switch (id) {
            case 0:
            case 1:
            case 2:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 15:
            case 50:
            case 54:
            case 58:
            case 59:
            case 62:
            case 74:
            case 75:
                return true;
        }
        return false;
    }

    /**
     * Accepts exactly the 18 ids for which getRankGroup returns 5 or 6. The two methods agree only
     * as long as both lists are changed together.
     */
    public static boolean isEligibleDriver(int id) {
        switch (id) {
            case 0:
            case 1:
            case 2:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 15:
            case 17:
            case 50:
            case 54:
            case 58:
            case 59:
            case 62:
            case 74:
            case 75:
                return true;
        }
        return false;
    }

    /**
     * Driver colours keyed by driver id, team colours keyed by id + 10000.
     */
    public HashMap buildColorMap() {
        // Keys are boxed Integer ids and values are packed opaque ARGB ints from Color.rgb. The
        // map is returned through the raw HashMap type, so callers receive it without generic
        // types.
        HashMap<Integer, Integer> map = new HashMap<>();

        // Each of these 20 ids has a case in getTeamSlot, so none of them reaches the -1 slot or
        // the Color.GRAY fallback in getSlotColor. Their order does not matter, because every id
        // is distinct and HashMap keeps no order.
        List<Integer> driverIds = new ArrayList<>();
        driverIds.add(13);
        driverIds.add(58);
        driverIds.add(7);
        driverIds.add(15);
        driverIds.add(9);
        driverIds.add(59);
        driverIds.add(2);
        driverIds.add(11);
        driverIds.add(12);
        driverIds.add(0);
        driverIds.add(54);
        driverIds.add(14);
        driverIds.add(19);
        driverIds.add(6);
        driverIds.add(74);
        driverIds.add(1);
        driverIds.add(62);
        driverIds.add(50);
        driverIds.add(17);
        driverIds.add(63);

        // Two ids that share a slot get the same colour. For example, 13 and 58 both map to slot
        // 1, so both store rgb(220, 0, 0).
        for (Integer id : driverIds) {
            map.put(id, getSlotColor(getTeamSlot(id)));
        }
        // All 21 team ids fall in 42–51 or 70–80, and getTeamColor lists both ranges in full. Each
        // id therefore gets its own colour instead of Color.GRAY.
        List<Integer> teamIds = new ArrayList<>();
        teamIds.add(42);
        teamIds.add(43);
        teamIds.add(44);
        teamIds.add(45);
        teamIds.add(46);
        teamIds.add(47);
        teamIds.add(48);
        teamIds.add(49);
        teamIds.add(50);
        teamIds.add(51);
        teamIds.add(70);
        teamIds.add(71);
        teamIds.add(72);
        teamIds.add(73);
        teamIds.add(74);
        teamIds.add(75);
        teamIds.add(76);
        teamIds.add(77);
        teamIds.add(78);
        teamIds.add(79);
        teamIds.add(80);
        // Adding 10000 keeps the team keys (10042–10080) apart from the driver keys (0–74).
        // Without the offset, team id 50 would overwrite driver 50's slot colour with
        // getTeamColor(50), and the same would happen for 74.
        for (Integer id : teamIds) {
            map.put(id + 10000, getTeamColor(id));
        }
        return map;
    }

    /**
     * Slots 0–9 each have one fixed opaque colour. Any other slot gives Color.GRAY, including the
     * -1 that getTeamSlot returns for an unknown id.
     */
    public int getSlotColor(int slot) {
        switch (slot) {
            case 0:
                return Color.rgb(0, 210, 190);
            case 1:
                return Color.rgb(220, 0, 0);
            case 2:
                return Color.rgb(6, 0, 239);
            case 3:
                return Color.rgb(0, 130, 250);
            case 4:
                return Color.rgb(245, 150, 200);
            case 5:
                return Color.rgb(255, 245, 0);
            case 6:
                return Color.rgb(255, 255, 255);
            case 7:
                return Color.rgb(120, 120, 120);
            case 8:
                return Color.rgb(255, 135, 0);
            case 9:
                return Color.rgb(150, 0, 0);
        }
        return Color.GRAY;
    }

    /**
     * Each slot from 0 to 9 is shared by exactly two ids. For example, 7 and 15 both give 0, and 0
     * and 54 both give 8. This pairing is what gives those ids the same colour in buildColorMap.
     */
    public int getTeamSlot(int id) {
        switch (id) {
            case 0:
                return 8;
            case 1:
                return 6;
            case 2:
                return 5;
            case 6:
                return 9;
            case 7:
                return 0;
            case 9:
                return 2;
            case 11:
            case 12:
                return 7;
            case 13:
                return 1;
            case 14:
                return 4;
            case 15:
                return 0;
            case 17:
                return 5;
            case 19:
                return 4;
            case 50:
                return 3;
            case 54:
                return 8;
            case 58:
                return 1;
            case 59:
                return 6;
            case 62:
                return 2;
            case 63:
                return 3;
            case 74:
                return 9;
        }
        // -1 lies outside the 0–9 range that getSlotColor lists, so when the two methods are
        // chained an unknown id ends up as Color.GRAY.
        return -1;
    }

    /**
     * Splits the 18 ids accepted by isEligibleDriver into two groups: 12 ids give 6 and six ids
     * (6, 11, 12, 13, 58, 74) give 5. The split does not follow isSpecialDriver. For example, 0 is
     * special and returns 6, while 6 is also special and returns 5.
     */
    public static int getRankGroup(int id) {
        switch (id) {
            case 0:
            case 1:
            case 2:
            case 7:
            case 9:
            case 15:
            case 17:
            case 50:
            case 54:
            case 62:
            case 59:
            case 75:
                return 6;
            case 6:
            case 11:
            case 12:
            case 13:
            case 58:
            case 74:
                return 5;
        }

        // An unknown id gets 1, the smallest of the three values this method returns, rather than
        // being rejected.
        return 1;
    }

    /**
     * A null driver yields an empty string before any getter is called. Otherwise the lookup is
     * passed on with the driver's classic flag and id.
     */
    public static String getDriverCode(ExtendedDriverInfo driver) {
        if (driver == null) return "";

        return getDriverAbbreviation(driver.getIsClassic(), driver.mDriverId());
    }

    /**
     * Ids 20–44 and 69–71 return full surnames, and the other listed ids return three-letter
     * codes. An id with no case, such as 3, 60, 75–77, 90 or any negative, returns its decimal
     * text, so 60 gives "60".
     */
    public static String getDriverAbbreviation(boolean isClassic, int id) {
        // This check runs before the table, so id 0 reads "Player" only when isClassic is true.
        // When isClassic is false, id 0 falls through to the table like any other id.
        if (isClassic && id == 0) return "Player";

        switch (id) {
            case 0:
                return "SAI";
            case 1:
                return "KVY";
            case 2:
                return "RIC";
            case 6:
                return "RAI";
            case 7:
                return "HAM";
            case 9:
                return "VER";
            case 11:
                return "MAG";
            case 12:
                return "GRO";
            case 13:
                return "VET";
            case 14:
                return "PER";
            case 15:
                return "BOT";
            case 17:
                return "OCO";
            case 19:
                return "STR";
            case 20:
                return "Barnes";
            case 21:
                return "Giles";
            case 22:
                return "Murray";
            case 23:
                return "Roth";
            case 24:
                return "Correia";
            case 25:
                return "Levasseur";
            case 26:
                return "Schiffer";
            case 27:
                return "Forest";
            case 28:
                return "Letourneau";
            case 29:
                return "Saari";
            case 30:
                return "Atiyeh";
            case 31:
                return "Calabresi";
            case 32:
                return "Izumi";
            case 33:
                return "Clarke";
            case 34:
                return "Kaufmann";
            case 35:
                return "Laursen";
            case 36:
                return "Nieves";
            case 37:
                return "Belousov";
            case 38:
                return "Michalski";
            case 39:
                return "Moreno";
            case 40:
                return "Coppens";
            case 41:
                return "Visser";
            case 42:
                return "Waldmuller";
            case 43:
                return "Quesada";
            case 44:
                return "Jones";
            case 45:
                return "MAR";
            case 46:
                return "MAK";
            case 47:
                return "GEL";
            case 48:
                return "DEV";
            case 49:
                return "AIT";
            case 50:
                return "RUS";
            case 51:
                return "GUN";
            case 52:
                return "FUK";
            case 53:
                return "GHI";
            case 54:
                return "NOR";
            case 55:
                return "CAM";
            case 56:
                return "DEL";
            case 57:
                return "FUO";
            case 58:
                return "LEC";
            case 59:
                return "GAS";
            case 62:
                return "ALB";
            case 63:
                return "LAT";
            case 64:
                return "BOC";
            case 65:
                return "KAR";
            case 66:
                return "MER";
            case 67:
                return "MAI";
            case 68:
                return "LOR";
            case 69:
                return "Meijer";
            case 70:
                return "Nair";
            case 71:
                return "Tremblay";
            case 72:
                return "BUT";
            case 73:
                return "WEB";
            case 74:
                return "GIO";
            case 78:
                return "MAT";
            case 79:
                return "MAZ";
            case 80:
                return "ZHO";
            case 81:
                return "SCH";
            case 82:
                return "ILO";
            case 83:
                return "COR";
            case 84:
                return "KIN";
            case 85:
                return "RAG";
            case 86:
                return "CAL";
            case 87:
                return "HUB";
            case 88:
                return "ALE";
            case 89:
                return "BOS";
            case 91:
                return "TIC";
            case 92:
                return "ARM";
            case 93:
                return "LUN";
            case 94:
                return "TSU";
            case 95:
                return "DAR";
            case 96:
                return "SAM";
            case 97:
                return "PIQ";
            case 98:
                return "DRU";
            case 99:
                return "SHW";
            case 100:
                return "NIS";
            case 101:
                return "SAT";
        }

        return "" + id;
    }

    /**
     * A null context returns an empty string before any resource lookup. Ids 0–26 map to string
     * resources, and the pairs 3/21, 7/22, 13/24 and 15/23 each share one resource. These are the
     * same pairs whose getTrackName results differ only by the "(Short)" suffix. Any other id
     * returns an empty string.
     */
    public static String getLabelText(Context context, int id) {
        if (context == null) return "";

        switch (id) {
            case 0:
                return context.getString(2131890092);
            case 1:
                return context.getString(2131887344);
            case 2:
                return context.getString(2131891329);
            case 3:
            case 21:
                return context.getString(2131890480);
            case 4:
                return context.getString(2131886283);
            case 5:
                return context.getString(2131890114);
            case 6:
                return context.getString(2131890115);
            case 7:
            case 22:
                return context.getString(2131891348);
            case 8:
                return context.getString(2131887180);
            case 9:
                return context.getString(2131886318);
            case 10:
                return context.getString(2131891383);
            case 11:
                return context.getString(2131890116);
            case 12:
                return context.getString(2131891352);
            case 13:
            case 24:
                return context.getString(2131891578);
            case 14:
                return context.getString(2131886115);
            case 15:
            case 23:
                return context.getString(2131886261);
            case 16:
                return context.getString(2131890482);
            case 17:
                return context.getString(2131891388);
            case 18:
                return context.getString(2131891381);
            case 19:
                return context.getString(2131890093);
            case 20:
                return context.getString(2131886281);
            case 25:
                return context.getString(2131887166);
            case 26:
                return context.getString(2131892319);
        }

        return "";
    }

    /**
     * Covers the same ids, 0–26, as getLabelText. Any other id, including a negative one, returns
     * an empty string rather than null.
     */
    public static String getTrackName(int id) {
        switch (id) {
            case 0:
                return "Albert Park Circuit";
            case 1:
                return "Circuit Paul Ricard";
            case 2:
                return "Shanghai International Circuit";
            case 3:
                return "Bahrain International Circuit";
            case 4:
                return "Circuit de Barcelona-Catalunya";
            case 5:
                return "Circuit de Monaco";
            case 6:
                return "Circuit Gilles-Villeneuve";
            case 7:
                return "Silverstone Circuit";
            case 8:
                return "Hockenheimring";
            case 9:
                return "Hungaroring";
            case 10:
                return "Circuit de Spa-Francorchamps";
            case 11:
                return "Autodromo Nazionale Monza";
            case 12:
                return "Marina Bay Street Circuit";
            case 13:
                return "Suzuka International Racing Course";
            case 14:
                return "Yas Marina Circuit";
            case 15:
                return "Circuit of The Americas";
            case 16:
                return "Aut\u00f3dromo Jos\u00e9 Carlos Pace";
            case 17:
                return "Red Bull Ring";
            case 18:
                return "Sochi Autodrom";
            case 19:
                return "Aut\u00f3dromo Hermanos Rodr\u00edguez";
            case 20:
                return "Baku City Circuit";
            case 21:
                return "Bahrain International Circuit (Short)";
            case 22:
                return "Silverstone Circuit (Short)";
            case 23:
                return "Circuit of The Americas (Short)";
            case 24:
                return "Suzuka International Racing Course (Short)";
            case 25:
                return "Hanoi Street Circuit";
            case 26:
                return "Circuit Park Zandvoort";
        }

        return "";
    }

    /**
     * Covers the same ids as getDriverAbbreviation but returns full names. Its special case tests
     * playerId == 1 instead of a boolean: with playerId 1, id 0 gives "Player", and with any other
     * playerId it gives its table entry. An unlisted id builds text from the id, so 3 gives
     * "Player 3".
     */
    public String getDriverName(int id, int playerId) {
        if (playerId == 1 && id == 0) return "Player";

        switch (id) {
            case 0:
                return "C. Sainz jr.";
            case 1:
                return "D. Kvyat";
            case 2:
                return "D. Ricciardo";
            case 6:
                return "K. R\u00e4ikk\u00f6nen";
            case 7:
                return "L. Hamilton";
            case 9:
                return "M. Verstappen";
            case 11:
                return "K. Magnussen";
            case 12:
                return "R. Grosjean";
            case 13:
                return "S. Vettel";
            case 14:
                return "S. P\u00e9rez";
            case 15:
                return "V. Bottas";
            case 17:
                return "E. Ocon";
            case 19:
                return "L. Stroll";
            case 20:
                return "A. Barnes";
            case 21:
                return "M. Giles";
            case 22:
                return "A. Murray";
            case 23:
                return "L. Roth";
            case 24:
                return "I. Correia";
            case 25:
                return "S. Levasseur";
            case 26:
                return "J. Schiffer";
            case 27:
                return "A. Forest";
            case 28:
                return "J. Letourneau";
            case 29:
                return "E. Saari";
            case 30:
                return "Y. Atiyeh";
            case 31:
                return "C. Calabresi";
            case 32:
                return "N. Izumi";
            case 33:
                return "H. Clarke";
            case 34:
                return "L. Kaufmann";
            case 35:
                return "M. Laursen";
            case 36:
                return "F. Nieves";
            case 37:
                return "P. Belousov";
            case 38:
                return "K. Michalski";
            case 39:
                return "S. Moreno";
            case 40:
                return "B. Coppens";
            case 41:
                return "N. Visser";
            case 42:
                return "G. Waldmuller";
            case 43:
                return "J. Quesada";
            case 44:
                return "D. Jones";
            case 45:
                return "A. Markelov";
            case 46:
                return "T. Makino";
            case 47:
                return "S. Gelael";
            case 48:
                return "N. de Vries";
            case 49:
                return "J. Aitken";
            case 50:
                return "G. Russell";
            case 51:
                return "M. G\u00fcnther";
            case 52:
                return "N. Fukuzumi";
            case 53:
                return "L. Ghiotto";
            case 54:
                return "L. Norris";
            case 55:
                return "S. C\u00e2mara";
            case 56:
                return "L. Del\u00e9traz";
            case 57:
                return "A. Fuoco";
            case 58:
                return "C. Leclerc";
            case 59:
                return "P. Gasly";
            case 62:
                return "A. Albon";
            case 63:
                return "N. Latifi";
            case 64:
                return "D. Boccolacci";
            case 65:
                return "N. Kari";
            case 66:
                return "R. Merhi";
            case 67:
                return "A. Maini";
            case 68:
                return "A. Lorandi";
            case 69:
                return "R. Meijer";
            case 70:
                return "R. Nair";
            case 71:
                return "J. Tremblay";
            case 72:
                return "D. Butler";
            case 73:
                return "L. Weber";
            case 74:
                return "A. Giovinazzi";
            case 78:
                return "N. Matsushita";
            case 79:
                return "N. Mazepin";
            case 80:
                return "G. Zhou";
            case 81:
                return "M. Schumacher";
            case 82:
                return "C. Ilott";
            case 83:
                return "J. Correa";
            case 84:
                return "J. King";
            case 85:
                return "M. Raghunathan";
            case 86:
                return "T. Calder\u00f3n";
            case 87:
                return "A. Hubert";
            case 88:
                return "G. Alesi";
            case 89:
                return "R. Boschung";
            case 91:
                return "D. Ticktum";
            case 92:
                return "M. Armstrong";
            case 93:
                return "C. Lundgaard";
            case 94:
                return "Y. Tsunoda";
            case 95:
                return "J. Daruvala";
            case 96:
                return "G. Samaia";
            case 97:
                return "P. Piquet";
            case 98:
                return "F. Drugovich";
            case 99:
                return "R. Shwartzman";
            case 100:
                return "R. Nissany";
            case 101:
                return "M. Sato";
        }

        return "Player " + id;
    }

    /**
     * Three id ranges are listed: 23–33 without 31, 42–51, and 70–80. Id 31 and any other unlisted
     * id give Color.GRAY. Most ids in 23–30 repeat the colour of the id 19 higher, so 23 and 42
     * both give rgb(100, 0, 5), but 26 and 28 differ from 45 and 47. buildColorMap reads only the
     * 42–51 and 70–80 ranges.
     */
    public int getTeamColor(int id) {
        switch (id) {
            case 23:
                return Color.rgb(100, 0, 5);
            case 24:
                return Color.rgb(240, 220, 5);
            case 25:
                return Color.rgb(10, 80, 90);
            case 26:
                return Color.rgb(215, 48, 10);
            case 27:
                return Color.rgb(0, 225, 235);
            case 28:
                return Color.rgb(5, 50, 155);
            case 29:
                return Color.rgb(240, 110, 40);
            case 30:
                return Color.rgb(225, 80, 75);
            case 32:
                return Color.rgb(45, 90, 215);
            case 33:
                return Color.rgb(250, 160, 190);

            case 42:
                return Color.rgb(100, 0, 5);
            case 43:
                return Color.rgb(240, 220, 5);
            case 44:
                return Color.rgb(10, 80, 90);
            case 45:
                return Color.rgb(228, 4, 33);
            case 46:
                return Color.rgb(0, 225, 235);
            case 47:
                return Color.rgb(246, 185, 0);
            case 48:
                return Color.rgb(240, 110, 40);
            case 49:
                return Color.rgb(225, 80, 75);
            case 50:
                return Color.rgb(45, 90, 215);
            case 51:
                return Color.rgb(250, 160, 190);

            case 70:
                return Color.rgb(175, 171, 173);
            case 71:
                return Color.rgb(230, 101, 0);
            case 72:
                return Color.rgb(39, 63, 229);
            case 73:
                return Color.rgb(14, 14, 106);
            case 74:
                return Color.rgb(0, 210, 247);
            case 75:
                return Color.rgb(243, 234, 50);
            case 76:
                return Color.rgb(253, 53, 18);
            case 77:
                return Color.rgb(244, 0, 12);
            case 78:
                return Color.rgb(15, 14, 133);
            case 79:
                return Color.rgb(244, 176, 211);
            case 80:
                return Color.rgb(253, 252, 253);
        }
        return Color.GRAY;
    }
}
