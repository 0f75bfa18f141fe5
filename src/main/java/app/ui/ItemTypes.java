/*
 * Static helpers that turn numeric type ids 0 to 6 and group ids into localised names from string
 * resources, and that build the list of types a device supports from a FlagSet. buildTypeList
 * walks ids 0 through 6 in order, keeps each one whose flag is set, and wraps it with its name in
 * a ProfileEntry. applyNames writes the same names into the path of existing entries.
 */
package app.ui;

import app.util.FlagSet;

import android.content.Context;

import de.brilevel.simdashboard.model.ProfileEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ItemTypes {

    /**
     * A null list does nothing. Each entry's path is overwritten with the type name for its index,
     * or with an empty string for an unknown index.
     */
    public static void applyNames(Context context, List<ProfileEntry> models) {
        if (models != null) {
            Iterator<ProfileEntry> iterator = models.iterator();

            while (iterator.hasNext()) {
                ProfileEntry sm = iterator.next();
                sm.setPath(getTypeName(context, sm.getIndex()));
            }

        }
    }

    /**
     * Groups 2 and 4 and any unknown value return an empty string rather than null.
     */
    public static String getGroupName(Context context, int group) {
        switch (group) {
            case 1:
                return context.getString(2131891754);
            case 2:
            case 4:
            default:
                return "";
            case 3:
                return context.getString(2131891751);
            case 5:
                return context.getString(2131891752);
            case 6:
                return context.getString(2131891753);
        }
    }

    public static String getTypeName(Context context, int type) {
        switch (type) {
            case 0:
                return context.getString(2131892265);
            case 1:
                return context.getString(2131892241);
            case 2:
                return context.getString(2131891750);
            case 3:
                return context.getString(2131891746);
            case 4:
                return context.getString(2131891747);
            case 5:
                return context.getString(2131891749);
            case 6:
                return context.getString(2131891748);
            default:
                return "";
        }
    }

    /**
     * The group argument is passed on, but isTypeSupported does not read it. Example: if only the
     * flags for types 0 and 3 are set, the result holds two entries, ids 0 and 3, in that order.
     */
    public static List<ProfileEntry> buildTypeList(Context context, int group, FlagSet flags) {
        List<ProfileEntry> list = new ArrayList<>();
        List<Integer> items = new ArrayList<>();
        items.add(0);
        items.add(1);
        items.add(2);
        items.add(3);
        items.add(4);
        items.add(5);
        items.add(6);
        Iterator<Integer> iterator = items.iterator();

        while (iterator.hasNext()) {
            Integer item = iterator.next();
            if (isTypeSupported(flags, group, item)) {
                list.add(new ProfileEntry(item, getTypeName(context, item)));
            }
        }

        return list;
    }

    /**
     * Each type checks its own flag number, and the numbers do not follow type order: type 2
     * checks 393 while type 3 checks 390. Ids outside 0 to 6 are always unsupported.
     */
    public static boolean isTypeSupported(FlagSet flags, int group, int item) {
        switch (item) {
            case 0:
                return flags.isSet(388);
            case 1:
                return flags.isSet(389);
            case 2:
                return flags.isSet(393);
            case 3:
                return flags.isSet(390);
            case 4:
                return flags.isSet(392);
            case 5:
                return flags.isSet(391);
            case 6:
                return flags.isSet(394);
            default:
                return false;
        }
    }
}
