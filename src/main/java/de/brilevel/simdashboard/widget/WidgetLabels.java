/*
 * Maps data keys 0 to 13 to localized short or long labels and unit labels, and decides from a
 * session's feature flags which keys it can offer. listAvailable walks the keys in order, keeps
 * those that isAvailable accepts and pairs each with its short label. featureIds returns the 15
 * feature numbers that isAvailable checks.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.IdPosition;

import java.util.ArrayList;
import java.util.List;

public abstract class WidgetLabels {
    public static String getLabel(Context ctx, int key) {
        return getLabelForm(ctx, key, false);
    }
    /**
     * A null ctx or a key outside 0..13 yields an empty string; key 8 uses a single string for
     * both forms.
     */
    public static String getLabelForm(Context ctx, int key, boolean longForm) {
        if (ctx == null) return "";
        switch (key) {
            case 0:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_RPM_long
                        : R.string.widget_data_label_RPM_short);
            case 1:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_RPMI_long
                        : R.string.widget_data_label_RPMI_short);
            case 2:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_FUEL_long
                        : R.string.widget_data_label_FUEL_short);
            case 3:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_MISC_COOLANT_long
                        : R.string.widget_data_label_MISC_COOLANT_short);
            case 4:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_OILP_long
                        : R.string.widget_data_label_OILP_short);
            case 5:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_OILT_long
                        : R.string.widget_data_label_OILT_short);
            case 6:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_REGEN_long
                        : R.string.widget_data_label_REGEN_short);
            case 7:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_MGUK_long
                        : R.string.widget_data_label_MGUK_short);
            case 8:
                return ctx.getString(R.string.widget_data_label_MAP);
            case 9:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_CAP_long
                        : R.string.widget_data_label_CAP_short);
            case 10:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_BRAKE_R_long
                        : R.string.widget_data_label_BRAKE_R_short);
            case 11:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_BRAKE_L_long
                        : R.string.widget_data_label_BRAKE_L_short);
            case 12:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_TIRE_R_long
                        : R.string.widget_data_label_TIRE_R_short);
            case 13:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_TIRE_L_long
                        : R.string.widget_data_label_TIRE_L_short);
        }
        return "";
    }
    /**
     * Keys 3, 9, 12 and 13 get a unit string, with 12 and 13 sharing one; every other key falls
     * back to getLabelForm and so shows its data label.
     */
    public static String getUnitLabel(Context ctx, int key, boolean longForm) {
        switch (key) {
            case 3:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_UNIT_TEMP_long
                        : R.string.widget_data_label_UNIT_TEMP_short);
            case 9:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_UNIT_PRESSURE_long
                        : R.string.widget_data_label_UNIT_PRESSURE_short);
            case 12:
            case 13:
                return ctx.getString(longForm
                        ? R.string.widget_data_label_UNIT_TEMP_ALT_long
                        : R.string.widget_data_label_UNIT_TEMP_ALT_short);
        }
        return getLabelForm(ctx, key, longForm);
    }
    /**
     * Holds exactly the feature numbers that isAvailable tests, listed in an order that does not
     * follow the keys.
     */
    public static ArrayList featureIds() {
        final var labelIds = new ArrayList<Integer>();
        labelIds.add(138);
        labelIds.add(41);
        labelIds.add(160);
        labelIds.add(42);
        labelIds.add(161);
        labelIds.add(187);
        labelIds.add(139);
        labelIds.add(196);
        labelIds.add(200);
        labelIds.add(270);
        labelIds.add(271);
        labelIds.add(272);
        labelIds.add(273);
        labelIds.add(274);
        labelIds.add(275);
        return labelIds;
    }
    /**
     * Returns IdPosition entries in key order 0..13, each with its short label; a key whose
     * feature is absent is dropped, so the list can be empty.
     */
    public static List listAvailable(Context ctx, int category, app.util.FlagSet sessionFlags) {
        List<IdPosition> result = new ArrayList<>();
        List<Integer> indices = allIndices();
        for (Integer id : indices) {
            if (!isAvailable(sessionFlags, category, id)) continue;
            IdPosition pair = new IdPosition(id, getLabel(ctx, id));
            result.add(pair);
        }
        return result;
    }
    /**
     * Only keys listed here can be offered by listAvailable, so this list has to cover the cases
     * handled in getLabelForm and isAvailable.
     */
    private static List allIndices() {
        List<Integer> ids = new ArrayList<>();
        ids.add(0);
        ids.add(1);
        ids.add(2);
        ids.add(3);
        ids.add(4);
        ids.add(5);
        ids.add(6);
        ids.add(7);
        ids.add(8);
        ids.add(9);
        ids.add(10);
        ids.add(11);
        ids.add(12);
        ids.add(13);
        return ids;
    }
    /**
     * Keys 0 and 1 share feature 138, and keys 2 and 3 each accept either of two features; unknown
     * keys return false.
     */
    public static boolean isAvailable(final app.util.FlagSet sessionFlags, int category, final int index) {
        switch (index) {
            case 0:
            case 1:
                return sessionFlags.hasFeature(138);
            case 2:
                return sessionFlags.hasFeature(41)
                        || sessionFlags.hasFeature(160);
            case 3:
                return sessionFlags.hasFeature(42)
                        || sessionFlags.hasFeature(161);
            case 4:
                return sessionFlags.hasFeature(139);
            case 5:
                return sessionFlags.hasFeature(187);
            case 6:
                return sessionFlags.hasFeature(196);
            case 7:
                return sessionFlags.hasFeature(200);
            case 8:
                return sessionFlags.hasFeature(270);
            case 9:
                return sessionFlags.hasFeature(271);
            case 10:
                return sessionFlags.hasFeature(272);
            case 11:
                return sessionFlags.hasFeature(273);
            case 12:
                return sessionFlags.hasFeature(274);
            case 13:
                return sessionFlags.hasFeature(275);
        }
        return false;
    }
}
