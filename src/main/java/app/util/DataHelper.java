/*
 * Lookups for F1 24 telemetry. The class inherits the F1 2021 tables and changes only the grid,
 * the names and colours of team ids 6 and 9, and the id helpers for F124Message participants. The
 * grid override feeds the inherited getTeamColors and getReplacementDriverId.
 */
package app.util;

import f1.telemetry.F124Message;

/**
 * F1 24 (game 79): the ids of F1 2021 with the 2024 grid and team names (RB, Sauber).
 */
public class DataHelper extends DriverNamesGame68 {

    /** {driver id, race number}, two cars per team in team id order (see DriverNamesGame68). */
    private static final int[][] GRID = {{7, 44}, {50, 63}, {58, 16}, {0, 55}, {9, 1}, {14, 11}, {62, 23}, {132, 2},
            {3, 14}, {19, 18}, {17, 31}, {59, 10}, {94, 22}, {2, 3}, {11, 20}, {10, 27}, {54, 4}, {112, 81}, {15, 77}, {80, 24}};

    @Override
    protected int[][] grid() {
        return GRID;
    }

    /**
     * Static, so this hides rather than overrides: calls made through DriverNamesGame68 still
     * return the 2021 names.
     */
    public static String getTeamName(int teamId) {
        switch (teamId) {
            case 6: return "RB";
            case 9: return "Sauber";
        }
        return DriverNamesGame68.getTeamName(teamId);
    }

    /**
     * An instance override, so getTeamColors on a DataHelper also uses these two colours.
     */
    @Override
    public int getTeamColor(int teamId) {
        switch (teamId) {
            case 6: return 0xff6692ff;
            case 9: return 0xff52e252;
        }
        return super.getTeamColor(teamId);
    }

    public static int getDriverId(F124Message.ParticipantData participant, boolean networkGame) {
        return driverId(participant.getDriverId(), networkGame);
    }

    public static int getDriverIdForEra(int driverId, F124Message.ParticipantData participant, boolean networkGame) {
        return driverId(driverId, networkGame);
    }

    /**
     * For example, team 6 with race number 22 matches row 12 (12 / 2 = 6) and gives driver 94.
     */
    public static int getReplacementDriverId(boolean networkGame, int era, F124Message.ParticipantData participant) {
        return seatDriver(GRID, networkGame, era, participant.getTeamId(), participant.getRaceNumber());
    }
}
