/*
 * Maps integer item kinds and category codes to localized string resources, returning an empty
 * string for codes it does not handle. buildAvailableItems walks a fixed list of item kinds in
 * display order. It keeps each kind whose required flags are all in a FlagSet, as decided by
 * isItemAvailable, and wraps each kept kind in a WidgetItem labeled by getItemLabel.
 * applyItemLabels relabels an existing list in the same way.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.WidgetItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Localized label helpers for widget items.
 */
public abstract class WidgetLabelHelper {

    /**
     * A null list is ignored. Every entry is cast to WidgetItem, and the label for its kind is
     * stored through setId; kinds with no label get an empty string.
     */
    public static void applyItemLabels(Context context, List items) {
        if (items == null) {
            return;
        }
        for (Object entry : items) {
            WidgetItem item = (WidgetItem) entry;
            item.setId(getItemLabel(context, item.getKind()));
        }
    }

    /**
     * Several codes share a label: 1 and 25, 11 and 18, and 14 and 17. Codes not in the switch,
     * such as 2, 3 or 10, give an empty string.
     */
    public static String getCategoryLabel(Context context, int category) {
        switch (category) {
            case 1:
            case 25:
                return context.getString(R.string.widget_category_analog);
            case 4:
                return context.getString(R.string.widget_category_ersbattery);
            case 5:
                return context.getString(R.string.widget_category_fuel);
            case 6:
                return context.getString(R.string.widget_category_fuelperlap);
            case 7:
                return context.getString(R.string.widget_category_mgukdeploy);
            case 8:
                return context.getString(R.string.widget_category_width);
            case 9:
                return context.getString(R.string.widget_category_tires);
            case 11:
            case 18:
                return context.getString(R.string.widget_category_speed);
            case 14:
            case 17:
                return context.getString(R.string.widget_category_remainingdistance);
            case 15:
                return context.getString(R.string.widget_category_rpm);
            case 19:
                return context.getString(R.string.widget_category_machine);
            case 21:
                return context.getString(R.string.widget_category_windtrapezoid);
            case 22:
                return context.getString(R.string.widget_category_boost);
            case 23:
                return context.getString(R.string.widget_category_wheelspeed);
            case 24:
                return context.getString(R.string.widget_category_flighttelemetry);
            default:
                return "";
        }
    }

    /**
     * Kinds 0 through 25 each have their own string resource; any other value gives an empty
     * string.
     */
    public static String getItemLabel(Context context, int itemInt) {
        switch (itemInt) {
            case 0:
                return context.getString(R.string.widget_item_analogspeed);
            case 1:
                return context.getString(R.string.widget_item_bestlap);
            case 2:
                return context.getString(R.string.widget_item_lastlap);
            case 3:
                return context.getString(R.string.widget_item_timediff);
            case 4:
                return context.getString(R.string.widget_item_laptime);
            case 5:
                return context.getString(R.string.widget_item_fuel);
            case 6:
                return context.getString(R.string.widget_item_fuelperlap);
            case 7:
                return context.getString(R.string.widget_item_fuellaps);
            case 8:
                return context.getString(R.string.widget_item_collisionwarning);
            case 9:
                return context.getString(R.string.widget_item_tirecondition);
            case 10:
                return context.getString(R.string.widget_item_tirewear);
            case 11:
                return context.getString(R.string.widget_item_digitalspeed);
            case 12:
                return context.getString(R.string.widget_item_teamrank);
            case 13:
                return context.getString(R.string.widget_item_gear);
            case 14:
                return context.getString(R.string.widget_item_rheight);
            case 15:
                return context.getString(R.string.widget_item_rpm);
            case 16:
                return context.getString(R.string.widget_item_speed);
            case 17:
                return context.getString(R.string.widget_item_lheight);
            case 18:
                return context.getString(R.string.widget_item_digitalspeed_kmh);
            case 19:
                return context.getString(R.string.widget_item_riderpm);
            case 20:
                return context.getString(R.string.widget_item_ridergear);
            case 21:
                return context.getString(R.string.widget_item_mgukdeploy);
            case 22:
                return context.getString(R.string.widget_item_ersbatterycharge);
            case 23:
                return context.getString(R.string.widget_item_wind);
            case 24:
                return context.getString(R.string.widget_item_boost);
            case 25:
                return context.getString(R.string.widget_item_velocitywheel);
            default:
                return "";
        }
    }

