package de.brilevel.simdashboard.model;

import android.content.Context;

import de.brilevel.simdashboard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;


/**
 * The game codes: one code per supported game (1 up to getMaxCode() exclusive), custom games from
 * CUSTOM_GAME_BASE on. Answers which family a code belongs to, on which platforms the game sends
 * telemetry, its name and its entry in the navigation menu.
 */
public final class ButtonCodes {

    /** Custom games take the 100 codes from here on; codes between getMaxCode() and this are unknown. */
    public static final int CUSTOM_GAME_BASE = 9000;

    private static final String[] NAMES = {"",
            "Assetto Corsa", "DiRT Rally", "Project CARS", "Project CARS 2", "RaceRoom",
            "DiRT Rally", "F1 2016", "F1 2016", "rFactor 2", "RaceRoom",
            "RaceRoom", "DiRT Classics", "DiRT Classics", "Automobilista", "rFactor",
            "Assetto Corsa Competizione", "iRacing", "BeamNG.drive", "Live for Speed", "F1 Classics",
            "F1 Classics", "F1 Classics", "F1 Classics", "F1 Classics", "F1 Classics",
            "GRID Classics", "GRID Classics", "DiRT 4", "Euro Truck Simulator 2", "American Truck Simulator",
            "Richard Burns Rally", "F1 2017", "F1 2017", "Project CARS", "Project CARS",
            "RaceRoom", "RaceRoom", "Forza Motorsport 7", "F1 2018", "Trackmania",
            "SybeLia 18", "ButtonBox", "DiRT Rally 2.0", "Forza Horizon", "F1 2019",
            "KartKraft", "Assetto Corsa", "GRID (2019)", "Trackmania", "OMSI 2",
            "Farming Simulator 19", "Automobilista 2", "Grand Prix 4", "Fernbus Simulator", "Fernbus Simulator",
            "F1 2020", "KRP", "MXB", "GPB", "WRS",
            "FSX", "MSFS", "Project CARS 3", "", "BeamNG.drive",
            "X-Plane 11", "The Bus", "F1 2021", "Farming Simulator 22", "GRID Legends",
            "F1 22", "GT7", "WRC Generations", "GT Sport", "F1 23",
            "Forza Motorsport", "WRC", "Le Mans Ultimate", "F1 24", "TDU Solar Crown",
            "Farming Simulator 25", "MSFS 2024", "F1 25", "Wreckfest 2", "PMR"};

    private static final int[] F1 = {7, 8, 32, 33, 39, 45, 56, 68, 71, 75, 79, 83};
    private static final int[] CODEMASTERS = {2, 6, 12, 13, 26, 27, 28, 43, 48, 70};
    private static final int[] FLIGHT = {61, 62, 66, 82};
    private static final int[] FARMING = {51, 69, 81};
    private static final int[] TRUCK = {29, 30};
    private static final int[] BUS = {50, 54, 55, 67};
    private static final int[] PROJECT_CARS = {3, 4, 34, 35, 63};
    private static final int[] FORZA = {38, 44, 76};
    private static final int[] CONSOLE_ONLY = {72, 74};
    private static final int[] DIRECT_UDP = {18, 46, 52, 65, 72, 73, 74, 77, 84};
    private static final int[] FULL_TIMING = {1, 5, 9, 15, 16, 17, 47, 52, 78};
    private static final int BUTTON_BOX = 42;
    private static final int HORIZON = 44;
    private static final int KART = 46;

    /** Platform bits, in the order of DefaultPrefsSettings' platform flags: pc, xbox1, ps4, ps5, xsx. */
    private static final int PC = 1, XBOX1 = 2, PS4 = 4, PS5 = 8, XSX = 16;
    private static final int ALL = PC | XBOX1 | PS4 | PS5 | XSX;
    private static final int LAST_GEN = PC | XBOX1 | PS4;

    /** Flag index of Forza Horizon 4 and 5 in GameFeatures.getGameIds(). */
    private static final int HORIZON_FLAG = 25;

