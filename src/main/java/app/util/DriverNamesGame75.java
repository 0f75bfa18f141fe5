/*
 * Maps F1 23 participant data to driver ids, results and labels, using helpers inherited from
 * DriverNamesGame68 and the 2023 grid table below. Each static method reads the fields it needs
 * from F123Message or its ParticipantData and passes them to one of those helpers.
 */
package app.util;

import f1.telemetry.F123Message;

/**
 * F1 23 (game 75): the ids of F1 2021 with the 2023 grid, and the helpers for F123Message.
 */
public class DriverNamesGame75 extends DriverNamesGame68 {

    /** {driver id, race number}, two cars per team in team id order (see DriverNamesGame68). */
    private static final int[][] GRID = {{7, 44}, {50, 63}, {58, 16}, {0, 55}, {9, 1}, {14, 11}, {62, 23}, {132, 2},
            {3, 14}, {19, 18}, {17, 31}, {59, 10}, {94, 22}, {48, 21}, {11, 20}, {10, 27}, {54, 4}, {112, 81}, {15, 77}, {80, 24}};

    @Override
    protected int[][] grid() {
        // Overriding grid() means inherited code that calls it reads this game's grid.
        return GRID;
    }

    public static int getDriverId(F123Message.ParticipantData participant, boolean networkGame) {
        return driverId(participant.getDriverId(), networkGame);
    }

    public static int getDriverIdForEra(int driverId, F123Message.ParticipantData participant, boolean networkGame) {
        return driverId(driverId, networkGame);
    }

    public static int getReplacementDriverId(boolean networkGame, int era, F123Message.ParticipantData participant) {
        // The seat is looked up in GRID by team id and car number. Era and network flag go along
        // with them.
        return seatDriver(GRID, networkGame, era, participant.getTeamId(), participant.getCarNumber());
    }

    public static DriverResult findDriver(F123Message message, int carIndex) {
        // A missing message or participants block leaves cars null, and the check below decides
        // what happens then.
        F123Message.ParticipantData[] cars = message == null || message.getParticipantsData() == null ? null
                : message.getParticipantsData().getParticipants();
        // When the check fails, findDriver returns null, so both label methods pass null to their
        // helpers.
        if (!hasCar(cars, carIndex)) return null;
        F123Message.ParticipantData car = cars[carIndex];
        return result(car.getName(), car.getDriverId(), car.getCarNumber());
    }

    public static String getDriverLabel(F123Message message, int carIndex) {
        return label(findDriver(message, carIndex));
    }

    public static String getDriverPairLabel(F123Message message, int carIndex, int otherCarIndex) {
        // Each car index is looked up on its own, so either side may be null.
        return pairLabel(findDriver(message, carIndex), findDriver(message, otherCarIndex));
    }
}
