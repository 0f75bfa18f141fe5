/*
 * Pairs an integer id with a string value. Static helpers turn lists of these into comma-separated
 * text and back, build them from string sets, and drop ids that WidgetLabels reports as
 * unavailable for a widget's flags and tag. Entries made by the parsing helpers always carry an
 * empty value, so they compare equal by id alone.
 */
package de.brilevel.simdashboard.model;

import app.util.FlagSet;

import de.brilevel.simdashboard.widget.WidgetLabels;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IdPosition {

    private String name;
    private String value;
    private int id;

    /**
     * The second argument is stored in value. The name field is never assigned here and stays
     * null.
     */
    public IdPosition(int id, String name) {
        this.id = id;
        this.value = name;
    }

    /**
     * equals compares the id, the name and the value. TextUtils.equals treats two nulls as equal.
     */
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (getClass() != object.getClass()) return false;
        IdPosition other = (IdPosition) object;
        if (this.id != other.id) return false;
        if (!TextUtils.equals(this.name, other.name)) return false;
        return TextUtils.equals(this.value, other.value);
    }

    public int getId() {
        return id;
    }

    public int hashCode() {
        int result = 31 + this.id;
        if (this.name != null) result = result * 31 + this.name.hashCode();
        if (this.value != null) result = result * 31 + this.value.hashCode();
        return result * 31 + result;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns ids in list order, separated by commas with no spaces. For example, ids 3, 7 and 12
     * give "3,7,12". A null or empty list gives "".
     */
    public static String joinIds(List<IdPosition> list) {
        if(list == null || list.size() == 0)
            return "";

        final StringBuilder sb = new StringBuilder();
        for(int i = 0; i < list.size(); i++) {
            sb.append(String.valueOf(list.get(i).getId()));
            if(i < list.size() - 1) {
                sb.append(',');
            }
        }
        return sb.toString();
    }

    /**
     * Only null text returns defaultValue. Any other text returns a new list, and pieces that fail
     * Integer.parseInt are skipped. For example, "3,x,7" gives [3, 7], while "" or " 7" give an
     * empty list, not the default.
     */
    public static List<IdPosition> parseIds(String text, List<IdPosition> defaultValue) {
        if (text == null) return defaultValue;
        List<IdPosition> result = new ArrayList<>();
        String[] split = text.split(",");
        for(int i = 0; i < split.length; i++) {
            try {
                result.add(new IdPosition(Integer.parseInt(split[i]), ""));
            }
            catch(NumberFormatException ex) {
                continue;
            }
        }
        return result;
    }

    public static void applyFilter(List<IdPosition> ids, FlagSet widgetFlags, int widgetTag) {
    }

    /**
     * Entries follow the set's iteration order. Strings that are not integers are skipped, and a
     * null set gives an empty list.
     */
    public static List<IdPosition> fromSet(Set<String> idItems) {
        if (idItems == null)
            return new ArrayList<>();
        ArrayList<IdPosition> result = new ArrayList<>();
        for(String s : idItems) {
            try {
                int id = Integer.parseInt(s);
                result.add(new IdPosition(id, ""));
            }
            catch (NumberFormatException nex) {
                 continue;
            }
        }
        return result;
    }

    /**
     * Removes entries through the iterator, so the list is edited during the loop without
     * ConcurrentModificationException. The list must be non-null and allow removal.
     */
    public static void removeUnmatched(List<IdPosition> storedUnitIds, FlagSet widgetFlags, int widgetTag) {
        Iterator<IdPosition> iterator = storedUnitIds.iterator();
        while(iterator.hasNext()) {
            IdPosition item = iterator.next();
            if (!WidgetLabels.isAvailable(widgetFlags, widgetTag, item.getId())) {
                iterator.remove();
            }
        }
    }
}