    /** Navigation menu item ids of the games 1 to getMaxCode() - 1, in code order. */
    private static final int[] MENU_IDS = {
            R.id.nav_game_1, R.id.nav_game_2, R.id.nav_game_3, R.id.nav_game_4, R.id.nav_game_5,
            R.id.nav_game_6, R.id.nav_game_7, R.id.nav_game_8, R.id.nav_game_9, R.id.nav_game_10,
            R.id.nav_game_11, R.id.nav_game_12, R.id.nav_game_13, R.id.nav_game_14, R.id.nav_game_15,
            R.id.nav_game_16, R.id.nav_game_17, R.id.nav_game_18, R.id.nav_game_19, R.id.nav_game_20,
            R.id.nav_game_21, R.id.nav_game_22, R.id.nav_game_23, R.id.nav_game_24, R.id.nav_game_25,
            R.id.nav_game_26, R.id.nav_game_27, R.id.nav_game_28, R.id.nav_game_29, R.id.nav_game_30,
            R.id.nav_game_31, R.id.nav_game_32, R.id.nav_game_33, R.id.nav_game_34, R.id.nav_game_35,
            R.id.nav_game_36, R.id.nav_game_37, R.id.nav_game_38, R.id.nav_game_39, R.id.nav_game_40,
            R.id.nav_game_41, R.id.nav_game_42, R.id.nav_game_43, R.id.nav_game_44, R.id.nav_game_45,
            R.id.nav_game_46, R.id.nav_game_47, R.id.nav_game_48, R.id.nav_game_49, R.id.nav_game_50,
            R.id.nav_game_51, R.id.nav_game_52, R.id.nav_game_53, R.id.nav_game_54, R.id.nav_game_55,
            R.id.nav_game_56, R.id.nav_game_57, R.id.nav_game_58, R.id.nav_game_59, R.id.nav_game_60,
            R.id.nav_game_61, R.id.nav_game_62, R.id.nav_game_63, R.id.nav_game_64, R.id.nav_game_65,
            R.id.nav_game_66, R.id.nav_game_67, R.id.nav_game_68, R.id.nav_game_69, R.id.nav_game_70,
            R.id.nav_game_71, R.id.nav_game_72, R.id.nav_game_73, R.id.nav_game_74, R.id.nav_game_75,
            R.id.nav_game_76, R.id.nav_game_77, R.id.nav_game_78, R.id.nav_game_79, R.id.nav_game_80,
            R.id.nav_game_81, R.id.nav_game_82, R.id.nav_game_83, R.id.nav_game_84, R.id.nav_game_85};

    /** Names of the custom games, by code; SimDataSource hands in its lookup when it opens. */
    private static IntFunction<String> customGameNames = code -> "";

    private ButtonCodes() {
    }

    private static boolean in(int code, int[] codes) {
        for (int c : codes) {
            if (c == code) return true;
        }
        return false;
    }

    private static void addAll(List list, int[] codes) {
        for (int c : codes) {
            list.add(c);
        }
    }

    /** One past the highest game code. */
    public static int getMaxCode() {
        return NAMES.length;
    }

    public static int count() {
        return getMaxCode();
    }

    public static int getGameCount() {
        return getMaxCode();
    }

    public static int getMaxGameId() {
        return getMaxCode() - 1;
    }

    public static boolean isCustomGame(int code) {
        return code >= CUSTOM_GAME_BASE && code < CUSTOM_GAME_BASE + 100;
    }

    /** A known game code or a custom game. */
    /** The game's index among the codes, or -1 for a code that is no game. */
    public static int getGameIndex(int code) {
        return isValidCode(code) ? code : -1;
    }

    public static boolean isValidCode(int code) {
        return (code >= 1 && code < getMaxCode() && !NAMES[code].isEmpty()) || isCustomGame(code);
    }

    /**
     * Codes that stand for the same game under another protocol or platform give the first code of
     * the pair, so that stored designs, maps and flags are shared.
     */
    public static int normalizeCode(int code) {
        switch (code) {
            case 8:
            case 11:
            case 13:
            case 27:
            case 33:
            case 35:
            case 37:
            case 55:
                return code - 1;
            default:
                return code;
        }
    }

