/*
 * Refers to a profile by numeric id, with a name and an optional tag. It converts lists of refs to
 * and from comma-separated id strings or string sets. Refs built from parsed ids get an empty name
 * and a null tag, so joining and reparsing keeps only the ids.
 */
package de.brilevel.simdashboard.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProfileRef {
    private int id;
    private String name;
    private String tag;

    public ProfileRef(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Parses a comma separated list of ids; entries that are no numbers are skipped.
     * @param ids csv list of ids
     * @param defaultValue value to return when ids is null
     * @return the parsed refs, an EMPTY list on empty string
     */
    public static List<ProfileRef> parseIds(String ids, List<ProfileRef> defaultValue) {
        if (ids == null) return defaultValue;

        List<ProfileRef> refs = new ArrayList<>();
        // Entries are not trimmed, so "1, 2" yields only id 1 because " 2" fails Integer.parseInt.
        // An empty string splits into one empty entry that also fails, which gives the empty list.
        String[] split = ids.split(",");
        for (int i = 0; i < split.length; i++) {
            try {
                refs.add(new ProfileRef(Integer.parseInt(split[i]), ""));
            } catch (NumberFormatException ignored) {
            }
        }
        return refs;
    }

    /**
     * Unlike parseIds, a null set gives a new empty list rather than a caller default, and the
     * set's iteration order decides the list order.
     */
    public static List<ProfileRef> parseIdSet(Set<String> ids) {
        if (ids == null) return new ArrayList<ProfileRef>();
        List<ProfileRef> refs = new ArrayList<>();
        for (String id : ids) {
            try {
                refs.add(new ProfileRef(Integer.parseInt(id), ""));
            } catch (NumberFormatException ignored) {
            }
        }
        return refs;
    }

    /**
     * Writes ids only, with a comma between items: refs 4 and 7 give "4,7". Names and tags are
     * dropped.
     */
    public static String joinIds(List<ProfileRef> profileRefs) {
        if (profileRefs == null || profileRefs.size() == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < profileRefs.size(); i++) {
            sb.append(String.valueOf(profileRefs.get(i).getId()));
            if (i < profileRefs.size() - 1) {
                sb.append(',');
            }
        }
        return sb.toString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Two refs are equal when id, tag and name all match; TextUtils.equals treats null and null as
     * equal.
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
        ProfileRef other = (ProfileRef) o;
        if (id != other.id) {
            return false;
        }
        if (!TextUtils.equals(tag, other.tag)) {
            return false;
        }
        if (!TextUtils.equals(name, other.name)) {
            return false;
        }
        return true;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals and skips null ones, so equal refs hash alike. The last
        // step adds the hash to itself times 31, which multiplies it by 32.
        int hash = 31 + id;
        if (tag != null) {
            hash = hash * 31 + tag.hashCode();
        }
        if (name != null) {
            hash = hash * 31 + name.hashCode();
        }
        hash = hash * 31 + hash;
        return hash;
    }
}
