package app.util;

import android.content.Context;
import android.graphics.Color;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.ExtendedDriverInfo;

import f1.telemetry.F12021Message;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

/**
 * Track, team, driver and tyre lookups by the ids of the F1 2021 UDP telemetry (game 68). The later
 * games keep these ids and only add to them, so their classes extend this one: each adds its
 * season's grid, its team names where they changed, and the helpers for its own message type.
 * Ids below 27 (tracks) and the drivers of the 2020 game come from F1Data.
 */
public class DriverNamesGame68 {

    private static final F1Data F1_2020 = new F1Data();

    /** Drivers that the 2020 tables do not hold, as "F. Surname". */
    private static final Map<Integer, String> DRIVERS = new HashMap<>();

    static {
        String[] rows = {
                "3", "F. Alonso", "4", "F. Massa", "10", "N. H\u00fclkenberg", "76", "A. Prost", "77", "A. Senna",
                "90", "M. Schumacher", "102", "A. Jackson", "103", "C. Akkerman", "109", "J. Button",
                "110", "D. Coulthard", "111", "N. Rosberg", "112", "O. Piastri", "113", "L. Lawson",
                "114", "J. Vips", "115", "T. Pourchaire", "116", "R. Verschoor", "117", "L. Zendeli",
                "118", "D. Beckmann", "121", "A. Deledda", "122", "B. Viscaal", "123", "E. Fittipaldi",
                "125", "M. Webber", "126", "J. Villeneuve", "127", "C. Mayer", "128", "N. Bell",
                "129", "J. Hughes", "130", "F. Vesti", "131", "O. Caldwell", "132", "L. Sargeant",
                "133", "C. Bolukbasi", "134", "A. Iwasa", "135", "C. Novalak", "136", "J. Doohan",
                "137", "A. Cordeel", "138", "D. Hauger", "139", "C. Williams", "140", "J. Chadwick",
                "141", "K. Kobayashi", "142", "P. Maldonado", "143", "M. H\u00e4kkinen", "144", "N. Mansell",
                "145", "Z. Maloney", "146", "V. Martins", "147", "O. Bearman", "148", "J. Crawford",
                "149", "I. Hadjar", "150", "A. Leclerc", "151", "B. Benavides", "152", "R. Stanek",
                "153", "K. Maini", "156", "B. Leigh", "157", "D. Tonizza", "158", "J. Opmeer", "159", "L. Blakeley"};
        for (int i = 0; i < rows.length; i += 2) {
            DRIVERS.put(Integer.parseInt(rows[i]), rows[i + 1]);
        }
    }

    /**
     * The 2021 grid as {driver id, race number}, two cars per team in team id order (0 Mercedes,
     * 1 Ferrari, 2 Red Bull, 3 Williams, 4 Aston Martin, 5 Alpine, 6 AlphaTauri, 7 Haas,
     * 8 McLaren, 9 Alfa Romeo), so a row's index / 2 is its team id.
     */
    private static final int[][] GRID = {{7, 44}, {15, 77}, {58, 16}, {0, 55}, {9, 33}, {14, 11}, {50, 63}, {63, 6},
            {13, 5}, {19, 18}, {3, 14}, {17, 31}, {59, 10}, {94, 22}, {81, 47}, {79, 9}, {54, 4}, {2, 3}, {6, 7}, {74, 99}};

    private static final String[] TEAMS = {"Mercedes", "Ferrari", "Red Bull Racing", "Williams", "Aston Martin",
            "Alpine", "AlphaTauri", "Haas", "McLaren", "Alfa Romeo"};

    private static final int[] TEAM_COLORS = {0xff00d2be, 0xffdc0000, 0xff0600ef, 0xff005aff, 0xff006f62,
            0xff0090ff, 0xff2b4562, 0xffb6babd, 0xffff8700, 0xff900000};