    public static boolean isHoldCode(int code) {
        return in(code, FLIGHT);
    }

    public static boolean isToggleCode(int code) {
        return in(code, FARMING);
    }

    public static boolean isPedalCode(int code) {
        return in(code, TRUCK);
    }

    public static boolean isLeverCode(int code) {
        return in(code, BUS);
    }

    public static boolean isFlightCode(int code) {
        return in(code, FLIGHT);
    }

    public static boolean isButtonBoxCode(int code) {
        return code == BUTTON_BOX;
    }

    public static boolean isPaddleCode(int code) {
        return in(code, PROJECT_CARS);
    }

    public static boolean isWheelCode(int code) {
        return in(code, F1);
    }

    public static boolean isDisplayCode(int code) {
        return in(code, F1);
    }

    public static boolean isStickCode(int code) {
        return in(code, F1);
    }

    public static boolean isAxisCode(int code) {
        return in(code, FORZA);
    }

    public static boolean isDpadCode(int code) {
        return isAxisCode(code);
    }

    /** Console games whose telemetry the app requests from the console's address. */
    public static boolean isAxisPairCode(int code) {
        return in(code, CONSOLE_ONLY);
    }

    public static boolean isTriggerCode(int code) {
        return in(code, CONSOLE_ONLY);
    }

    public static boolean needsConnectionCheck(int code) {
        return in(code, CONSOLE_ONLY);
    }

    public static boolean isMenuCode(int code) {
        return code == KART;
    }

    public static boolean usesCodemasters(int code) {
        return in(code, F1) || in(code, CODEMASTERS);
    }

    public static boolean usesAlternateLayout(int code) {
        return in(code, TRUCK) || in(code, BUS);
    }

    /** Games that send their telemetry themselves, without the PC companion. */
    public static boolean isLocalGame(int code) {
        return usesCodemasters(code) || in(code, PROJECT_CARS) || in(code, FORZA) || in(code, DIRECT_UDP);
    }

    /** Games whose data carries the whole field's lap and sector times. */
    public static boolean isSupportedCode(int code) {
        return in(code, F1) || in(code, FULL_TIMING);
    }

    public static boolean supportsSuggestedPitTimes(int code) {
        return in(code, F1);
    }

    public static boolean supportsSimCommands(int code) {
        return in(code, FLIGHT);
    }

    public static boolean supportsDesigns(int code) {
        return isValidCode(code);
    }

    public static boolean hasTrackManager(int code) {
        return isValidCode(code) && !isCustomGame(code) && !in(code, FLIGHT) && !in(code, FARMING)
                && code != BUTTON_BOX;
    }

    /** Games read over UDP from another device, where lost and faulty packets are counted. */
    public static boolean hasErrorStats(int code) {
        return isLocalGame(code);
    }

    public static boolean hasLostStats(int code) {
        return isLocalGame(code);
    }

    /** Platforms on which the game sends telemetry, as platform bits. */
    private static int platforms(int code) {
        if (in(code, CONSOLE_ONLY)) return code == 72 ? PS4 | PS5 : PS4;
        if (code == 38) return PC | XBOX1;
        if (code == HORIZON) return PC | XBOX1 | XSX;
        if (code == 76) return PC | XSX;
        if (code >= 68 && in(code, F1) || code == 70 || code == 73 || code == 77) return ALL;
        if (in(code, F1) || in(code, PROJECT_CARS) || in(code, CODEMASTERS)) return LAST_GEN;
        return PC;
    }

    /** Whether the game sends telemetry on one of the selected platforms. */
    public static boolean isEnabledFor(int code, boolean[] platformFlags) {
        if (platformFlags == null) return false;
        int mask = platforms(code);
        for (int i = 0; i < platformFlags.length && i < 5; i++) {
            if (platformFlags[i] && (mask & (1 << i)) != 0) return true;
        }
        return false;
    }