    /**
     * Each kind from 0 to 25 appears exactly once, and the list order is the order of the returned
     * items. So when flag 171 is present, kind 16 comes before kind 0, and kind 13 is placed
     * between 2 and 3. Kinds whose flags are missing are simply skipped, so the result can be
     * empty.
     */
    public static List buildAvailableItems(Context context, int category, app.util.FlagSet bitmask) {
        List items = new ArrayList();
        List kinds = new ArrayList();
        kinds.add(Integer.valueOf(16));
        kinds.add(Integer.valueOf(0));
        kinds.add(Integer.valueOf(1));
        kinds.add(Integer.valueOf(2));
        kinds.add(Integer.valueOf(13));
        kinds.add(Integer.valueOf(3));
        kinds.add(Integer.valueOf(4));
        kinds.add(Integer.valueOf(5));
        kinds.add(Integer.valueOf(6));
        kinds.add(Integer.valueOf(7));
        kinds.add(Integer.valueOf(14));
        kinds.add(Integer.valueOf(8));
        kinds.add(Integer.valueOf(11));
        kinds.add(Integer.valueOf(9));
        kinds.add(Integer.valueOf(10));
        kinds.add(Integer.valueOf(12));
        kinds.add(Integer.valueOf(15));
        kinds.add(Integer.valueOf(17));
        kinds.add(Integer.valueOf(18));
        kinds.add(Integer.valueOf(19));
        kinds.add(Integer.valueOf(20));
        kinds.add(Integer.valueOf(21));
        kinds.add(Integer.valueOf(22));
        kinds.add(Integer.valueOf(23));
        kinds.add(Integer.valueOf(24));
        kinds.add(Integer.valueOf(25));
        // Each kind is checked against the flag set, and a new WidgetItem is built with its
        // localized label.
        for (Iterator it = kinds.iterator(); it.hasNext();) {
            int kind = ((Integer) it.next()).intValue();
            if (isItemAvailable(bitmask, category, kind)) {
                items.add(new WidgetItem(kind, getItemLabel(context, kind)));
            }
        }
        return items;
    }

    /**
     * Returns whether every flag the item kind needs is in the set; unknown kinds return false.
     * Some kinds share one flag: 0 and 16 use 171, 4 and 15 use 175, and 19 and 20 use 395.
     */
    public static boolean isItemAvailable(app.util.FlagSet bitmask, int category, int itemInt) {
        switch (itemInt) {
            case 0:
            case 16:
                return bitmask.contains(171);
            case 1:
                return bitmask.contains(172);
            case 2:
                return bitmask.contains(173);
            case 3:
                return bitmask.contains(174);
            case 4:
            case 15:
                return bitmask.contains(175);
            case 5:
                return bitmask.contains(176);
            case 6:
                return bitmask.contains(177);
            case 7:
                return bitmask.contains(178);
            case 8:
            case 14:
            case 17:
                // These kinds need two flags, so with only flag 5 present the result is false.
                return bitmask.contains(5) && bitmask.contains(172);
            case 9:
                return bitmask.contains(149);
            case 10:
                return bitmask.contains(159);
            case 11:
            case 18:
                // As above, both flags must be present; flag 172 is also the single requirement
                // for kind 1.
                return bitmask.contains(151) && bitmask.contains(172);
            case 12:
                return bitmask.contains(180);
            case 13:
                return bitmask.contains(181);
            case 19:
            case 20:
                return bitmask.contains(395);
            case 21:
                return bitmask.contains(397);
            case 22:
                return bitmask.contains(398);
            case 23:
                return bitmask.contains(442);
            case 24:
                return bitmask.contains(443);
            case 25:
                return bitmask.contains(444);
            default:
                return false;
        }
    }
}
