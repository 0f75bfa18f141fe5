package app.util;

import f1.telemetry.F12022Message;

/**
 * F1 22 (game 71): the ids of F1 2021 with the 2022 grid, and the helpers for
 * F12022Message.
 */
public class DriverNamesGame71 extends DriverNamesGame68 {

    /** {driver id, race number}, two cars per team in team id order (see DriverNamesGame68). */
    private static final int[][] GRID = {{7, 44}, {50, 63}, {58, 16}, {0, 55}, {9, 1}, {14, 11}, {62, 23}, {63, 6},
            {13, 5}, {19, 18}, {3, 14}, {17, 31}, {59, 10}, {94, 22}, {11, 20}, {81, 47}, {54, 4}, {2, 3}, {15, 77}, {80, 24}};

    @Override
    protected int[][] grid() {
        return GRID;
    }

    public static int getDriverId(F12022Message.ParticipantData participant, boolean networkGame) {
        return driverId(participant.getDriverId(), networkGame);
    }

    public static int getDriverIdForEra(int driverId, F12022Message.ParticipantData participant, boolean networkGame) {
        return driverId(driverId, networkGame);
    }

    public static int getReplacementDriverId(boolean networkGame, int era, F12022Message.ParticipantData participant) {
        return seatDriver(GRID, networkGame, era, participant.getTeamId(), participant.getRaceNumber());
    }

    /** The penalty event's text from its type, lap and time, e.g. "Time penalty 5 s (Lap 3)". */
    public static String describePenalty(int penaltyType, int lapNumber, int time) {
        return penaltyName(penaltyType) + (time > 0 && time < 255 ? " " + time + " s" : "") + lapText(lapNumber);
    }

    public static DriverResult findDriver(F12022Message message, int carIndex) {
        F12022Message.ParticipantData[] cars = message == null || message.getParticipantsData() == null ? null
                : message.getParticipantsData().getParticipants();
        if (!hasCar(cars, carIndex)) return null;
        F12022Message.ParticipantData car = cars[carIndex];
        return result(car.getName(), car.getDriverId(), car.getRaceNumber());
    }

    public static String getDriverLabel(F12022Message message, int carIndex) {
        return label(findDriver(message, carIndex));
    }

    public static String getDriverPairLabel(F12022Message message, int carIndex, int otherCarIndex) {
        return pairLabel(findDriver(message, carIndex), findDriver(message, otherCarIndex));
    }
}