    /** Whether Forza Horizon 4 (PC or Xbox One) is among the selected platforms. */
    public static boolean isEitherEnabled(boolean[] platformFlags) {
        return platformFlags != null && platformFlags.length > 1 && (platformFlags[0] || platformFlags[1]);
    }

    public static boolean ownsAnyHorizon(boolean[] owned) {
        return owned != null && owned.length > HORIZON_FLAG && (owned[0] || owned[HORIZON_FLAG]);
    }

    /** Whether the game sends telemetry on one of the selected platforms. */
    public static boolean isSupported(int code, boolean[] platformFlags) {
        return isEnabledFor(code, platformFlags);
    }

    /** The game's name, as a custom game's store or the name table gives it. */
    private static String nameOf(int code) {
        if (isCustomGame(code)) {
            String name = customGameNames.apply(code);
            return name != null ? name : "";
        }
        if (code < 0 || code >= getMaxCode()) return "";
        return NAMES[code];
    }

    public static String getGameName(Context context, int code, boolean[] platformFlags) {
        return getLabel(context, code, platformFlags);
    }

    /**
     * The game's name; for a game that also runs on consoles, followed by the selected platforms
     * it sends telemetry on, as "Name/PC/PS5".
     */
    public static String getLabel(Context context, int code, boolean[] platformFlags) {
        StringBuilder label = new StringBuilder(nameOf(code));
        String[] platformNames = {"PC", "XBOX", "PS4", "PS5", "XSX"};
        int mask = platforms(code);
        for (int i = 0; mask != PC && platformFlags != null && i < platformFlags.length && i < 5; i++) {
            if (platformFlags[i] && (mask & (1 << i)) != 0) label.append('/').append(platformNames[i]);
        }
        return label.toString();
    }

    public static String getTitle(Context context, int code, boolean[] owned) {
        if (code == HORIZON) {
            return context.getString(ownsAnyHorizon(owned) ? 2131887089 : 2131887090);
        }
        return nameOf(code);
    }

    public static void setCustomGameNames(IntFunction<String> names) {
        customGameNames = names;
    }

    public static List<String> getCarCategories(int code) {
        List<String> tags = new ArrayList<>();
        if (in(code, F1)) tags.add("F1");
        if (in(code, TRUCK)) tags.add("Truck");
        if (in(code, BUS)) tags.add("Bus");
        if (in(code, FLIGHT)) tags.add("Flight");
        if (in(code, FARMING)) tags.add("Farming");
        return tags;
    }

    /** Navigation menu item of the game; a custom game's item id is its code; -1 for none. */
    public static int getMenuId(int code) {
        if (isCustomGame(code)) return code;
        if (!isValidCode(code)) return -1;
        return MENU_IDS[code - 1];
    }

    public static int toResourceId(int code) {
        return getMenuId(code);
    }

    /** The game of a navigation menu item, or 0 for an item that is no game. */
    public static int getGameId(int menuId) {
        for (int i = 0; i < MENU_IDS.length; i++) {
            if (MENU_IDS[i] == menuId) return i + 1;
        }
        return isCustomGame(menuId) ? menuId : 0;
    }

    /** Racing games: every game code but flight, farming, truck, bus and the button box. */
    public static void addCommonCodes(List list) {
        for (int code = 1; code < getMaxCode(); code++) {
            if (!NAMES[code].isEmpty() && !in(code, FLIGHT) && !in(code, FARMING) && !in(code, TRUCK)
                    && !in(code, BUS) && code != BUTTON_BOX) {
                list.add(code);
            }
        }
    }

    public static void addHoldCodes(List list) {
        addAll(list, FLIGHT);
    }

    public static void addFarmingCodes(List list) {
        addAll(list, FARMING);
    }

    public static void addPedalCodes(List list) {
        addAll(list, TRUCK);
    }

    public static void addFirstGameSet(List list) {
        addCommonCodes(list);
    }

    public static void addSecondGameSet(List list) {
        addFarmingCodes(list);
    }

    public static void addThirdGameSet(List list) {
        addHoldCodes(list);
    }
}