    /** F2 teams: names and colours by brand, and each season's team ids as {first id, brand of each id}. */
    private static final String[] F2_TEAMS = {"ART Grand Prix", "Campos Racing", "Carlin", "Charouz Racing System",
            "DAMS", "Virtuosi Racing", "MP Motorsport", "Prema Racing", "Trident", "BWT HWA Racelab",
            "Hitech Grand Prix", "Van Amersfoort Racing", "PHM Racing"};

    private static final int[] F2_COLORS = {0xffb4b3b4, 0xffebc110, 0xff243ef6, 0xff84020a, 0xff0ed4fa, 0xfffbec20,
            0xfff7401a, 0xffe80309, 0xff0e1185, 0xffff88d3, 0xffe8e8e8, 0xfff55702, 0xffffffff};

    private static final int[][] F2_SEASONS = {{70, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, {106, 7, 5, 2, 10, 0, 6, 3, 4, 1, 9, 8},
            {130, 7, 5, 2, 6, 3, 4, 1, 11, 8, 10, 0}, {143, 0, 1, 2, 12, 4, 10, 6, 7, 8, 11, 5}};

    private static final String[] PENALTIES = {"Drive through", "Stop Go", "Grid penalty", "Penalty reminder",
            "Time penalty", "Warning", "Disqualified", "Removed from formation lap", "Parked too long timer",
            "Tyre regulations", "This lap invalidated", "This and next lap invalidated",
            "This lap invalidated without reason", "This and next lap invalidated without reason",
            "This and previous lap invalidated", "This and previous lap invalidated without reason", "Retired",
            "Black flag timer"};

    private static final String[] INFRINGEMENTS = {"Blocking by slow driving", "Blocking by wrong way driving",
            "Reversing off the start line", "Big Collision", "Small Collision",
            "Collision failed to hand back position single", "Collision failed to hand back position multiple",
            "Corner cutting gained time", "Corner cutting overtake single", "Corner cutting overtake multiple",
            "Crossed pit exit lane", "Ignoring blue flags", "Ignoring yellow flags", "Ignoring drive through",
            "Too many drive throughs", "Drive through reminder serve within n laps",
            "Drive through reminder serve this lap", "Pit lane speeding", "Parked for too long",
            "Ignoring tyre regulations", "Too many penalties", "Multiple warnings", "Approaching disqualification",
            "Tyre regulations select single", "Tyre regulations select multiple", "Lap invalidated corner cutting",
            "Lap invalidated running wide", "Corner cutting ran wide gained time minor",
            "Corner cutting ran wide gained time significant", "Corner cutting ran wide gained time extreme",
            "Lap invalidated wall riding", "Lap invalidated flashback used", "Lap invalidated reset to track",
            "Blocking the pitlane", "Jump start", "Safety car to car collision", "Safety car illegal overtake",
            "Safety car exceeding allowed pace", "Virtual safety car exceeding allowed pace",
            "Formation lap below allowed speed", "Formation lap parking", "Retired mechanical failure",
            "Retired terminally damaged", "Safety car falling too far back", "Black flag timer",
            "Unserved stop go penalty", "Unserved drive through penalty", "Engine component change",
            "Gearbox change", "Parc Ferm\u00e9 change", "League grid penalty", "Retry penalty", "Illegal time gain",
            "Mandatory pitstop", "Attribute assigned"};

    /** A car's name and race number, as the event texts show them. */
    public static class DriverResult {
        private final String name;
        private final int carNumber;

        public DriverResult(String name, int carNumber) {
            this.name = name;
            this.carNumber = carNumber;
        }

        public String getName() {
            return name;
        }

        public int getCarNumber() {
            return carNumber;
        }
    }

    /** The town or region of a track, localized; "" for a null context or an unknown id. */
    public static String getTrackLocation(Context context, int trackId) {
        if (context == null) return "";
        switch (trackId) {
            case 27: return context.getString(R.string.imola);
            case 28: return context.getString(R.string.portimao);
            case 29: return context.getString(R.string.jeddah);
            case 30: return context.getString(R.string.miami);
            case 31: return context.getString(R.string.lasvegas);
            case 32: return context.getString(R.string.doha);
            case 39: return F1Data.getLabelText(context, 7);
            case 40: return F1Data.getLabelText(context, 17);
            case 41: return F1Data.getLabelText(context, 26);
        }
        return F1Data.getLabelText(context, trackId);
    }

    /** The circuit and its layout; "" for an unknown id. */
    public static String getTrackVariant(int trackId) {
        switch (trackId) {
            case 27: return "Autodromo Enzo e Dino Ferrari";
            case 28: return "Aut\u00f3dromo Internacional do Algarve";
            case 29: return "Jeddah Corniche Circuit";
            case 30: return "Miami International Autodrome";
            case 31: return "Las Vegas Strip Circuit";
            case 32: return "Lusail International Circuit";
            case 39: return "Silverstone Circuit (Reverse)";
            case 40: return "Red Bull Ring (Reverse)";
            case 41: return "Circuit Park Zandvoort (Reverse)";
        }
        return F1Data.getTrackName(trackId);
    }

    /**
     * The visual compound as the app's tyre code (2 super soft, 3 soft, 4 medium, 5 hard,
     * 6 intermediate, 7 wet). F2 (formula 2) has its own visual ids; unknown ids give 0.
     */
    public static int getTyreCompound(int visualCompound, int formula) {
        if (formula == 2) {
            switch (visualCompound) {
                case 19: return 2;
                case 20: return 3;
                case 21: return 4;
                case 22: return 5;
                case 15: return 7;
            }
            return 0;
        }
        switch (visualCompound) {
            case 16: return 3;
            case 17: return 4;
            case 18: return 5;
            case 7: return 6;
            case 8: return 7;
        }
        return 0;
    }

    public static String getTeamName(int teamId) {
        if (teamId >= 0 && teamId < TEAMS.length) return TEAMS[teamId];
        if (teamId == 41) return "F1 Generic";
        if (teamId == 104) return "F1 Custom Team";
        int brand = f2Brand(teamId);
        return brand < 0 ? "" : F2_TEAMS[brand];
    }

    /** The colour of an F1 team (0..9) or an F2 team; gray for any other id. */
    public int getTeamColor(int teamId) {
        if (teamId >= 0 && teamId < TEAM_COLORS.length) return TEAM_COLORS[teamId];
        int brand = f2Brand(teamId);
        return brand < 0 ? Color.GRAY : F2_COLORS[brand];
    }

    /** Colours keyed by the driver ids of this season's grid, and by team id + 10000 for every known team. */
    public HashMap<Integer, Integer> getTeamColors() {
        HashMap<Integer, Integer> colors = new HashMap<>();
        int[][] grid = grid();
        for (int i = 0; i < grid.length; i++) {
            if (grid[i][0] >= 0) colors.put(grid[i][0], getTeamColor(i / 2));
        }
        for (int team = 0; team < TEAM_COLORS.length; team++) {
            colors.put(team + 10000, getTeamColor(team));
        }
        for (int[] season : F2_SEASONS) {
            for (int i = 1; i < season.length; i++) {
                colors.put(season[0] + i - 1 + 10000, getTeamColor(season[0] + i - 1));
            }
        }
        return colors;
    }

    protected int[][] grid() {
        return GRID;
    }

    /** The driver's name, "Player " + id for ids no table holds (the player and network humans). */
    public String getDriverName(int driverId, int era) {
        return nameOf(driverId);
    }

    protected static String nameOf(int driverId) {
        String name = DRIVERS.get(driverId);
        return name != null ? name : F1_2020.getDriverName(driverId, 0);
    }

    /** The short form shown beside a car: a three letter code, or the id where none is known. */
    public static String getDisplayName(ExtendedDriverInfo info) {
        if (info == null) return "";
        String name = DRIVERS.get(info.mDriverId);
        if (name == null) return F1Data.getDriverAbbreviation(false, info.mDriverId);
        String surname = Normalizer.normalize(name.substring(name.indexOf(". ") + 2), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").replace(" ", "");
        return surname.substring(0, Math.min(3, surname.length())).toUpperCase();
    }

    /** True for the name the game sends in place of a hidden one. */
    public static boolean isPlaceholderName(String name) {
        return name.trim().equalsIgnoreCase("Player");
    }

    /** The game's driver id; -1 for a human in a network game (id 255), whose seat has no driver of its own. */
    protected static int driverId(int driverId, boolean networkGame) {
        return networkGame && driverId == 255 ? -1 : driverId;
    }

    /**
     * In a network game with F1 cars (era 0), the grid driver whose car (team and race number) a
     * car drives, so humans in real seats get that driver's name and colour; -1 otherwise.
     */
    protected static int seatDriver(int[][] grid, boolean networkGame, int era, int teamId, int raceNumber) {
        if (!networkGame || era != 0) return -1;
        for (int i = 0; i < grid.length; i++) {
            if (i / 2 == teamId && grid[i][1] == raceNumber) return grid[i][0];
        }
        return -1;
    }

    public static int getDriverId(F12021Message.ParticipantData participant, boolean networkGame) {
        return driverId(participant.getDriverId(), networkGame);
    }

    /** F2 (era 2) cars keep the game's own driver ids, which the name tables hold; network humans stay -1. */
    public static int getDriverIdForEra(int driverId, F12021Message.ParticipantData participant, boolean networkGame) {
        return driverId(driverId, networkGame);
    }

    public static int getReplacementDriverId(boolean networkGame, int era, F12021Message.ParticipantData participant) {
        return seatDriver(GRID, networkGame, era, participant.getTeamId(), participant.getRaceNumber());
    }

    /** The penalty event's text, e.g. "Time penalty: Corner cutting gained time (Lap 5)". */
    public static String getPenaltyLabel(int penaltyType, int infringementType, int lapNumber) {
        String text = penaltyName(penaltyType);
        if (infringementType >= 0 && infringementType < INFRINGEMENTS.length) text += ": " + INFRINGEMENTS[infringementType];
        return text + lapText(lapNumber);
    }

    protected static String penaltyName(int penaltyType) {
        return penaltyType >= 0 && penaltyType < PENALTIES.length ? PENALTIES[penaltyType] : "Penalty";
    }

    protected static String lapText(int lapNumber) {
        return lapNumber > 0 ? " (Lap " + lapNumber + ")" : "";
    }

    /** A car of an event; a name the game left empty is looked up by the driver id. */
    protected static DriverResult result(String name, int driverId, int carNumber) {
        return new DriverResult(name == null || name.isEmpty() ? nameOf(driverId) : name, carNumber);
    }

    protected static boolean hasCar(Object[] cars, int carIndex) {
        return cars != null && carIndex >= 0 && carIndex < cars.length && cars[carIndex] != null;
    }

    /** "Name (Car 44)", or "" for no car. */
    protected static String label(DriverResult driver) {
        return driver == null ? "" : driver.getName() + " (Car " + driver.getCarNumber() + ")";
    }

    protected static String pairLabel(DriverResult driver, DriverResult other) {
        return other == null ? label(driver) : label(driver) + " / " + label(other);
    }

    public static DriverResult findDriver(F12021Message message, int carIndex) {
        F12021Message.ParticipantData[] cars = message == null || message.getParticipantsData() == null ? null
                : message.getParticipantsData().getParticipants();
        if (!hasCar(cars, carIndex)) return null;
        F12021Message.ParticipantData car = cars[carIndex];
        return result(car.getName(), car.getDriverId(), car.getRaceNumber());
    }

    public static String getDriverLabel(F12021Message message, int carIndex) {
        return label(findDriver(message, carIndex));
    }

    public static String getDriverPairLabel(F12021Message message, int carIndex, int otherCarIndex) {
        return pairLabel(findDriver(message, carIndex), findDriver(message, otherCarIndex));
    }

    protected static int f2Brand(int teamId) {
        for (int[] season : F2_SEASONS) {
            if (teamId >= season[0] && teamId < season[0] + season.length - 1) return season[teamId - season[0] + 1];
        }
        return -1;
    }
}
