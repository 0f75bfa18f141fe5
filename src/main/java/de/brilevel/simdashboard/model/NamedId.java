/*
 * Pairs an integer id with a name and converts lists of them to and from comma-separated text or
 * string sets; the parsing methods give every entry an empty name. removeUnmatched prunes a list
 * in place using WidgetValueHelper's support check for a game.
 */
package de.brilevel.simdashboard.model;

import app.util.FlagSet;

import android.text.TextUtils;

import de.brilevel.simdashboard.widget.WidgetValueHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class NamedId {
    private int id;
    private String name;

    /**
     * Never assigned here, so it stays null, yet equals and hashCode still include it.
     */
    @SuppressWarnings("unused")
    private String label;

    public NamedId(int id, String name){
        this.id = id;
        this.name = name;
    }


    public static void removeUnmatched(List<NamedId> source, FlagSet flagSet, int gameId){
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // inside a for-each loop would risk.
        Iterator i = source.iterator();
        while (i.hasNext()){
            NamedId s = (NamedId)i.next();
            if (!WidgetValueHelper.isSupportedBy(flagSet, gameId, s.getId())){
                i.remove();
            }
        }
    }

    /**
     * A null set gives a new empty list; entries that are not plain integers are skipped, and the
     * result order follows the set's iteration order.
     */
    public static List<NamedId> parseIdSet(Set<String> source){
        if (source == null){
            return new ArrayList<>();
        }

        List<NamedId> ids = new ArrayList<>();
        for (String s : source){
            try {
                int i = Integer.parseInt(s);
                ids.add(new NamedId(i, ""));
            }
            catch (NumberFormatException e){
                //ignore this one
            }
        }

        return ids;
    }

    /**
     * A null source returns def itself, not a copy. parseInt does not trim, so "3,x, 7" yields
     * only id 3, and an empty string yields an empty list rather than def.
     */
    public static List<NamedId> parseIds(String source, List<NamedId> def){
        if (source == null){
            return def;
        }

        List<NamedId> ids = new ArrayList<>();
        String [] sourceParts = source.split(",");
        for (int i = 0; i < sourceParts.length; i++){
            try{
                ids.add(new NamedId(Integer.parseInt(sourceParts[i]), ""));
            }
            catch (NumberFormatException n){
                //Ignore this entry.
            }
        }

        return ids;
    }


    public static void applyFilter(List<NamedId> listToPurge, FlagSet flagSet, int gameId){
        // no filtering is applied
    }

    /**
     * Inverse of parseIds: ids 3 and 7 give "3,7"; null or empty gives "".
     */
    public static String joinIds(List<NamedId> ids){
        if (ids == null || ids.size() == 0){
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.size(); i++){
            NamedId s = ids.get(i);
            sb.append(String.valueOf(s.getId()));
            if (i < ids.size()-1){
                sb.append(',');
            }
        }

        return sb.toString();
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        NamedId namedId = (NamedId) o;
        return id == namedId.id &&
                TextUtils.equals(label, namedId.label) &&
                TextUtils.equals(name, namedId.name);
    }

    @Override
    public int hashCode() {
        int result = 31 + this.id;
        if (label != null){
            result = result * 31 + label.hashCode();
        }

        if (name != null){
            result = result * 31 + name.hashCode();
        }

        // Adding result to result*31 equals multiplying it by 32.
        result = result * 31 + result;
        return result;
    }
}
