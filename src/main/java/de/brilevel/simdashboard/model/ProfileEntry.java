/*
 * Profile entry made of an index, a path and a name, plus static helpers that turn lists of
 * entries into JSON and back. Both directions register the same IdNameAdapter, so what toJson
 * writes, parseList can read. removeUnmatched filters a list in place against
 * ItemTypes.isTypeSupported.
 */
package de.brilevel.simdashboard.model;

import app.ui.IdNameAdapter;
import app.ui.ItemTypes;
import app.util.FlagSet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProfileEntry {
    private int index;
    private String path;
    private String name;

    /**
     * The no-arg form sets an empty name and leaves the path null.
     */
    public ProfileEntry() {
        index = 0;
        name = "";
    }

    /**
     * Never returns null. Null or empty input, a JSON null and any parse exception all give a new
     * empty list.
     */
    public static List<ProfileEntry> parseList(String json, boolean pretty) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<ProfileEntry>();
        }

        try {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(ProfileEntry.class, new IdNameAdapter());
            // Pretty printing only shapes output, so here it has no effect on what is parsed.
            if(pretty)
                builder = builder.setPrettyPrinting();
            Gson gson = builder.create();
            // The anonymous TypeToken subclass captures the generic List<ProfileEntry> type, which
            // a plain class literal cannot express.
            Type listType = new TypeToken<List<ProfileEntry>>() {
            }.getType();
            List<ProfileEntry> buckets = gson.fromJson(json, listType);
            return buckets == null ? new ArrayList<ProfileEntry>() : buckets;
        } catch (Exception ex) {
            //parse failed -> return default
        }

        return new ArrayList<ProfileEntry>();
    }

    /**
     * Leaves the list untouched. It takes the same parameters as removeUnmatched.
     */
    public static void noOp(List<ProfileEntry> entries, FlagSet typeFlags, int game) {
    }

    /**
     * Removes through the iterator so the list can shrink during the loop without a
     * ConcurrentModificationException. The list must be non-null and modifiable.
     */
    public static void removeUnmatched(List<ProfileEntry> entries, FlagSet typeFlags, int game) {
        Iterator<ProfileEntry> iter = entries.iterator();
        while (iter.hasNext()) {
            ProfileEntry entry = iter.next();
            if (!ItemTypes.isTypeSupported(typeFlags, game, entry.getIndex()))
                iter.remove();
        }
    }

    public static String toPrettyJson(List<ProfileEntry> entries) {
        return toJson(entries, true);
    }

    /**
     * Uses the same adapter registration as parseList, so the key layout matches in both
     * directions.
     */
    public static String toJson(List<ProfileEntry> entries, boolean pretty) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(ProfileEntry.class, new IdNameAdapter());
        if(pretty)
            builder = builder.setPrettyPrinting();
        Gson gson = builder.create();
        return gson.toJson(entries);
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /**
     * Equality covers index, name and path. Names and paths are compared with TextUtils.equals, so
     * nulls match only nulls.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ProfileEntry other = (ProfileEntry) obj;
        if (index != other.index)
            return false;
        if (!TextUtils.equals(name, other.name))
            return false;
        if (!TextUtils.equals(path, other.path))
            return false;
        return true;
    }

    /**
     * A null name or path simply adds nothing to the hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + index;
        if (name != null)
            result = prime * result + name.hashCode();
        if (path != null)
            result = prime * result + path.hashCode();
        result = prime * result + result;
        return result;
    }

    public void setIndex(int value) {
        this.index = value;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * This form leaves the name null, unlike the no-arg constructor, which sets it to "".
     */
    public ProfileEntry(int idx, String path) {
        this.index = idx;
        this.path = path;
    }
}
