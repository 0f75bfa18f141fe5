package app.items;

import app.util.FlagSet;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The lap table's columns 0..16: their localized names and which of them a game's FlagSet enables.
 * Sector columns (sector times 2..6, sector deltas 8..12) need the flags of their sector, as the
 * sector values of WidgetValueHelper do; the other columns are kept for every game.
 */
public abstract class ItemFilters {

    private static final int[] NAMES = {
            R.string.lapdata_lap, R.string.lapdata_laptime,
            R.string.lapdata_sector1, R.string.lapdata_sector2, R.string.lapdata_sector3,
            R.string.lapdata_sector4, R.string.lapdata_sector5,
            R.string.lapdata_delta,
            R.string.lapdata_deltasector1, R.string.lapdata_deltasector2, R.string.lapdata_deltasector3,
            R.string.lapdata_deltasector4, R.string.lapdata_deltasector5,
            R.string.lapdata_power, R.string.lapdata_torque, R.string.lapdata_deltarate, R.string.lapdata_maxrpm};

    /** Indexes outside 0..16 and a null context give "". */
    public static String getDisplayName(Context context, int index) {
        if (context == null || index < 0 || index >= NAMES.length) return "";
        return context.getString(NAMES[index]);
    }

    public static String labelFor(Context context, int index) {
        return getDisplayName(context, index);
    }

    public static boolean matches(FlagSet flags, int gameId, int index) {
        switch (index) {
            case 0: case 1: case 7:
            case 13: case 14: case 15: case 16:
                return true;
            case 2: case 8:
                return flags.hasFlag(38);
            case 3: case 9:
                return flags.hasFlag(39);
            case 4: case 10:
                return flags.hasFlag(38) && flags.hasFlag(39) && flags.hasFlag(58);
            case 5: case 11:
                return flags.hasFlag(64);
            case 6: case 12:
                return flags.hasFlag(65);
            default:
                return false;
        }
    }

    /** Every column the game supports, in index order, with its name as value. */
    public static List<DashboardItem> filterItems(Context context, int gameId, FlagSet flags) {
        List<DashboardItem> list = new ArrayList<>();
        for (int index = 0; index < NAMES.length; index++) {
            if (matches(flags, gameId, index)) {
                list.add(new DashboardItem(index, getDisplayName(context, index)));
            }
        }
        return list;
    }

    /** Sets each lap's value to the current name of its index, as the list rows show it. */
    public static void normalizeLaps(Context context, List<DashboardItem> laps) {
        for (DashboardItem lap : laps) {
            lap.setValue(getDisplayName(context, lap.getIndex()));
        }
    }
}
