/*
 * Describes one dashboard widget entry by kind, id and title, and converts lists of them to and
 * from JSON with Gson, using ItemTypeAdapter for each item. Lists can also be checked against
 * feature flags and a widget count through WidgetLabelHelper.isItemAvailable, either by changing
 * kinds in place or by dropping entries. The legacy flag picks a lenient Gson for both reading and
 * writing.
 */
package de.brilevel.simdashboard.model;

import app.util.FlagSet;
import app.util.ItemTypeAdapter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import de.brilevel.simdashboard.widget.WidgetLabelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WidgetItem {
    private String id;
    private int kind;
    private String title;

    public WidgetItem() {
        kind = 0;
        title = "";
    }

    /**
     * Leaves the title null, unlike the no-argument constructor, which sets it to an empty string.
     */
    public WidgetItem(int kind, String id) {
        this.kind = kind;
        this.id = id;
    }

    /**
     * Never returns null: empty or null input, a null parse result and any exception, such as
     * malformed JSON, all give a new empty list.
     */
    public static List<WidgetItem> parseList(String val, boolean legacy) {
        if (TextUtils.isEmpty(val)) {
            return new ArrayList<>();
        }

        try {
            Gson gson;
            // The adapter is registered for WidgetItem, so each element of the list is read
            // through it.
            GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapter(WidgetItem.class, new ItemTypeAdapter());
            if (legacy) {
                gson = gsonBuilder.setLenient().create();
            } else {
                gson = gsonBuilder.create();
            }

            // The anonymous TypeToken keeps the generic List<WidgetItem> type, so Gson builds
            // WidgetItem objects rather than generic maps.
            List<WidgetItem> tmpArr = gson.fromJson(val, new TypeToken<List<WidgetItem>>() {
            }.getType());
            if (tmpArr == null) {
                return new ArrayList<>();
            }
            return tmpArr;
        } catch (Exception ex) {
            return new ArrayList<>();
        }
    }

    /**
     * Changes items in place and removes none. Available kinds are left untouched, and an
     * unavailable kind other than 13 stays as it is.
     */
    public static void applyDefaults(List<WidgetItem> source, FlagSet comparisonFlags, int widgetCount) {
        for (WidgetItem w : source) {
            if (!WidgetLabelHelper.isItemAvailable(comparisonFlags, widgetCount, w.getKind())) {
                // an unavailable kind 13 falls back to kind 2 when that one is available
                if (w.getKind() == 13 &&
                        WidgetLabelHelper.isItemAvailable(comparisonFlags, widgetCount, 2)) {
                    w.setKind(2);
                }
            }
        }
    }

    /**
     * Iterator.remove lets entries be dropped during the loop without a
     * ConcurrentModificationException; the list passed in must support removal.
     */
    public static void removeUnavailable(List<WidgetItem> source, FlagSet featureFlags, int widgetCount) {
        Iterator<WidgetItem> iterator = source.iterator();
        while(iterator.hasNext()) {
            WidgetItem item = iterator.next();
            if (!WidgetLabelHelper.isItemAvailable(featureFlags, widgetCount, item.getKind()))
                iterator.remove();
        }
    }

    /**
     * Defaults to the lenient legacy Gson.
     */
    public static String toJson(List<WidgetItem> list) {
        return toJson(list, true);
    }

    public static String toJson(List<WidgetItem> list, boolean legacy) {
        Gson gson;
        GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapter(WidgetItem.class, new ItemTypeAdapter());
        if (legacy) {
            gson = gsonBuilder.setLenient().create();
        } else {
            gson = gsonBuilder.create();
        }
        return gson.toJson(list);
    }

    public int getKind() {
        return kind;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Equal when kind, title and id all match; TextUtils.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        WidgetItem other = (WidgetItem) o;
        if (kind != other.kind) {
            return false;
        }
        if (!TextUtils.equals(title, other.title)) {
            return false;
        }
        if (!TextUtils.equals(id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals and skips null ones, so equal items hash alike.
        int hash = 31 + kind;
        if (title != null) {
            hash = hash * 31 + title.hashCode();
        }
        if (id != null) {
            hash = hash * 31 + id.hashCode();
        }
        hash = hash * 31 + hash;
        return hash;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
