/*
 * Holds one tag with its id, name and two colour strings, and gives it value equality so tags can
 * be compared or used in hashed collections. equals and hashCode both go over the same four raw
 * fields. The colour getters substitute defaults for malformed values, so a null colour and
 * "cccccc" read the same but are not equal.
 */
package de.brilevel.simdashboard.api.objects;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process information about a tag
 */
public class Tag {
    public Tag() {
    }

    @Expose
    @SerializedName("resid")
    private String resid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("background_color")
    private String background_color;
    @Expose
    @SerializedName("foreground_color")
    private String foreground_color;

    /**
     * Maps null to 0, so hashCode treats two null fields as matching, the same way
     * TextUtils.equals does.
     */
    private int hashCodeOfString(String s) {
        return s == null ? 0 : s.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // isAssignableFrom accepts Tag and any subclass of it, not only the exact class.
        if (!Tag.class.isAssignableFrom(o.getClass())) {
            return false;
        }

        final Tag other = (Tag) o;

        if (!TextUtils.equals(resid,other.resid)) {
            return false;
        }

        if (!TextUtils.equals(name, other.name)) {
            return false;
        }

        if (!TextUtils.equals(background_color, other.background_color)) {
            return false;
        }

        if (!TextUtils.equals(foreground_color, other.foreground_color)) {
            return false;
        }

        return true;
    }

    public String getBackground_color() {
        // Any value that is null, empty or not exactly six characters falls back. "ff00ff" is
        // returned as is, while "#ff00ff" (seven chars) or "fff" yields "cccccc"; the characters
        // themselves are not checked.
        if (TextUtils.isEmpty(background_color) || background_color.length()!=6) {
            return "cccccc";
        }
        return background_color;
    }

    public String getForeground_color() {
        if (TextUtils.isEmpty(foreground_color) || foreground_color.length()!=6) {
            return "000000";
        }
        return foreground_color;
    }

    public String getName() {
        return name;
    }

    public String getResid() {
        return resid;
    }

    @Override
    public int hashCode() {
        // Starts at 3 and folds each field in with the factor 53. With all four fields null, the
        // result is 3 × 53^4 = 23671443; larger values wrap around in int arithmetic.
        int hash = 3;
        hash = 53 * hash + hashCodeOfString(this.resid);
        hash = 53 * hash + hashCodeOfString(this.name);
        hash = 53 * hash + hashCodeOfString(this.background_color);
        hash = 53 * hash + hashCodeOfString(this.foreground_color);
        return hash;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setForeground_color(String foreground_color) {
        this.foreground_color = foreground_color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }
}
