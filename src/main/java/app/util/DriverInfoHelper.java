/*
 * Maps the numeric driver, team, category and track ids found in F1 telemetry participant data to
 * display data: names, three-letter codes, category and slot numbers, localized labels, circuit
 * names and team colors. Most methods are switch tables with a fallback for unlisted ids, and
 * getAlternateTeamId alone reads a live participants packet. The instance methods derive colors by
 * chaining getTeamColorIndex into getTeamColor, and getDriverColorMap runs that chain over a fixed
 * list of driver ids. The tables are independent, so a driver id added to one switch is not picked
 * up by the others.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

import de.brilevel.simdashboard.data.ExtendedDriverInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import f1.telemetry.F12018Message.PacketParticipantsData;

/**
 * Has no fields, so every instance gives the same results.
 */
public class DriverInfoHelper {

    /**
     * Returns a driver id of the given team that differs from the player's teammate. It falls back
     * to driverId when the packet or its participant array is null, when no teammate is found, or
     * when teamId is outside 0–9.
     */
    public static int getAlternateTeamId(int driverId, int teamId, int ownIndex, PacketParticipantsData currentParticipants) {
        int teammateDriverId = -1;

        if (currentParticipants == null || currentParticipants.getParticipants() == null) {
            return driverId;
        }

        //Find player's teammate
        for (int i = 0; i < 20; i++) {
            // Scans the first 20 slots, skipping the player's own index, and stops at the first
            // participant with the same team id. The array must hold at least 20 entries, or
            // indexing throws ArrayIndexOutOfBoundsException.
            if (i != ownIndex && currentParticipants.getParticipants()[i] != null
                    && currentParticipants.getParticipants()[i].getTeamId() == teamId) {
                teammateDriverId = currentParticipants.getParticipants()[i].getDriverId();
                break;
            }
        }

        // -1 means no other participant shares the team id.
        if (teammateDriverId == -1) {
            return driverId;
        }

        // Pick the team's driver that is not the teammate
        switch (teamId) {
            // Each team has a pair of driver ids, and the one the teammate does not hold is
            // returned. For example, team 0 with teammate 7 returns 15, and with any other
            // teammate it returns 7.
            case 0:
                return teammateDriverId == 7 ? 15 : 7;
            case 1:
                return teammateDriverId == 13 ? 6 : 13;
            case 2:
                return teammateDriverId == 9 ? 2 : 9;
            case 3:
                return teammateDriverId == 61 ? 19 : 61;
            case 4:
                return teammateDriverId == 14 ? 17 : 14;
            case 5:
                return teammateDriverId == 10 ? 0 : 10;
            case 6:
                return teammateDriverId == 59 ? 60 : 59;
            case 7:
                return teammateDriverId == 12 ? 11 : 12;
            case 8:
                return teammateDriverId == 3 ? 18 : 3;
            case 9:
                return teammateDriverId == 58 ? 8 : 58;
            default:
                return driverId;
        }
    }

    /**
     * The category depends on gameVersion. Version 0 uses a per-team table, for example 20 → 8, 0
     * → 9, 6 → 10 and 7 → 6. Any other version folds ids 0–6 into 8 and ids 7–8 into 7. Unlisted
     * ids give 0 in both branches.
     */
    public static int getTeamCategory(int packetTeamId, int gameVersion) {

        if (gameVersion == 0) {
            switch (packetTeamId) {
                case 20:
                    return 8;
                case 0:
                    return 9;
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 10;
                case 7:
                    return 6;
                case 8:
                    return 7;
            }
            return 0;
        } else {
            if (packetTeamId >= 0 && packetTeamId <= 6) {
                return 8;
            }
            if (packetTeamId >= 7 && packetTeamId <= 8) {
                return 7;
            }
            return 0;
        }
    }

    /**
     * Returns the listed name for an id, or the id itself as text when unlisted, so 45 gives "45".
     * Id 0 maps to the generic "Player" label.
     */
    public static String getDriverDisplayName(int currentDriver) {
        switch (currentDriver) {
            case 0:
                return "Player";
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
            case 69:
                return "R. Meijer";
            case 70:
                return "R. Nair";
            case 71:
                return "J. Tremblay";
            default:
                return String.valueOf(currentDriver);
        }
    }

    /**
     * Every id accepted here also maps to slot 6 in getTeamSlot.
     */
    public static boolean isSpecialDriver(int driver) {
        return driver == 0
                || driver == 10
                || driver == 19
                || driver == 59
                || driver == 60
                || driver == 61;
    }

    /**
     * Groups driver ids into slots 5, 6, 7 or 9. Unlisted ids, such as 8 or 14, fall through to 1.
     */
    public static int getTeamSlot(int driver) {
        switch (driver) {
            case 0:
            case 15:
            case 3:
            case 7:
            case 19:
            case 10:
            case 59:
            case 60:
            case 61:
                return 6;
            case 2:
            case 9:
                return 7;
            case 6:
            case 11:
            case 12:
            case 13:
                return 5;
            case 18:
                return 9;
        }

        return 1;
    }

    /**
     * Chooses the label for a driver entry, and a null entry gives an empty string. Classic
     * entries use the name table keyed by driver id, with the separator removed.
     */
    public static String getDisplayName(ExtendedDriverInfo driverInfo) {
        if (driverInfo == null) return "";
        if (driverInfo.getIsClassic()) {
            return DashboardUtils.removeSentenceSeparator(getDriverDisplayName(driverInfo.mDriverId));
        }

        // Uses the entry's own name, turned into a badge label, for a player with an overridden
        // name or for any entry with mRealPlayerName set. Every other entry gets the three-letter
        // code, which is empty for unlisted ids.
        if ((driverInfo.getIsPlayer() && driverInfo.mIsNameOverriden()) || driverInfo.mRealPlayerName) {
            return DashboardUtils.toBadgeLabel(DashboardUtils.removeSentenceSeparator(driverInfo.mDriverName));
        }

        return getDriverCode(driverInfo.mDriverId);
    }

