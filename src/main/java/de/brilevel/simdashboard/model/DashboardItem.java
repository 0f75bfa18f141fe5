/*
 * Holds one indexed name/value item and converts lists of them to and from JSON through Gson, with
 * an ItemJsonAdapter registered for the type. filterBy prunes a list in place using ItemFilters.
 * fromJson never returns null and never throws: blank input, a null parse result and any parse
 * exception all give an empty list.
 */
package de.brilevel.simdashboard.model;

import app.items.ItemFilters;
import helpers.ItemJsonAdapter;
import app.util.FlagSet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DashboardItem {
    private int index;
    private String value;
    private String name;

    public static void sortBy(final List data, final FlagSet filterMasks, final int parentRow) {
    }

    /**
     * Removes through the iterator so the list can shrink while it is walked; the list must be
     * modifiable and hold only DashboardItem, or the cast fails. An item stays only when
     * ItemFilters.matches accepts its index for the given masks and parent row.
     */
    public static void filterBy(List data, FlagSet filterMasks, int parentRow) {
        Iterator it = data.iterator();
        while (it.hasNext()) {
            DashboardItem item = (DashboardItem)it.next();
            if (!ItemFilters.matches(filterMasks,parentRow,item.getIndex())) {
                it.remove();
            }
        }
    }

    public static List fromJson(String jsonRecipes, boolean exportMode) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches Gson.
        if (TextUtils.isEmpty(jsonRecipes)) return new ArrayList();
        try {
            GsonBuilder gson = new GsonBuilder();
            gson.registerTypeAdapter(DashboardItem.class, new ItemJsonAdapter());
            if (exportMode) {
                // In export mode Gson is made lenient, so it accepts some input that strict JSON
                // parsing would reject.
                gson = gson.setLenient();
            }
            Gson controller = gson.create();
            Type type = new TypeToken<List<DashboardItem>>(){}.getType();
            List items = controller.fromJson(jsonRecipes, type);
            // Gson gives null for input such as the literal null, so that case is replaced with an
            // empty list.
            if (items == null) items = new ArrayList();

            return items;
        } catch (Exception e) {
            return new ArrayList();
        }

    }
    public static String toJson(List items) {
       // Always formats in export mode.
       return toJsonFormatted(items,true);
    }
    public static String toJsonFormatted(List items, boolean exportMode) {
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(DashboardItem.class, new ItemJsonAdapter());
        if (exportMode) {
            gson = gson.setLenient();
        }
        Gson controller = gson.create();
        return controller.toJson(items);
    }

    /**
     * name starts empty while value stays null; the two-argument constructor instead leaves name
     * null.
     */
    public DashboardItem(){
        this.index = 0;
        this.name = "";
    }

    public DashboardItem(int index, String value) {
        this.index = index;
        this.value = value;

    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares index, name and value; TextUtils.equals counts two nulls as equal but null and
        // "" as different, so items from the two constructors differ in name.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        DashboardItem that = (DashboardItem)obj;
        if (this.index != that.index) {
            return false;
        }
        if (!TextUtils.equals(this.name,that.name))
            return false;
        if (!TextUtils.equals(this.value,that.value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + index;
        // Null fields are skipped rather than hashed.
        if (name != null)
            result = prime * result + name.hashCode();
        if (value != null)
            result = prime * result + value.hashCode();
        result = prime * result + result;
        return result;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
