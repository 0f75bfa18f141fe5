package app.util;

import f1.telemetry.F125Message;

/**
 * F1 25 (game 83): the ids and team names of F1 24 with the 2025 grid. Seats whose driver has no
 * id in the tables hold -1.
 */
public class DriverNamesGame83 extends DataHelper {

    /** {driver id, race number}, two cars per team in team id order (see DriverNamesGame68). */
    private static final int[][] GRID = {{50, 63}, {-1, 12}, {58, 16}, {7, 44}, {9, 1}, {113, 30}, {62, 23}, {0, 55},
            {3, 14}, {19, 18}, {59, 10}, {136, 7}, {94, 22}, {149, 6}, {17, 31}, {147, 87}, {54, 4}, {112, 81}, {10, 27}, {-1, 5}};

    @Override
    protected int[][] grid() {
        return GRID;
    }

    public static int getDriverId(F125Message.ParticipantData participant, boolean networkGame) {
        return driverId(participant.getDriverId(), networkGame);
    }

    public static int getDriverIdForEra(int driverId, F125Message.ParticipantData participant, boolean networkGame) {
        return driverId(driverId, networkGame);
    }

    public static int getReplacementDriverId(boolean networkGame, int era, F125Message.ParticipantData participant) {
        return seatDriver(GRID, networkGame, era, participant.getTeamId(), participant.getRaceNumber());
    }
}