    /**
     * Covers the same 20 ids as getDriverName. Unlisted ids, such as 1 or 16, give an empty
     * string.
     */
    public static String getDriverCode(int driverId) {
        switch (driverId) {
            case 0:
                return "SAI";
            case 2:
                return "RIC";
            case 3:
                return "ALO";
            case 6:
                return "RAI";
            case 7:
                return "HAM";
            case 8:
                return "ERI";
            case 9:
                return "VER";
            case 10:
                return "HUL";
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
            case 18:
                return "VAN";
            case 19:
                return "STR";
            case 58:
                return "LEC";
            case 59:
                return "GAS";
            case 60:
                return "HAR";
            case 61:
                return "SIR";
            default:
                return "";
        }
    }

    /**
     * Returns the localized string for a category, or an empty string when the context is null or
     * the category lies outside 0–24. The pairs 3/21, 7/22, 13/24 and 15/23 share a string.
     */
    public static String getLocalizedLabel(Context context, int category) {
        if (context == null) return "";

        switch (category) {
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
        }

        return "";
    }

    /**
     * Ids 21–24 are the short layouts of the tracks at ids 3, 7, 15 and 13. Negative ids and ids
     * past 24 give an empty string.
     */
    public static String getCircuitName(int trackId) {
        switch (trackId) {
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
                return "Autódromo José Carlos Pace";
            case 17:
                return "Red Bull Ring";
            case 18:
                return "Sochi Autodrom";
            case 19:
                return "Autódromo Hermanos Rodríguez";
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
        }
        return "";
    }

    /**
     * Builds a raw map from each of 20 driver ids to its color. These are the same ids that
     * getDriverCode and getDriverName cover.
     */
    public HashMap getDriverColorMap() {
        HashMap<Integer, Integer> colorMap = new HashMap<>();

        List<Integer> teams = new ArrayList<>();
        teams.add(13);
        teams.add(6);
        teams.add(7);
        teams.add(15);
        teams.add(3);
        teams.add(18);
        teams.add(9);
        teams.add(2);
        teams.add(10);
        teams.add(0);
        teams.add(12);
        teams.add(11);
        teams.add(59);
        teams.add(60);
        teams.add(61);
        teams.add(19);
        teams.add(17);
        teams.add(14);
        teams.add(58);
        teams.add(8);

        for (Integer i : teams) {
            // Each id goes through getTeamColorIndex and then getTeamColor, so 13 → index 1 →
            // rgb(220, 0, 0). An id without an index would get -1 and therefore Color.GRAY.
            colorMap.put(i, getTeamColor(getTeamColorIndex(i)));
        }

        return colorMap;
    }

    /**
     * Full name for a driver id. Unlisted ids give an empty string, unlike getDriverDisplayName,
     * which falls back to the number.
     */
    public String getDriverName(int driverId) {
        switch (driverId) {
            case 0:
                return "C. Sainz jr.";
            case 2:
                return "D. Ricciardo";
            case 3:
                return "F. Alonso";
            case 6:
                return "K. Räikkönen";
            case 7:
                return "L. Hamilton";
            case 8:
                return "M. Erricson";
            case 9:
                return "M. Verstappen";
            case 10:
                return "N. Hülkenberg";
            case 11:
                return "K. Magnussen";
            case 12:
                return "R. Grosjean";
            case 13:
                return "S. Vettel";
            case 14:
                return "S. Pérez";
            case 15:
                return "V. Bottas";
            case 17:
                return "E. Ocon";
            case 18:
                return "S. Vandoorne";
            case 19:
                return "L. Stroll";
            case 58:
                return "C. Leclerc";
            case 59:
                return "P. Gasly";
            case 60:
                return "B. Hartley";
            case 61:
                return "S. Sirotkin";
            default:
                return "";
        }
    }

    /**
     * Indices 0–9 each map to a fixed RGB color. Any other value, including the -1 from
     * getTeamColorIndex, gives Color.GRAY.
     */
    public int getTeamColor(int teamColor) {
        switch (teamColor) {
            case 9:
                return Color.rgb(155, 0, 0);
            case 8:
                return Color.rgb(255, 135, 0);
            case 7:
                return Color.rgb(90, 90, 90);
            case 6:
                return Color.rgb(0, 50, 255);
            case 5:
                return Color.rgb(255, 245, 0);
            case 4:
                return Color.rgb(245, 150, 200);
            case 3:
                return Color.rgb(255, 255, 255);
            case 2:
                return Color.rgb(0, 50, 125);
            case 1:
                return Color.rgb(220, 0, 0);
            case 0:
                return Color.rgb(0, 210, 190);
        }
        return Color.GRAY;
    }

    /**
     * Ids that share an index share a color; for example, 7 and 15 both give 0, and 0 and 10 both
     * give 5. Unlisted ids give -1.
     */
    public int getTeamColorIndex(int driverId) {
        switch (driverId) {
            case 0:
                return 5;
            case 2:
                return 2;
            case 3:
                return 8;
            case 6:
            case 13:
                return 1;
            case 7:
            case 15:
                return 0;
            case 8:
                return 9;
            case 9:
                return 2;
            case 10:
                return 5;
            case 11:
            case 12:
                return 7;
            case 14:
                return 4;
            case 17:
                return 4;
            case 18:
                return 8;
            case 19:
                return 3;
            case 58:
                return 9;
            case 59:
            case 60:
                return 6;
            case 61:
                return 3;
        }
        return -1;
    }

}
