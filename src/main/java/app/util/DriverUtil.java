/*
 * Turns numeric ids from game telemetry into display strings, group flags and Android colors for a
 * dashboard, using fixed switch tables. getDisplayCode picks one of three code tables from the
 * classic flag and the era of an ExtendedDriverInfo. buildColorMap chains getColorIndex into
 * getPaletteColor to build a map from driver id to color. resolveSlotCode reads a participants
 * packet to find a slot's team mate. Unknown ids fall back to their number as text, "Player n", an
 * empty string or Color.GRAY, depending on the table. No method keeps state, so calls need no
 * particular order.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.ExtendedDriverInfo;

import f1.telemetry.F1Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DriverUtil {

    /**
     * Returns the driver id for a slot based on the team mate found in another slot of the same team,
     * or the fallback if no other participant of that team is found.
     * */
    public static int resolveSlotCode(int fallbackCode, int teamId, int slotIndex, F1Message.PacketParticipantsData packetParticipantsData) {
        // Both the packet and its participant array are checked first; if either is null the scan
        // is skipped and fallbackCode is returned.
        if(packetParticipantsData != null && packetParticipantsData.getParticipants() != null) {
            // -1 means no team mate was found; it stays -1 when every other slot is null or
            // belongs to another team.
            int residualDriver = -1;
            // Scans exactly 20 slots, skipping slotIndex itself and null entries; the first other
            // slot with the same teamId supplies the team mate's driver id, and break ignores any
            // later match.
            for (int pIndex = 0; pIndex < 20; pIndex++) {
                if(pIndex != slotIndex && packetParticipantsData.getParticipants()[pIndex] != null
                        && packetParticipantsData.getParticipants()[pIndex].getTeamId() == teamId) {
                    residualDriver = packetParticipantsData.getParticipants()[pIndex].getDriverId();
                    break;
                }
            }
            if(residualDriver != -1) {
                // Each case pairs two driver ids for one team: if the team mate already holds the
                // first id the slot gets the second, otherwise the first. For example teamId 0
                // with a team mate of 7 yields 15, while a team mate of 15 or any other id yields
                // 7. A teamId outside 0 to 9 matches no case and drops to the fallback.
                switch (teamId) {
                    case 0:
                        return (residualDriver == 7) ? 15 : 7;
                    case 1:
                        return (residualDriver == 13) ? 58 : 13;
                    case 2:
                        return (residualDriver == 9) ? 62 : 9;
                    case 3:
                        return (residualDriver == 75) ? 50 : 75;
                    case 4:
                        return (residualDriver == 14) ? 19 : 14;
                    case 5:
                        return (residualDriver == 10) ? 2 : 10;
                    case 6:
                        return (residualDriver == 1) ? 59 : 1;
                    case 7:
                        return (residualDriver == 12) ? 11 : 12;
                    case 8:
                        return (residualDriver == 0) ? 54 : 0;
                    case 9:
                        return (residualDriver == 6) ? 74 : 6;
                }
            }

        }
        // Reached when the packet or its list is null, no team mate was found, or teamId had no
        // case.
        return fallbackCode;
    }

    /**
     * Maps an id to a small category number chosen by era. Era 1 is a two-way split: id 10 gives 7
     * and every other id gives 8. Era 2 and every other era each use their own switch, with
     * unlisted ids giving 0, so one id can differ by era: id 15 gives 7 in era 2 but 0 otherwise,
     * and id 7 gives 0 in era 2 but 6 otherwise.
     */
    public static int categoryOf(int id, int era) {
        if (era == 1) {
            if (id == 10) return 7;
            return 8;
        } else if (era == 2) {
            switch (id) {
                case 11: return 2;
                case 12: return 3;
                case 13: return 4;
                case 14: return 5;
                case 15: return 7;
                case 19: return 2;
                case 20: return 3;
                case 21: return 4;
                case 22: return 5;
                default: return 0;
            }
        } else {
            switch (id) {
                case 7: return 6;
                case 8: return 7;
                case 16: return 3;
                case 17: return 4;
                case 18: return 5;
                default: return 0;
            }
        }
    }

    // ─── CLASSIC DATA MAP ──────────────────────────────────
    public static String getClassicDriverName(int id) {
        // Names exist for classic ids 0, 20 to 44 and 69 to 71; any other id comes back as its
        // decimal text, so id 50 becomes "50".
        switch (id) {
            case 0: return "Player";
            case 20: return "A. Barnes"; case 21: return "M. Giles"; case 22: return "A. Murray";
            case 23: return "L. Roth"; case 24: return "I. Correia"; case 25: return "S. Levasseur";
            case 26: return "J. Schiffer"; case 27: return "A. Forest"; case 28: return "J. Letourneau";
            case 29: return "E. Saari"; case 30: return "Y. Atiyeh"; case 31: return "C. Calabresi";
            case 32: return "N. Izumi"; case 33: return "H. Clarke"; case 34: return "L. Kaufmann";
            case 35: return "M. Laursen"; case 36: return "F. Nieves"; case 37: return "P. Belousov";
            case 38: return "K. Michalski"; case 39: return "S. Moreno"; case 40: return "B. Coppens";
            case 41: return "N. Visser"; case 42: return "G. Waldmuller"; case 43: return "J. Quesada";
            case 44: return "D. Jones";
            case 69: return "R. Meijer"; case 70: return "R. Nair";
            case 71: return "J. Tremblay";
            default: return "" + id;
        }
    }

    public static boolean isPrimaryDriver(int driverId) {
        // Accepts twelve ids, each of which isGridDriver also accepts, so a primary driver is
        // always a grid driver.
        switch (driverId) {
            case 0: case 1: case 6: case 9: case 54: case 62: case 74: case 58: case 59:
            case 11: case 12: case 13:
                return true;
            default:
                return false;
        }
    }

    public static boolean isGridDriver(int driverId) {
        // Accepts 18 ids, the same set as isSelectableDriver; ids 14 and 19, which have codes in
        // getDriverCode, are not included.
        switch (driverId) {
            case 0: case 1: case 2: case 6: case 7: case 15: case 50: case 54: case 62: case 58:
            case 59: case 74: case 75:
            case 9: case 10: case 11: case 12: case 13:
                return true;
            default:
                return false;
        }
    }

    public static boolean isSelectableDriver(int driverId) {
        // Holds the same 18 ids as isGridDriver as a separate list, so editing one list does not
        // change the other.
        switch (driverId) {
            case 0: case 1: case 2: case 6: case 7: case 15: case 50: case 54: case 62: case 58:
            case 59: case 74: case 75:
            case 9: case 10: case 11: case 12: case 13:
                return true;
            default:
                return false;
        }
    }

    public static int getDriverGroup(int driverId) {
        // Returns group 6, group 5, or 1 for any id in neither list. Together the two lists cover
        // exactly the 18 ids of isGridDriver; for example 7 gives 6, 13 gives 5 and 14 gives 1.
        switch (driverId) {
            case 0: case 1: case 2: case 7: case 9: case 15: case 50: case 54: case 59: case 62: case 75:
                return 6;
            case 6: case 10: case 11: case 12: case 13: case 58: case 74:
                return 5;
            default:
                return 1;
        }
    }

    public static String getClassicNationCode(int id) {
        // Three-letter codes for ids 45 to 57, 62 to 68, 72, 73 and 78 to 89; unlisted ids come
        // back as decimal text. Some ids share their code with getDriverCode, e.g. 50 gives RUS
        // and 54 gives NOR in both tables.
        switch (id) {
            case 45: return "MAR"; case 46: return "MAK"; case 47: return "GEL"; case 48: return "DEV";
            case 49: return "AIT"; case 50: return "RUS"; case 51: return "GUN"; case 52: return "FUK";
            case 53: return "GHI"; case 54: return "NOR"; case 55: return "CAM"; case 56: return "DEL";
            case 57: return "FUO";
            case 72: return "BUT"; case 73: return "WEB"; case 62: return "ALB"; case 63: return "LAT";
            case 64: return "BOC"; case 65: return "KAR"; case 66: return "MER"; case 67: return "MAI";
            case 68: return "LOR"; case 78: return "MAT"; case 79: return "MAZ"; case 80: return "ZHO";
            case 81: return "SCH"; case 82: return "ILO"; case 83: return "COR"; case 84: return "KIN";
            case 85: return "RAG"; case 86: return "CAL"; case 87: return "HUB"; case 88: return "ALE";
            case 89: return "BOS"; default: return id + "";
        }
    }

    public static String getDisplayCode(ExtendedDriverInfo info) {
        // A null info yields an empty string rather than an exception.
        if(info == null) return "";
        // The classic flag is tested before the era, so a classic entry always uses the name table
        // whatever its era; the name passes through DashboardUtils.removeSentenceSeparator before
        // it is returned.
        if(info.getIsClassic()) return DashboardUtils.removeSentenceSeparator(getClassicDriverName(info.mDriverId));
        // Non-classic era 2 reads the nation code table; every other era falls to getDriverCode,
        // and either table shows an unknown id as its number.
        if(info.mEra() == 2) return getClassicNationCode(info.mDriverId);
        return getDriverCode(info.mDriverId);
    }

    /**
     * Modern F1 3 letter driver codes
     * */
    public static String getDriverCode(int driverId) {
        // Ids without a case, such as 3 or 20, return their decimal text instead of a three-letter
        // code.
        switch (driverId) {
            case 0: return "SAI"; // Carlos Sainz Jr.
            case 1: return "KVY"; // Daniil Kvyat
            case 2: return "RIC"; // Daniel Ricciardo
            case 6: return "RAI"; // Kimi Räikkönen
            case 7: return "HAM"; // Lewis Hamilton
            case 9: return "VER"; // Max Verstappen
            case 10: return "HUL"; // Nico Hülkenberg
            case 11: return "MAG"; // Kevin Magnussen
            case 12: return "GRO"; // Romain Grosjean
            case 13: return "VET"; // Sebastian Vettel
            case 14: return "PER"; // Sergio Perez
            case 15: return "BOT"; // Valtteri Bottas
            case 19: return "STR"; // Lance Stroll
            case 50: return "RUS"; // George Russell
            case 54: return "NOR"; // Lando Norris
            case 58: return "LEC";
            case 59: return "GAS";
            case 62: return "ALB"; // Alexander Albon
            case 72: return "BUT";
            case 73: return "WEB";
            case 74: return "GIO"; // Antonio Giovinazzi
            case 75: return "KUB"; // Robert Kubica
            default: return "" + driverId;
        }
    }


    /**
     * Shortcut to dictionary of track aliases per track ID
     * @param context the context parent for the resource lookups
     * @param trackShort the ID of the current track according to common definition from F1 games
     * @return the display name of the provided trackShort
     */
    public static String getTitleString(Context context, int trackShort) {
        // A null context returns empty before any resource lookup is attempted.
        if(context == null) return "";
        // Ids 21 to 24 reuse the long-name resource of another id (21 with 3, 22 with 7, 23 with
        // 15, 24 with 13), whereas getCircuitName gives them distinct "(Short)" names; ids outside
        // 0 to 24 return empty.
        switch (trackShort) {
            case 0: return context.getString(R.string.trackLongMelbourne);
            case 1: return context.getString(R.string.trackLongPaulRicard);
            case 2: return context.getString(R.string.trackLongShanghai);
            case 3: case 21: return context.getString(R.string.trackLongBahrain);
            case 4: return context.getString(R.string.trackLongBarcelona);
            case 5: return context.getString(R.string.trackLongMonaco);
            case 6: return context.getString(R.string.trackLongMontreal);
            case 7: case 22: return context.getString(R.string.trackLongSilverstone);
            case 8: return context.getString(R.string.trackLongHockenheim);
            case 9: return context.getString(R.string.trackLongHungaroring);
            case 10: return context.getString(R.string.trackLongSpa);
            case 11: return context.getString(R.string.trackLongMonza);
            case 12: return context.getString(R.string.trackLongSingapore);
            case 13: case 24: return context.getString(R.string.trackLongSuzuka);
            case 14: return context.getString(R.string.trackLongAbu_Dhabi);
            case 15: case 23: return context.getString(R.string.trackLongAustin);
            case 16: return context.getString(R.string.trackLongInterlagos);
            case 17: return context.getString(R.string.trackLongSpielberg);
            case 18: return context.getString(R.string.trackLongSochi);
            case 19: return context.getString(R.string.trackLongMexico);
            case 20: return context.getString(R.string.trackLongBaku);
        }
        return "";
    }

    /**
     * Shortcut to dictionary of track aliases per track ID
     * @param trackShort the ID of the current track according to common definition from F1 games
     * @return the display name of the provided trackShort
     */
    public static String getCircuitName(int trackShort) {
        // Covers ids 0 to 24 without gaps; any other id, including negatives, returns an empty
        // string.
        switch (trackShort) {
            case 0: return "Albert Park Circuit";
            case 1: return "Circuit Paul Ricard";
            case 2: return "Shanghai International Circuit";
            case 3: return "Bahrain International Circuit";
            case 4: return "Circuit de Barcelona-Catalunya";
            case 5: return "Circuit de Monaco";
            case 6: return "Circuit Gilles-Villeneuve";
            case 7: return "Silverstone Circuit";
            case 8: return "Hockenheimring";
            case 9: return "Hungaroring";
            case 10: return "Circuit de Spa-Francorchamps";
            case 11: return "Autodromo Nazionale Monza";
            case 12: return "Marina Bay Street Circuit";
            case 13: return "Suzuka International Racing Course";
            case 14: return "Yas Marina Circuit";
            case 15: return "Circuit of The Americas";
            case 16: return "Autódromo José Carlos Pace";
            case 17: return "Red Bull Ring";
            case 18: return "Sochi Autodrom";
            case 19: return "Autódromo Hermanos Rodríguez";
            case 20: return "Baku City Circuit";
            case 21: return "Bahrain International Circuit (Short)";
            case 22: return "Silverstone Circuit (Short)";
            case 23: return "Circuit of The Americas (Short)";
            case 24: return "Suzuka International Racing Course (Short)";
        }

        return "";
    }

    /**
     * Builds a raw map from Integer driver id to an RGB int, newly on every call. Ids are added in
     * pairs that getColorIndex maps to the same index, so both drivers of a pair share one color,
     * e.g. 13 and 58 both resolve to index 1, rgb(220, 0, 0). Each of the 20 listed ids has an
     * index, so none falls back to gray.
     */
    public HashMap buildColorMap() {
        HashMap newMap = new HashMap();
        List<Integer> idList = new ArrayList<>();
        idList.add(13); idList.add(58); // VET LEC
        idList.add(7); idList.add(15); // HAM BOT
        idList.add(9); idList.add(59); // VER GAS
        idList.add(2); idList.add(10); // RIC HUL
        idList.add(11); idList.add(12); // MAG GRO
        idList.add(0); idList.add(54); // SAI NOR
        idList.add(14); idList.add(19); // PER STR
        idList.add(6); idList.add(74); // RAI GIO
        idList.add(1); idList.add(62); // KVY ALB
        idList.add(75); idList.add(50); // KUB RUS
        // Each key's color is derived through getColorIndex and then getPaletteColor, so editing
        // either table changes the resulting map.
        for(Integer key : idList){
            newMap.put(key, getPaletteColor(getColorIndex(key)));
        }
        return newMap;
    }

    public String getClassicDriverFullName(int driverId) {
        // Full names for classic ids; an unknown id returns "Player " followed by the number, e.g.
        // "Player 3".
        switch (driverId) {
            case 45: return "A. Markelov";
            case 46: return "T. Makino";
            case 47: return "S. Gelael";
            case 48: return "N. de Vries";
            case 49: return "J. Aitken";
            case 50: return "G. Russell";
            case 51: return "M. Günther";
            case 52: return "N. Fukuzumi";
            case 53: return "L. Ghiotto";
            case 54: return "L. Norris";
            case 55: return "S. Câmara";
            case 56: return "L. Delétraz";
            case 57: return "A. Fuoco";
            case 62: return "A. Albon";
            case 63: return "N. Latifi";
            case 64: return "D. Boccolacci";
            case 65: return "N. Kari";
            case 66: return "R. Merhi";
            case 67: return "A. Maini";
            case 68: return "A. Lorandi";
            case 72: return "D. Butler";
            case 73: return "L. Weber";
            case 78: return "N. Matsushita";
            case 79: return "N. Mazepin";
            case 80: return "G. Zhou";
            case 81: return "M. Schumacher";
            case 82: return "C. Ilott";
            case 83: return "J. Correa";
            case 84: return "J. King";
            case 85: return "M. Raghunathan";
            case 86: return "T. Calderón";
            case 87: return "A. Hubert";
            case 88: return "G. Alesi";
            case 89: return "R. Boschung";
            default: return "Player " + driverId;
        }
    }

    public String getDriverFullName(int driverId) {
        // Uses the same "Player n" fallback as the classic table; ids 50, 54, 62, 72 and 73 appear
        // in both tables with identical names.
        switch (driverId) {
            case 0: return "C. Sainz jr."; // Carlos Sainz Jr.
            case 1: return "D. Kvyat"; // Daniil Kvyat
            case 2: return "D. Ricciardo"; // Daniel Ricciardo
            case 6: return "K. Räikkönen"; // Kimi Räikkönen
            case 7: return "L. Hamilton"; // Lewis Hamilton
            case 9: return "M. Verstappen"; // Max Verstappen
            case 10: return "N. Hülkenberg"; // Nico Hülkenberg
            case 11: return "K. Magnussen"; // Kevin Magnussen
            case 12: return "R. Grosjean"; // Romain Grosjean
            case 13: return "S. Vettel"; // Sebastian Vettel
            case 14: return "S. Pérez"; // Sergio Perez
            case 15: return "V. Bottas"; // Valtteri Bottas
            case 19: return "L. Stroll"; // Lance Stroll
            case 50: return "G. Russell"; // George Russell
            case 54: return "L. Norris"; // Lando Norris
            case 58: return "C. Leclerc";
            case 59: return "P. Gasly"; // Pierre Gasly
            case 62: return "A. Albon"; // Alexander Albon
            case 72: return "D. Butler";
            case 73: return "L. Weber";
            case 74: return "A. Giovinazzi"; // Antonio Giovinazzi
            case 75: return "R. Kubica"; // Robert Kubica
            default: return "Player " + driverId;
        }
    }

    public int getTeamColor(int teamId){
        // Team ids 42 to 51 mostly repeat colors of 23 to 33: 42 matches 23, 43 matches 24, 44
        // matches 25, 46 matches 27, and 48 to 51 match 29, 30, 32 and 33. Ids 31, 34 to 41 and
        // any unlisted id return Color.GRAY.
        switch (teamId){
            case 24: return Color.rgb(240, 220, 5);
            case 23: return Color.rgb(100, 0, 5);
            case 25: return Color.rgb(10, 80, 90);
            case 26: return Color.rgb(215, 48, 10);
            case 27: return Color.rgb(  0,225,235);
            case 28: return Color.rgb( 5, 50,155);
            case 29: return Color.rgb(240,110, 40);
            case 30: return Color.rgb(225, 80, 75);
            case 32: return Color.rgb( 45, 90,215);
            case 33: return Color.rgb(250,160,190);
            case 42: return Color.rgb(100,  0,  5);
            case 43: return Color.rgb(240,220,  5);
            case 44: return Color.rgb( 10, 80, 90);
            case 45: return Color.rgb(228,  4, 33);
            case 46: return Color.rgb(  0,225,235);
            case 47: return Color.rgb(246,185,  0);
            case 48: return Color.rgb(240,110, 40);
            case 49: return Color.rgb(225, 80, 75);
            case 50: return Color.rgb( 45, 90,215);
            case 51: return Color.rgb(250,160,190);
        }
        return Color.GRAY;
    }

    /**
     * Maps a driver id to an index into the colors of getPaletteColor.
     * <p/>
     * @see #getPaletteColor(int) on how this color codes are picked
     *
     * @param driverId id of the driver
     * @return Index to the used color array for getPaletteColor, or -1 if the driver is unknown
     */
    public int getColorIndex(int driverId) {
        // Returns an index in 0 to 9, each shared by exactly two driver ids (7 and 15 both give
        // 0); other ids give -1, which getPaletteColor turns into gray.
        switch (driverId) {
            case 13: return 1;
            case 58: return 1;
            case 7: return 0;
            case 15: return 0;
            case 9: return 2;
            case 59: return 2;
            case 2: return 5;
            case 10: return 5;
            case 11: return 7;
            case 12: return 7;
            case 0: return 8;
            case 54: return 8;
            case 14: return 4;
            case 19: return 4;
            case 6: return 9;
            case 74: return 9;
            case 1: return 6;
            case 62: return 6;
            case 75: return 3;
            case 50: return 3;
        }
        return -1;
    }


    /**
     * Colors used as team representation from palette
     * @param index of the color to resolve agains the current list of differentiable color codes
     * @return the RGB Color at the provided index or gray as fallback
     */
    public int getPaletteColor(int index) {
        // Ten colors for indices 0 to 9; -1 from getColorIndex or any index above 9 returns
        // Color.GRAY.
        switch(index) {
            case 0: return Color.rgb(0,210,190);
            case 1: return Color.rgb(220, 0, 0);
            case 2: return Color.rgb(30, 65, 255);
            case 3: return Color.rgb(255,255,255);
            case 4: return Color.rgb(245,150,200);
            case 5: return Color.rgb(255,245,0);
            case 6: return Color.rgb(70,155,255);
            case 7: return Color.rgb(240,215,135);
            case 8: return Color.rgb(255,135,0);
            case 9: return Color.rgb(155,0,0);
        }
        return Color.GRAY;
    }

}
